// Stand-in for Fabric API's SingleSlotStorage: one slot and what it holds.
package net.fabricmc.fabric.api.transfer.v1.storage.base;

/**
 * No amount, insert or extract here, unlike Fabric API.
 */
public interface SingleSlotStorage<T> {
    T getResource();
}
