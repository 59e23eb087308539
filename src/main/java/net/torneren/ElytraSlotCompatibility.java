/*
 * Finds a booster elytra worn either in the chest equipment slot or, when the elytraslot mod is
 * loaded, in a Trinkets slot whose id starts with chest/cape/, and hooks that booster into
 * Fabric's custom elytra flight event. The Trinkets API is reached only through reflection. Its
 * Method handles are looked up lazily and cached in static fields. A reflective failure is logged
 * once and latches trinketsApiUnavailable, so later calls return field_8037 without retrying.
 * getElytraSlotBooster drives the lookup, and initializeTrinketsApi, isElytraSlot and findMethod
 * fill the caches in the order it needs them.
 */
package net.torneren;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.entity.event.v1.EntityElytraEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public final class ElytraSlotCompatibility {
    private static final String ELYTRA_SLOT_MOD_ID = "elytraslot";
    private static final String ELYTRA_SLOT_ID_PREFIX = "chest/cape/";

    /**
     * Handles are resolved from the runtime classes of the first objects seen, then reused for
     * every later entity.
     */
    private static Method getTrinketComponent;
    private static Method getEquipped;
    private static Method getFirst;
    private static Method getSecond;
    private static Method getSlotId;
    /**
     * Set only by reportTrinketsApiFailure and never cleared, so once true the elytra-slot lookup
     * stays off for the rest of the run.
     */
    private static boolean trinketsApiUnavailable;

    private ElytraSlotCompatibility() {
    }

    public static void registerFlightHandler() {
        // Consults only the elytra-slot stack, never the chest slot. The field_8037 fallback fails
        // the instanceof test, so having no booster there yields false.
        EntityElytraEvents.CUSTOM.register((entity, tickElytra) -> {
            class_1799 stack = getElytraSlotBooster(entity);
            class_1792 item = stack.method_7909();
            return item instanceof ElytraBooster booster && booster.useCustomElytra(entity, stack, tickElytra);
        });
    }

    public static class_1799 getEquippedBooster(class_1309 entity) {
        class_1799 chestStack = entity.method_6118(class_1304.field_6174);
        // The chest slot has priority: a booster there is returned even when the elytra slot holds
        // another one.
        return chestStack.method_7909() instanceof ElytraBooster ? chestStack : getElytraSlotBooster(entity);
    }

    private static class_1799 getElytraSlotBooster(class_1309 entity) {
        // When elytraslot is absent, reflection is skipped entirely, so no failure is logged in
        // setups without it.
        if (!FabricLoader.getInstance().isModLoaded(ELYTRA_SLOT_MOD_ID)) {
            return class_1799.field_8037;
        }

        try {
            // initializeTrinketsApi can itself latch the unavailable flag, which is why the flag
            // is checked after the call rather than before it.
            initializeTrinketsApi();
            if (trinketsApiUnavailable) {
                return class_1799.field_8037;
            }

            // Static call (null receiver) to getTrinketComponent. The result is read as an
            // Optional, which is empty when the entity has no trinket component.
            Optional<?> component = (Optional<?>) getTrinketComponent.invoke(null, entity);
            if (component.isEmpty()) {
                return class_1799.field_8037;
            }

            if (getEquipped == null) {
                // Resolved from the runtime class of the first component seen, which fixes the
                // handle to that class for all later calls.
                getEquipped = component.get().getClass().getMethod("getEquipped", Predicate.class);
            }

            // The predicate keeps only booster items, so every returned entry already holds a
            // booster; each entry is read as a pair of slot reference and stack.
            Predicate<class_1799> isBooster = stack -> stack.method_7909() instanceof ElytraBooster;
            List<?> equipped = (List<?>) getEquipped.invoke(component.get(), isBooster);
            // The first entry in a chest/cape/ slot wins. Boosters in other trinket slots are
            // ignored, and if none match, field_8037 is returned.
            for (Object equippedStack : equipped) {
                if (isElytraSlot(equippedStack)) {
                    return (class_1799) getSecond.invoke(equippedStack);
                }
            }
        } catch (ReflectiveOperationException exception) {
            reportTrinketsApiFailure(exception);
        }

        return class_1799.field_8037;
    }

    private static void initializeTrinketsApi() throws ReflectiveOperationException {
        if (getTrinketComponent != null || trinketsApiUnavailable) {
            return;
        }

        try {
            Class<?> trinketsApi = Class.forName("dev.emi.trinkets.api.TrinketsApi");
            getTrinketComponent = trinketsApi.getMethod("getTrinketComponent", class_1309.class);
        } catch (ReflectiveOperationException exception) {
            reportTrinketsApiFailure(exception);
        }
    }

    /**
     * Takes the pair's first element as the slot reference and checks its getId string. For
     * example, chest/cape/elytra matches the prefix, while chest/necklace/x does not.
     */
    private static boolean isElytraSlot(Object equippedStack) throws ReflectiveOperationException {
        if (getFirst == null) {
            getFirst = findMethod(equippedStack.getClass(), "getLeft", "method_15442");
            getSecond = findMethod(equippedStack.getClass(), "getRight", "method_15441");
        }

        Object slotReference = getFirst.invoke(equippedStack);
        if (getSlotId == null) {
            getSlotId = slotReference.getClass().getMethod("getId");
        }
        return ((String) getSlotId.invoke(slotReference)).startsWith(ELYTRA_SLOT_ID_PREFIX);
    }

    /**
     * Tries developmentName first and falls back to runtimeName. If both are missing, the second
     * NoSuchMethodException propagates, and getElytraSlotBooster turns it into the latched
     * unavailable state.
     */
    private static Method findMethod(Class<?> type, String developmentName, String runtimeName) throws NoSuchMethodException {
        try {
            return type.getMethod(developmentName);
        } catch (NoSuchMethodException ignored) {
            return type.getMethod(runtimeName);
        }
    }

    private static void reportTrinketsApiFailure(ReflectiveOperationException exception) {
        if (!trinketsApiUnavailable) {
            TorneRen.LOGGER.warn(
                    "Could not access the Elytra Slot Trinkets integration; booster elytras will use the chest slot only.",
                    exception
            );
            trinketsApiUnavailable = true;
        }
    }
}
