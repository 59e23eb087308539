// Stand-in for Minecraft's ItemGroup (class_1761): a creative tab whose stacks the mods' entry events fill.
package net.minecraft;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public final class class_1761 {
    private final class_5321<class_1761> key;

    public class_1761(class_5321<class_1761> key) {
        this.key = key;
    }

    /**
     * Runs the event again on every call, where the game returns the stacks from its last update.
     */
    public List<class_1799> method_47313() {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(entries);
        return List.copyOf(entries.stacks);
    }
}
