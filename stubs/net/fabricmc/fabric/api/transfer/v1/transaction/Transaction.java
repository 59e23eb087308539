// Stand-in for Fabric API's Transaction: an outer transaction; nothing enlists in it here, so commit and close change nothing.
package net.fabricmc.fabric.api.transfer.v1.transaction;

public final class Transaction implements TransactionContext, AutoCloseable {
    private Transaction() {
    }

    /**
     * Never checks for an outer transaction already open; Fabric API throws then.
     */
    public static Transaction openOuter() {
        return new Transaction();
    }

    public void commit() {
    }

    @Override
    public void close() {
    }
}
