// Stand-in for Trinkets' SlotReference: a slot type (group/name) and an index in it.
package dev.emi.trinkets.api;

public record SlotReference(String slot, int index) {
    public String getId() {
        return slot + "/" + index;
    }
}
