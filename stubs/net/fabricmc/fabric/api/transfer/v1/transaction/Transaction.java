// Stand-in for Fabric API's Transaction: an outer transaction that is committed or closed.
package net.fabricmc.fabric.api.transfer.v1.transaction;

public final class Transaction implements TransactionContext, AutoCloseable {
    private boolean committed;

    private Transaction() {
    }

    public static Transaction openOuter() {
        return new Transaction();
    }

    public void commit() {
        committed = true;
    }

    @Override
    public void close() {
    }
}
