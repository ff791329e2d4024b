/*
 * Grants a timed spell-power boost tied to a mask worn in a Curios slot, keeping all state in the
 * player's persistent NBT. toggleMask routes to tryActivate or cancelMask. Activation checks the
 * cooldown, any running activation and the worn mask, adds four attribute modifiers under fixed
 * UUIDs, stores the end time and mask id, and syncs the client. deactivate removes the same
 * modifiers and clears those keys, and only cancelMask starts a cooldown. ServerEvents calls
 * deactivate on expiry.
 */
package net.zalrolia.testmod.server;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import java.util.Optional;
import java.util.UUID;

import net.zalrolia.testmod.ItemRegistry;
import net.zalrolia.testmod.MaskItem;
import net.zalrolia.testmod.network.ModNetwork;
import net.zalrolia.testmod.network.SyncMaskTimerPacket;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.PacketDistributor;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

public class MaskActivationManager {

    /**
     * Keys in the player's persistent data. The end time and cooldown end are compared against the
     * level's current time, and the mask id selects the school attribute and the sound.
     */
    public static final String NBT_END_TIME = "MaskActivationEnd";
    public static final String NBT_ACTIVE_MASK = "ActiveMaskId";
    public static final String NBT_COOLDOWN_END = "MaskCooldownEnd";

    /**
     * Name-based UUIDs are identical on every run, so deactivate can remove exactly the modifiers
     * that applyModifiers added.
     */
    private static final UUID UUID_ACTIVE_SCHOOL = UUID.nameUUIDFromBytes("active_school".getBytes());
    private static final UUID UUID_ACTIVE_MAX_MANA = UUID.nameUUIDFromBytes("active_max_mana".getBytes());
    private static final UUID UUID_ACTIVE_COOLDOWN = UUID.nameUUIDFromBytes("active_cooldown".getBytes());
    private static final UUID UUID_ACTIVE_MANA_REGEN = UUID.nameUUIDFromBytes("active_mana_regen".getBytes());

    /**
     * Durations are in ticks, and the code divides by 20 to get seconds. So 6000 gives 300 seconds
     * (5:00) and 3000 gives 150 seconds (2:30).
     */
    public static final long DURATION_TICKS = 6000L;
    public static final long COOLDOWN_TICKS = 3000L;

    public static void toggleMask(ServerPlayer player) {
        if (isActive(player)) {
            cancelMask(player);
        } else {
            tryActivate(player);
        }
    }

    /**
     * Checks run in order: cooldown, already running, mask worn, known mask id, known school. The
     * first three failures tell the player why and change nothing; the last two return silently.
     */
    public static void tryActivate(ServerPlayer player) {
        if (isOnCooldown(player)) {
            long remainingTicks = getCooldownRemaining(player);
            // Example: 1250 ticks left gives 62 seconds after integer division, shown as 1:02.
            long totalSeconds = remainingTicks / 20L;
            String timeStr = formatTime(totalSeconds);
            player.m_5661_(Component.m_237113_("Перезарядка: " + timeStr), true);
            return;
        }

        long endTime = player.getPersistentData().m_128454_(NBT_END_TIME);
        if (endTime > 0 && player.m_9236_().m_46467_() < endTime) {
            player.m_5661_(Component.m_237113_("Маска уже активна!"), true);
            return;
        }

        Optional<ItemStack> maskStack = findWornMask(player);
        if (maskStack.isEmpty()) {
            player.m_5661_(Component.m_237113_("Наденьте маску в слот!"), true);
            return;
        }

        ItemStack stack = maskStack.get();
        Item item = stack.m_41720_();
        String maskId = getMaskId(item);
        // A MaskItem not listed in getMaskId yields null here, and activation stops without a
        // message.
        if (maskId == null) return;

        Attribute schoolAttr = getSchoolAttribute(maskId);
        if (schoolAttr == null) return;

        // Применяем
        applyModifiers(player, schoolAttr, maskId);

        // Сохраняем данные активации
        player.getPersistentData().m_128356_(NBT_END_TIME, player.m_9236_().m_46467_() + DURATION_TICKS);
        // Storing the mask id is what lets deactivate run at all. deactivate returns early on an
        // empty id, so without this key the modifiers added above would stay on.
        player.getPersistentData().m_128359_(NBT_ACTIVE_MASK, maskId);

        playActivationSound(player, maskId);

        // The client gets the new end time plus whatever cooldown end is stored, which is already
        // over or unset because the cooldown check passed.
        ModNetwork.CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new SyncMaskTimerPacket(
                        player.getPersistentData().m_128454_(NBT_END_TIME), // endTime
                        player.getPersistentData().m_128454_(NBT_COOLDOWN_END), // cooldownEnd
                        maskId // maskId
                )
        );

        player.m_5661_(Component.m_237113_("Маска активирована на 5 минут!"), true);
    }

    /**
     * Ends a running activation early and, unlike natural expiry, starts the cooldown.
     */
    public static void cancelMask(ServerPlayer player) {
        if (!isActive(player)) {
            player.m_5661_(Component.m_237113_("Маска не активна."), true);
            return;
        }

        deactivate(player);

        // The cooldown is written after deactivate, so deactivate's packet still carries the old
        // cooldown. The packet below sends the new one and therefore must come last.
        player.getPersistentData().m_128356_(NBT_COOLDOWN_END, player.m_9236_().m_46467_() + COOLDOWN_TICKS);

        player.m_9236_().m_6263_(
                null,
                player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11738_,
                SoundSource.PLAYERS,
                1.0F, 0.9F
        );

        // Отправляем обновление (кулдаун появился)
        ModNetwork.CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new SyncMaskTimerPacket(
                        0, // End Time (0 = не активна)
                        player.getPersistentData().m_128454_(NBT_COOLDOWN_END), // Cooldown End
                        "" // Mask ID (пусто)
                )
        );

        // COOLDOWN_TICKS / 20 is 150 seconds, shown as 2:30.
        player.m_5661_(Component.m_237113_("Маска отменена. Перезарядка: " + formatTime(COOLDOWN_TICKS / 20L)), true);
    }

    /**
     * Removes the modifiers, clears the end time and mask id, and syncs an inactive state, but
     * leaves any stored cooldown as it is. It is called from cancelMask and from ServerEvents on
     * expiry, mask removal and death.
     */
    public static void deactivate(ServerPlayer player) {
        String maskId = player.getPersistentData().m_128461_(NBT_ACTIVE_MASK);
        // An empty id means there is nothing to undo, so no packet or message is sent, and a
        // second call does nothing.
        if (maskId.isEmpty()) return;

        Attribute schoolAttr = getSchoolAttribute(maskId);
        // Only the school modifier depends on the mask. The other three use fixed attributes and
        // are removed whatever the id.
        if (schoolAttr != null) {
            removeModifier(player, schoolAttr, UUID_ACTIVE_SCHOOL);
        }

        removeModifier(player, AttributeRegistry.MAX_MANA.get(), UUID_ACTIVE_MAX_MANA);
        removeModifier(player, AttributeRegistry.COOLDOWN_REDUCTION.get(), UUID_ACTIVE_COOLDOWN);
        removeModifier(player, AttributeRegistry.MANA_REGEN.get(), UUID_ACTIVE_MANA_REGEN);

        player.getPersistentData().m_128473_(NBT_END_TIME);
        player.getPersistentData().m_128473_(NBT_ACTIVE_MASK);

        // Отправляем обновление (активность закончилась)
        ModNetwork.CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new SyncMaskTimerPacket(
                        0, // End Time
                        player.getPersistentData().m_128454_(NBT_COOLDOWN_END), // Cooldown (остается, если был)
                        ""
                )
        );

        player.m_5661_(Component.m_237113_("Действие маски закончилось."), true);
    }

    /**
     * A missing or zero end time counts as inactive, and activity ends on the tick the current
     * time reaches endTime.
     */
    public static boolean isActive(ServerPlayer player) {
        long endTime = player.getPersistentData().m_128454_(NBT_END_TIME);
        return endTime > 0 && player.m_9236_().m_46467_() < endTime;
    }

    public static boolean isOnCooldown(ServerPlayer player) {
        long cooldownEnd = player.getPersistentData().m_128454_(NBT_COOLDOWN_END);
        return cooldownEnd > 0 && player.m_9236_().m_46467_() < cooldownEnd;
    }

    /**
     * Returns 0 when unset and clamps at 0 once the cooldown has passed, so callers never see a
     * negative count.
     */
    public static long getCooldownRemaining(ServerPlayer player) {
        long cooldownEnd = player.getPersistentData().m_128454_(NBT_COOLDOWN_END);
        if (cooldownEnd <= 0) return 0L;
        return Math.max(0L, cooldownEnd - player.m_9236_().m_46467_());
    }

    public static boolean hasMaskWorn(ServerPlayer player) {
        return findWornMask(player).isPresent();
    }

    private static void playActivationSound(ServerPlayer player, String id) {
        SoundEvent sound;
        switch (id) {
            case "fire": sound = SoundEvents.f_11705_; break;
            case "ice": sound = SoundEvents.f_11983_; break;
            case "lightning": sound = SoundEvents.f_12090_; break;
            case "holy": sound = SoundEvents.f_11736_; break;
            case "ender": sound = SoundEvents.f_11852_; break;
            case "blood": sound = SoundEvents.f_12557_; break;
            case "evocation": sound = SoundEvents.f_11862_; break;
            case "nature": sound = SoundEvents.f_11988_; break;
            case "eldritch": sound = SoundEvents.f_215750_; break;
            default: sound = SoundEvents.f_11887_; break;
        }
        player.m_9236_().m_6263_(
                null,
                player.m_20185_(), player.m_20186_(), player.m_20189_(),
                sound,
                SoundSource.PLAYERS,
                1.0F, 1.0F
        );
    }

    /**
     * Returns the first worn curio whose item is a MaskItem. It is empty when none is found or the
     * player has no Curios inventory.
     */
    private static Optional<ItemStack> findWornMask(ServerPlayer player) {
        return CuriosApi.getCuriosInventory(player).resolve()
                .flatMap(inv -> inv.findFirstCurio(stack -> stack.m_41720_() instanceof MaskItem))
                .map(SlotResult::stack);
    }

    /**
     * Compares by identity against each registered mask item. Any other item, including an
     * unlisted MaskItem, gives null.
     */
    public static String getMaskId(Item item) {
        if (item == ItemRegistry.FIRE_MASK.get()) return "fire";
        if (item == ItemRegistry.ICE_MASK.get()) return "ice";
        if (item == ItemRegistry.LIGHTNING_MASK.get()) return "lightning";
        if (item == ItemRegistry.HOLY_MASK.get()) return "holy";
        if (item == ItemRegistry.ENDER_MASK.get()) return "ender";
        if (item == ItemRegistry.BLOOD_MASK.get()) return "blood";
        if (item == ItemRegistry.EVOCATION_MASK.get()) return "evocation";
        if (item == ItemRegistry.NATURE_MASK.get()) return "nature";
        if (item == ItemRegistry.ELDRITCH_MASK.get()) return "eldritch";
        return null;
    }

    /**
     * Mirrors getMaskId's nine ids. Any other id gives null, which tryActivate treats as a stop
     * and deactivate treats as no school modifier to remove.
     */
    private static Attribute getSchoolAttribute(String id) {
        return switch (id) {
            case "fire" -> AttributeRegistry.FIRE_SPELL_POWER.get();
            case "ice" -> AttributeRegistry.ICE_SPELL_POWER.get();
            case "lightning" -> AttributeRegistry.LIGHTNING_SPELL_POWER.get();
            case "holy" -> AttributeRegistry.HOLY_SPELL_POWER.get();
            case "ender" -> AttributeRegistry.ENDER_SPELL_POWER.get();
            case "blood" -> AttributeRegistry.BLOOD_SPELL_POWER.get();
            case "evocation" -> AttributeRegistry.EVOCATION_SPELL_POWER.get();
            case "nature" -> AttributeRegistry.NATURE_SPELL_POWER.get();
            case "eldritch" -> AttributeRegistry.ELDRITCH_SPELL_POWER.get();
            default -> null;
        };
    }

    /**
     * MULTIPLY_BASE adds the amount times the pre-multiplier value, so a school power of 1.0 with
     * no flat additions gains 0.30. Max mana gains a flat 500.
     */
    private static void applyModifiers(ServerPlayer player, Attribute schoolAttr, String id) {
        addModifier(player, schoolAttr, UUID_ACTIVE_SCHOOL, "active_school", 0.30, AttributeModifier.Operation.MULTIPLY_BASE);
        addModifier(player, AttributeRegistry.MAX_MANA.get(), UUID_ACTIVE_MAX_MANA, "active_max_mana", 500.0, AttributeModifier.Operation.ADDITION);
        addModifier(player, AttributeRegistry.COOLDOWN_REDUCTION.get(), UUID_ACTIVE_COOLDOWN, "active_cooldown", 0.25, AttributeModifier.Operation.MULTIPLY_BASE);
        addModifier(player, AttributeRegistry.MANA_REGEN.get(), UUID_ACTIVE_MANA_REGEN, "active_mana_regen", 0.30, AttributeModifier.Operation.MULTIPLY_BASE);
    }

    private static void addModifier(ServerPlayer player, Attribute attr, UUID uuid, String name, double amount, AttributeModifier.Operation op) {
        AttributeInstance inst = player.m_21051_(attr);
        // A player without this attribute is skipped silently, so that part of the boost does not
        // apply.
        if (inst == null) return;
        // Uses the same call as removeModifier to clear any modifier under this UUID first, so
        // repeated activation replaces the modifier rather than stacking it.
        inst.m_22120_(uuid);
        inst.m_22125_(new AttributeModifier(uuid, name, amount, op));
    }

    private static void removeModifier(ServerPlayer player, Attribute attr, UUID uuid) {
        AttributeInstance inst = player.m_21051_(attr);
        if (inst != null) {
            inst.m_22120_(uuid);
        }
    }

    /**
     * Example: 125 seconds gives 2 minutes and 5 seconds, printed as 2:05 with the seconds padded
     * to two digits.
     */
    private static String formatTime(long totalSeconds) {
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        return String.format("%d:%02d", minutes, seconds);
    }
}
