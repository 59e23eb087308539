/*
 * Decides each tick which configured fuel in the player's inventory keeps an elytra boost running,
 * and charges for it. consume scans the inventory slots in order, matches each stack's item id
 * against the fuel map, and advances or resets the tick counter kept in the Player state. When a
 * fuel period is due it either removes one item and hands out return items, or draws energy from
 * other inventory items. Energy is drawn first through an optional transactional item lookup, then
 * through methods found by reflection on the item classes. The reflective helpers turn any missing
 * method, type mismatch or invocation failure into a result of zero.
 */
package net.torneren;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.torneren.config.ConfigHandler;
import net.torneren.config.FuelHolder;
import net.fabricmc.fabric.api.lookup.v1.item.ItemApiLookup;
import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.item.PlayerInventoryStorage;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class Fuel {
    /**
     * Key of the enchantment whose level multiplies fuel duration; it is looked up in the player's
     * registry access on each call, so it may be absent from a given world's registry.
     */
    public static final class_5321<class_1887> FUEL_EFFICIENCY_KEY = class_5321.method_29179(class_7924.field_41265, class_2960.method_60655("torneren", "fuel_efficiency"));
    private static final String DAYLIGHT_FLAG = "daylight";
    private static final String REDSTONE_FLUX_FLAG = "redstoneflux";
    /**
     * Used when a fuel carries the redstone flux flag but sets no cost of its own.
     */
    private static final int DEFAULT_REDSTONE_FLUX_COST = 1000;
    /**
     * Resolved once, when the class initializes; null disables the transactional energy backend
     * for the rest of the run.
     */
    private static final ItemApiLookup<Object, ContainerItemContext> TEAM_REBORN_ENERGY_LOOKUP = resolveTeamRebornEnergyLookup();

    private Fuel() {
    }

    /**
     * Result of consume: the item that supplied fuel this tick and the config entry it matched.
     * consume returns null instead when nothing could fuel the boost.
     */
    public record FuelUse(class_1792 item, FuelHolder settings) {
    }

    /**
     * Returns the first usable fuel, in slot order, and updates playerState.activeFuelId and
     * fuelTick as a pair, or clears them when none is found. The multipliers from the booster and
     * the enchantment lengthen each paid period.
     */
    public static FuelUse consume(class_1657 playerEntity, class_1799 elytraStack, ElytraBooster elytraBooster, Player playerState) {
        if (ConfigHandler.CONFIG == null || ConfigHandler.CONFIG.fuels == null || ConfigHandler.CONFIG.fuels.isEmpty()) {
            playerState.clearFuelProgress();
            return null;
        }

        // Computed once per call because it depends only on the elytra, not on the candidate fuel.
        final double enchantmentEfficiency = getEnchantmentEfficiency(playerEntity, elytraStack);

        // Holds ids that were already tried. A redstone-flux fuel that could not pay is not
        // retried from a second stack of the same item in the same call.
        Set<class_2960> attemptedFuelIds = new HashSet<>();
        for (int slotIndex = 0; slotIndex < playerEntity.method_31548().method_5439(); slotIndex++) {
            class_1799 inventoryItemStack = playerEntity.method_31548().method_5438(slotIndex);
            if (inventoryItemStack.method_7960()) {
                continue;
            }

            class_1792 item = inventoryItemStack.method_7909();
            class_2960 identifier = class_7923.field_41178.method_10221(item);
            FuelHolder fuelHolder = ConfigHandler.CONFIG.fuels.get(identifier.toString());
            if (fuelHolder == null || !canUseFuelNow(fuelHolder, playerEntity)) {
                continue;
            }
            // The check comes after the config and world checks, so a later stack of a skipped id
            // reaches this point only if it passed them as well.
            if (!attemptedFuelIds.add(identifier)) {
                continue;
            }

            // The counter only continues while the same fuel stays active; switching fuel ids
            // restarts the period at tick 1.
            int nextFuelTick = identifier.toString().equals(playerState.activeFuelId) ? playerState.fuelTick + 1 : 1;
            double duration = fuelHolder.duration;
            // A negative duration means the fuel is never consumed
            int fuelDuration = duration < 0 ? -1 : Math.max(1, (int) Math.round(duration * elytraBooster.efficiency * enchantmentEfficiency));
            // Example: duration 100, booster efficiency 1.5 and enchantment efficiency 2 give 300.
            // Ticks 1 to 299 are free and tick 300 ends the period. The Math.max clamp turns a
            // duration of 0.2 into 1, so the period ends on every call.
            boolean periodEnds = fuelDuration >= 0 && nextFuelTick >= fuelDuration;
            // An item is paid when its period ends. Redstone Flux is paid when the period starts,
            // because stored energy, unlike the item, may not be there to pay at its end.
            boolean redstoneFlux = usesRedstoneFluxFuel(fuelHolder);
            // Redstone flux is charged on tick 1, so a period of 1 charges on every call, because
            // fuelTick keeps resetting to 0.
            boolean consumptionDue = redstoneFlux ? fuelDuration >= 0 && nextFuelTick == 1 : periodEnds;

            // Creative players never pay, but their tick counter still resets when the period
            // ends.
            if (consumptionDue && !playerEntity.method_7337()) {
                if (redstoneFlux) {
                    long redstoneFluxCost = getRedstoneFluxCost(fuelHolder);
                    logRfDebug("RF fuel attempt: item={}, slot={}, cost={}, tick={}, duration={}", identifier, slotIndex, redstoneFluxCost, nextFuelTick, fuelDuration);
                    if (!consumeRedstoneFlux(playerEntity, redstoneFluxCost, slotIndex)) {
                        logRfDebug("RF fuel failed: item={}, slot={}, required={}", identifier, slotIndex, redstoneFluxCost);
                        // Skips to the next slot without touching playerState, so a failed energy
                        // payment leaves the previous counter in place.
                        continue;
                    }
                    logRfDebug("RF fuel consumed: item={}, slot={}, amount={}", identifier, slotIndex, redstoneFluxCost);
                    // Energy was drawn by mutating item data outside normal stack edits, so the
                    // inventory and open screens are refreshed explicitly.
                    syncInventoryState(playerEntity);
                } else {
                    // Shrinks the scanned stack in place by one item.
                    inventoryItemStack.method_7934(1);
                    giveReturnItems(playerEntity, fuelHolder);
                }
            }

            playerState.activeFuelId = identifier.toString();
            // Resetting to 0 makes the next call compute nextFuelTick 1, which starts a new period
            // and, for redstone flux, triggers the next charge.
            playerState.fuelTick = periodEnds ? 0 : nextFuelTick;
            return new FuelUse(item, fuelHolder);
        }

        // Reached when no slot held a usable, affordable fuel. The counter is dropped, so a later
        // fuel starts fresh.
        playerState.clearFuelProgress();
        return null;
    }

    /**
     * Returns a duration multiplier equal to the enchantment level times the configured factor,
     * e.g. level 3 with factor 0.5 gives 1.5. Every path that finds no positive level returns a
     * neutral 1.0.
     */
    private static double getEnchantmentEfficiency(class_1657 playerEntity, class_1799 elytraStack) {
        if (!class_1890.method_58117(elytraStack)) {
            return 1.0;
        }

        final int level;
        try {
            class_2378<class_1887> enchantmentRegistry = playerEntity.method_56673().method_30530(class_7924.field_41265);
            class_6880.class_6883<class_1887> enchantmentEntry = enchantmentRegistry.method_40264(FUEL_EFFICIENCY_KEY).orElse(null);
            if (enchantmentEntry == null) {
                return 1.0;
            }
            // Any exception from the registry lookup or level read is swallowed and treated as no
            // enchantment.
            level = class_1890.method_8225(enchantmentEntry, elytraStack);
        } catch (Exception ignored) {
            return 1.0;
        }
        if (level <= 0) {
            return 1.0;
        }

        // CONFIG is non-null here because consume returns early when it is null. A missing factor
        // counts as 1.0, so the multiplier is the bare level.
        final double factor = ConfigHandler.CONFIG.enchantmentFactor == null ? 1.0 : ConfigHandler.CONFIG.enchantmentFactor.doubleValue();
        return level * factor;
    }

    private static boolean canUseFuelNow(FuelHolder fuelHolder, class_1657 playerEntity) {
        // Fuels flagged "daylight" are unusable while the world reports night.
        if (hasFlag(fuelHolder, DAYLIGHT_FLAG) && playerEntity.method_37908().method_23886()) {
            return false;
        }
        // Matches the world key's identifier string exactly, in namespace:path form, against the
        // configured list. A null list allows every world.
        return fuelHolder.disallowedWorlds == null || !fuelHolder.disallowedWorlds.contains(playerEntity.method_37908().method_27983().method_29177().toString());
    }

    private static boolean usesRedstoneFluxFuel(FuelHolder fuelHolder) {
        return hasFlag(fuelHolder, REDSTONE_FLUX_FLAG);
    }

    /**
     * Negative configured costs clamp to 0, which consumeRedstoneFlux then treats as already paid.
     */
    private static long getRedstoneFluxCost(FuelHolder fuelHolder) {
        if (fuelHolder.redstoneFluxCost == null) {
            return DEFAULT_REDSTONE_FLUX_COST;
        }
        return Math.max(0L, fuelHolder.redstoneFluxCost.longValue());
    }

    /**
     * The argument must already be in normalized form. Each configured flag is normalized before
     * comparison, so "Redstone_Flux" and "redstone-flux" both match "redstoneflux". Null entries
     * are skipped.
     */
    private static boolean hasFlag(FuelHolder fuelHolder, String normalizedFlag) {
        if (fuelHolder.flags == null || fuelHolder.flags.isEmpty()) {
            return false;
        }

        for (String flag : fuelHolder.flags) {
            if (flag != null && normalizeFlag(flag).equals(normalizedFlag)) {
                return true;
            }
        }
        return false;
    }

    private static String normalizeFlag(String flag) {
        return flag.toLowerCase(Locale.ROOT).replace("_", "").replace("-", "");
    }

    /**
     * Tries the transactional backend first and falls back to reflection only when it returns
     * false. This includes the case where the lookup is missing or threw an exception.
     */
    private static boolean consumeRedstoneFlux(class_1657 playerEntity, long requiredAmount, int preferredSlotIndex) {
        if (requiredAmount <= 0) {
            logRfDebug("RF fuel cost is <= 0, skipping extraction.");
            return true;
        }

        if (consumeViaTeamRebornEnergy(playerEntity, requiredAmount, preferredSlotIndex)) {
            return true;
        }

        boolean extracted = consumeViaLegacyEnergyMethods(playerEntity, requiredAmount, preferredSlotIndex);
        if (!extracted) {
            logRfDebug("RF extraction failed in all backends for required={}", requiredAmount);
        }
        return extracted;
    }

    /**
     * Drains the preferred slot first and then every other slot in index order, until the required
     * amount is gathered. An out-of-range preferred index becomes -1, so no slot is skipped twice
     * or left out.
     */
    private static boolean consumeViaTeamRebornEnergy(class_1657 playerEntity, long requiredAmount, int preferredSlotIndex) {
        if (TEAM_REBORN_ENERGY_LOOKUP == null) {
            return false;
        }

        PlayerInventoryStorage inventoryStorage = PlayerInventoryStorage.of(playerEntity);
        List<SingleSlotStorage<ItemVariant>> slots = inventoryStorage.getSlots();
        int slotCount = slots.size();
        int preferred = preferredSlotIndex >= 0 && preferredSlotIndex < slotCount ? preferredSlotIndex : -1;

        // Extraction is only committed when the full amount could be gathered
        try (Transaction transaction = Transaction.openOuter()) {
            // When commit is not reached, closing the outer transaction rolls back every partial
            // extraction made inside it. Example: 1000 required, 600 found, nothing is drained.
            long remaining = requiredAmount;
            if (preferred >= 0 && remaining > 0) {
                remaining -= extractTeamRebornFromSlot(playerEntity, slots, preferred, remaining, transaction);
            }

            // Each slot is asked only for what is still missing, so the total drawn never exceeds
            // requiredAmount as long as each storage honors its maximum.
            for (int slotIndex = 0; slotIndex < slotCount && remaining > 0; slotIndex++) {
                if (slotIndex == preferred) {
                    continue;
                }

                remaining -= extractTeamRebornFromSlot(playerEntity, slots, slotIndex, remaining, transaction);
            }

            if (remaining <= 0) {
                transaction.commit();
                logRfDebug("RF extracted via TeamReborn API: required={}", requiredAmount);
                return true;
            }
        } catch (Exception exception) {
            // Logged at debug level only. The caller still tries the reflective fallback after
            // this.
            TorneRen.LOGGER.debug("Redstone Flux extraction through Team Reborn Energy API failed.", exception);
        }

        return false;
    }

    /**
     * Returns the amount drawn from one slot within the caller's transaction, or 0 for an empty
     * slot or an item the lookup does not cover.
     */
    private static long extractTeamRebornFromSlot(class_1657 playerEntity, List<SingleSlotStorage<ItemVariant>> slots, int slotIndex, long maxAmount, TransactionContext transactionContext) {
        SingleSlotStorage<ItemVariant> slot = slots.get(slotIndex);
        class_1799 stack = slot.getResource().toStack();
        if (stack.method_7960()) {
            return 0;
        }

        ContainerItemContext context = ContainerItemContext.ofPlayerSlot(playerEntity, slot);
        // The context is bound to the player's slot, so changes the storage makes to the stack go
        // back into that slot within the transaction.
        Object energyStorage = TEAM_REBORN_ENERGY_LOOKUP.find(stack, context);
        if (energyStorage == null) {
            return 0;
        }

        long extracted = extractTransferEnergy(energyStorage, maxAmount, transactionContext);
        if (extracted > 0) {
            logRfDebug("TeamReborn extracted {} RF from {} in slot {}", extracted, class_7923.field_41178.method_10221(stack.method_7909()), slotIndex);
        }
        return extracted;
    }

    /**
     * Works in two passes because these methods have no transaction. The first pass only
     * simulates, to prove the full amount exists. The second draws for real in the same slot
     * order. It returns true only if the real pass actually reached the required amount.
     */
    private static boolean consumeViaLegacyEnergyMethods(class_1657 playerEntity, long requiredAmount, int preferredSlotIndex) {
        long available = 0L;
        int inventorySize = playerEntity.method_31548().method_5439();
        int preferred = preferredSlotIndex >= 0 && preferredSlotIndex < inventorySize ? preferredSlotIndex : -1;

        // First pass only simulates, so nothing is drained unless the whole amount is available
        if (preferred >= 0) {
            // The preferred stack is read without an empty check; the reflective helpers return 0
            // when they find no matching method.
            available += extractLegacyCompatibleEnergy(playerEntity.method_31548().method_5438(preferred), requiredAmount - available, true);
        }

        for (int slotIndex = 0; slotIndex < inventorySize && available < requiredAmount; slotIndex++) {
            if (slotIndex == preferred) {
                continue;
            }

            class_1799 stack = playerEntity.method_31548().method_5438(slotIndex);
            if (stack.method_7960()) {
                continue;
            }

            available += extractLegacyCompatibleEnergy(stack, requiredAmount - available, true);
            if (available >= requiredAmount) {
                break;
            }
        }

        // Example: 1000 required but only 700 simulated, so it returns false and no item has been
        // drained.
        if (available < requiredAmount) {
            return false;
        }

        // The real pass can still come up short if an item extracts less than it simulated; the
        // final check then reports false, even though some energy was already removed.
        long remaining = requiredAmount;
        if (preferred >= 0) {
            class_1799 preferredStack = playerEntity.method_31548().method_5438(preferred);
            long extracted = extractLegacyCompatibleEnergy(preferredStack, remaining, false);
            if (extracted > 0) {
                remaining -= extracted;
            }
        }

        for (int slotIndex = 0; slotIndex < inventorySize && remaining > 0; slotIndex++) {
            if (slotIndex == preferred) {
                continue;
            }

            class_1799 stack = playerEntity.method_31548().method_5438(slotIndex);
            if (stack.method_7960()) {
                continue;
            }

            long extracted = extractLegacyCompatibleEnergy(stack, remaining, false);
            if (extracted > 0) {
                remaining -= extracted;
            }
        }

        if (remaining <= 0) {
            logRfDebug("RF extracted via legacy fallback: required={}", requiredAmount);
        }
        return remaining <= 0;
    }

    /**
     * Uses the extractEnergy method when it yields energy, and otherwise the stored-energy getter
     * and setter pair. A zero from the first method also falls through to the second.
     */
    private static long extractLegacyCompatibleEnergy(class_1799 stack, long maxAmount, boolean simulate) {
        long extracted = extractLegacyRfEnergy(stack, maxAmount, simulate);
        if (extracted > 0) {
            return extracted;
        }

        return extractEnergizedPowerStyleEnergy(stack, maxAmount, simulate);
    }

    /**
     * The method is found by name and signature on the runtime class. It is called with the
     * caller's transaction, so its effect commits or rolls back with that transaction.
     */
    private static long extractTransferEnergy(Object storage, long maxAmount, TransactionContext transactionContext) {
        Method extractMethod = findTransferExtractMethod(storage.getClass());
        if (extractMethod == null) {
            return 0;
        }

        try {
            // The amount is converted to the parameter's own type, because reflective calls need
            // an exact boxed Integer or Long.
            Object amount = toReflectionNumber(extractMethod.getParameterTypes()[0], maxAmount);
            Object result = extractMethod.invoke(storage, amount, transactionContext);
            return getNonNegativeNumber(result);
        } catch (ReflectiveOperationException exception) {
            return 0;
        }
    }

    /**
     * Calls an item-level extractEnergy(stack, amount, simulate) found by reflection on the item's
     * class. A missing method or a reflection error yields 0.
     */
    private static long extractLegacyRfEnergy(class_1799 stack, long maxAmount, boolean simulate) {
        Method extractMethod = findLegacyRfExtractMethod(stack.method_7909().getClass());
        if (extractMethod == null) {
            return 0;
        }

        try {
            Object amount = toReflectionNumber(extractMethod.getParameterTypes()[1], maxAmount);
            Object result = extractMethod.invoke(stack.method_7909(), stack, amount, simulate);
            long extracted = getNonNegativeNumber(result);
            if (extracted > 0) {
                logRfDebug("Legacy extractEnergy extracted {} RF from {} (simulate={})", extracted, class_7923.field_41178.method_10221(stack.method_7909()), simulate);
            }
            return extracted;
        } catch (ReflectiveOperationException exception) {
            return 0;
        }
    }

    /**
     * Reads the stored energy through a static getter and writes the reduced value through a
     * static setter, both found by reflection. Simulation returns the amount that would be taken
     * without writing anything.
     */
    private static long extractEnergizedPowerStyleEnergy(class_1799 stack, long maxAmount, boolean simulate) {
        Method getStoredMethod = findEnergizedPowerGetStoredEnergyMethod(stack.method_7909().getClass());
        Method setStoredMethod = findEnergizedPowerSetStoredEnergyMethod(stack.method_7909().getClass());
        if (getStoredMethod == null || setStoredMethod == null) {
            return 0;
        }

        final long storedEnergy;
        try {
            storedEnergy = getNonNegativeNumber(getStoredMethod.invoke(null, stack));
        } catch (ReflectiveOperationException exception) {
            return 0;
        }
        if (storedEnergy <= 0) {
            return 0;
        }

        // Capped by the item's maximum output when that method exists. A failing call leaves the
        // cap at the stored amount.
        long maxExtract = storedEnergy;
        Method maxOutputMethod = findEnergizedPowerGetMaxOutputMethod(stack.method_7909().getClass());
        if (maxOutputMethod != null) {
            try {
                maxExtract = Math.min(maxExtract, getNonNegativeNumber(maxOutputMethod.invoke(stack.method_7909(), stack)));
            } catch (ReflectiveOperationException ignored) {
            }
        }

        // Example: 5000 stored, max output 800 and 1000 requested give 800.
        long extracted = Math.min(maxExtract, Math.max(0L, maxAmount));
        if (extracted <= 0) {
            return 0;
        }

        if (simulate) {
            logRfDebug("EnergizedPower-style simulate extracted {} RF from {}", extracted, class_7923.field_41178.method_10221(stack.method_7909()));
            return extracted;
        }

        try {
            // The new total is stored minus extracted and cannot go below zero, since extracted is
            // at most storedEnergy.
            Object updatedEnergy = toReflectionNumber(setStoredMethod.getParameterTypes()[1], storedEnergy - extracted);
            setStoredMethod.invoke(null, stack, updatedEnergy);
            logRfDebug("EnergizedPower-style extracted {} RF from {}", extracted, class_7923.field_41178.method_10221(stack.method_7909()));
            return extracted;
        } catch (ReflectiveOperationException exception) {
            return 0;
        }
    }

    /**
     * Returns the first public extract(integer, TransactionContext) method that returns an integer
     * type; the order in which getMethods lists methods is not specified.
     */
    private static Method findTransferExtractMethod(Class<?> storageClass) {
        for (Method method : storageClass.getMethods()) {
            if (!method.getName().equals("extract") || method.getParameterCount() != 2) {
                continue;
            }

            Class<?>[] parameterTypes = method.getParameterTypes();
            if (isIntegerNumberType(parameterTypes[0]) && TransactionContext.class.isAssignableFrom(parameterTypes[1]) && isIntegerNumberType(method.getReturnType())) {
                return method;
            }
        }
        return null;
    }

    /**
     * Requires the exact extractEnergy(stack, integer, boolean) shape with an integer return, so
     * methods with the same name but other overloads are ignored.
     */
    private static Method findLegacyRfExtractMethod(Class<?> itemClass) {
        for (Method method : itemClass.getMethods()) {
            if (!method.getName().equals("extractEnergy") || method.getParameterCount() != 3) {
                continue;
            }

            Class<?>[] parameterTypes = method.getParameterTypes();
            if (class_1799.class.isAssignableFrom(parameterTypes[0]) && isIntegerNumberType(parameterTypes[1]) && (parameterTypes[2] == boolean.class || parameterTypes[2] == Boolean.class) && isIntegerNumberType(method.getReturnType())) {
                return method;
            }
        }
        return null;
    }

    /**
     * getMethod is used here with the exact stack class as parameter type, unlike the setter
     * search, which accepts subtypes.
     */
    private static Method findEnergizedPowerGetStoredEnergyMethod(Class<?> itemClass) {
        try {
            Method method = itemClass.getMethod("getStoredEnergyUnchecked", class_1799.class);
            if (!isIntegerNumberType(method.getReturnType())) {
                return null;
            }
            return method;
        } catch (NoSuchMethodException ignored) {
            return null;
        }
    }

    private static Method findEnergizedPowerSetStoredEnergyMethod(Class<?> itemClass) {
        for (Method method : itemClass.getMethods()) {
            if (!method.getName().equals("setStoredEnergyUnchecked") || method.getParameterCount() != 2) {
                continue;
            }

            Class<?>[] parameterTypes = method.getParameterTypes();
            if (class_1799.class.isAssignableFrom(parameterTypes[0]) && isIntegerNumberType(parameterTypes[1])) {
                return method;
            }
        }
        return null;
    }

    private static Method findEnergizedPowerGetMaxOutputMethod(Class<?> itemClass) {
        try {
            Method method = itemClass.getMethod("getEnergyMaxOutput", class_1799.class);
            if (!isIntegerNumberType(method.getReturnType())) {
                return null;
            }
            return method;
        } catch (NoSuchMethodException ignored) {
            return null;
        }
    }

    /**
     * Accepts only int and long, primitive or boxed, the two shapes toReflectionNumber can
     * produce.
     */
    private static boolean isIntegerNumberType(Class<?> type) {
        return type == int.class
            || type == long.class
            || type == Integer.class
            || type == Long.class;
    }

    /**
     * Clamps to zero, and for int targets to Integer.MAX_VALUE as well. For example, 3,000,000,000
     * becomes 2147483647 and -5 becomes 0.
     */
    private static Object toReflectionNumber(Class<?> targetType, long value) {
        long nonNegative = Math.max(0L, value);
        if (targetType == int.class || targetType == Integer.class) {
            return (int) Math.min(Integer.MAX_VALUE, nonNegative);
        }
        return nonNegative;
    }

    /**
     * Non-numbers, including null from a void or failed call, count as 0, as do negative results.
     */
    private static long getNonNegativeNumber(Object value) {
        if (value instanceof Number number) {
            return Math.max(0L, number.longValue());
        }
        return 0L;
    }

    // Team Reborn Energy is optional, so its item lookup is resolved reflectively
    @SuppressWarnings("unchecked")
    private static ItemApiLookup<Object, ContainerItemContext> resolveTeamRebornEnergyLookup() {
        try {
            Class<?> energyStorageClass = Class.forName("team.reborn.energy.api.EnergyStorage");
            Object lookup = energyStorageClass.getField("ITEM").get(null);
            if (!(lookup instanceof ItemApiLookup<?, ?>) ) {
                return null;
            }
            return (ItemApiLookup<Object, ContainerItemContext>) lookup;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Marks the inventory changed. For server players it also calls method_7623 on field_7498, and
     * on field_7512 only when that is a different object, so one handler is never processed twice.
     */
    private static void syncInventoryState(class_1657 playerEntity) {
        playerEntity.method_31548().method_5431();
        if (playerEntity instanceof class_3222 serverPlayerEntity) {
            serverPlayerEntity.field_7498.method_7623();
            if (serverPlayerEntity.field_7512 != serverPlayerEntity.field_7498) {
                serverPlayerEntity.field_7512.method_7623();
            }
        }
    }

    /**
     * Debug logging requires the config flag to be exactly Boolean.TRUE; null counts as off.
     */
    private static boolean isRfDebugEnabled() {
        return ConfigHandler.CONFIG != null && Boolean.TRUE.equals(ConfigHandler.CONFIG.debugRfFuel);
    }

    /**
     * Debug lines are logged at info level with a fixed prefix, so they appear without raising the
     * logger's level.
     */
    private static void logRfDebug(String message, Object... args) {
        if (isRfDebugEnabled()) {
            TorneRen.LOGGER.info("[rf-debug] " + message, args);
        }
    }

    /**
     * Gives one item per configured entry, so an id listed twice gives two items. Invalid or
     * unknown entries are logged and skipped.
     */
    private static void giveReturnItems(class_1657 playerEntity, FuelHolder fuelHolder) {
        if (fuelHolder.returnItems == null) {
            return;
        }

        for (String itemString : fuelHolder.returnItems) {
            class_2960 returnItemId = class_2960.method_12829(itemString);
            if (returnItemId == null) {
                TorneRen.LOGGER.warn("Ignoring invalid return item identifier in fuel config: {}", itemString);
                continue;
            }

            class_1792 returnItem = class_7923.field_41178.method_10223(returnItemId);
            // An unknown id resolves to this fallback item instead of null, so the equality test
            // is what detects a missing registry entry.
            if (returnItem == class_1802.field_8162) {
                TorneRen.LOGGER.warn("Ignoring unknown return item in fuel config: {}", itemString);
                continue;
            }

            class_1799 returnStack = new class_1799(returnItem);
            // Items that do not fit in the inventory are dropped by the player rather than lost.
            if (!playerEntity.method_7270(returnStack)) {
                playerEntity.method_7328(returnStack, false);
            }
        }
    }
}
