/*
 * Declares the mod's deferred item register under the testmod namespace and fills it with ten mask
 * items. Nine elemental masks are built by one helper that tags each with a mask id, and the void
 * mask is built with two fixed attribute modifiers instead. Static fields initialize in
 * declaration order when the class is first touched, so calling register(bus) has already queued
 * every mask before the register is attached to the bus.
 */
package net.zalrolia.testmod;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemRegistry {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "testmod");

    /**
     * Must be given the mod event bus, since entries are created only when that bus fires registry
     * events; only after that can the RegistryObject fields below be resolved with get().
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }

    // --- UUID для модификаторов масок ---
    private static final UUID UUID_FIRE_POWER        = UUID.nameUUIDFromBytes("fire_power".getBytes());
    private static final UUID UUID_ICE_POWER         = UUID.nameUUIDFromBytes("ice_power".getBytes());
    private static final UUID UUID_LIGHTNING_POWER   = UUID.nameUUIDFromBytes("lightning_power".getBytes());
    private static final UUID UUID_HOLY_POWER        = UUID.nameUUIDFromBytes("holy_power".getBytes());
    private static final UUID UUID_ENDER_POWER       = UUID.nameUUIDFromBytes("ender_power".getBytes());
    private static final UUID UUID_BLOOD_POWER       = UUID.nameUUIDFromBytes("blood_power".getBytes());
    private static final UUID UUID_EVOCATION_POWER   = UUID.nameUUIDFromBytes("evocation_power".getBytes());
    private static final UUID UUID_NATURE_POWER      = UUID.nameUUIDFromBytes("nature_power".getBytes());
    private static final UUID UUID_ELDRITCH_POWER    = UUID.nameUUIDFromBytes("eldritch_power".getBytes());
    private static final UUID UUID_MANA_REGEN        = UUID.nameUUIDFromBytes("mana_regen".getBytes());
    private static final UUID UUID_MAX_MANA          = UUID.nameUUIDFromBytes("max_mana".getBytes());
    private static final UUID UUID_COOLDOWN          = UUID.nameUUIDFromBytes("cooldown".getBytes());
    /**
     * Name-based UUIDs derived from fixed strings come out identical on every launch, and these
     * two are the ones the void mask's modifiers are built with.
     */
    private static final UUID UUID_VOID_RESIST       = UUID.nameUUIDFromBytes("void_resist".getBytes());
    private static final UUID UUID_VOID_MANA         = UUID.nameUUIDFromBytes("void_mana".getBytes());

    /**
     * The supplier defers creating the MaskItem until registration. The maskId-only constructor
     * leaves both attribute arrays empty, so these masks add nothing through CurioAttributeHandler
     * and differ only in the id their tooltip checks.
     */
    private static RegistryObject<Item> registerElementalMask(String name, String maskId) {
        return ITEMS.register(name, () -> new MaskItem(
                new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE),
                maskId
        ));
    }

    public static final RegistryObject<Item> FIRE_MASK = registerElementalMask("fire_mask", "fire");
    public static final RegistryObject<Item> ICE_MASK = registerElementalMask("ice_mask", "ice");
    public static final RegistryObject<Item> LIGHTNING_MASK = registerElementalMask("lightning_mask", "lightning");
    public static final RegistryObject<Item> HOLY_MASK = registerElementalMask("holy_mask", "holy");
    public static final RegistryObject<Item> ENDER_MASK = registerElementalMask("ender_mask", "ender");
    public static final RegistryObject<Item> BLOOD_MASK = registerElementalMask("blood_mask", "blood");
    public static final RegistryObject<Item> EVOCATION_MASK = registerElementalMask("evocation_mask", "evocation");
    public static final RegistryObject<Item> NATURE_MASK = registerElementalMask("nature_mask", "nature");
    public static final RegistryObject<Item> ELDRITCH_MASK = registerElementalMask("eldritch_mask", "eldritch");

    /**
     * Modifiers and attributes are paired by position: 1.75 is added to SPELL_RESIST and 800 is
     * subtracted from MAX_MANA. The maskId stays null, so this mask gets no status tooltip lines.
     */
    public static final RegistryObject<Item> VOID_MASK = ITEMS.register("void_mask", () -> new MaskItem(
            new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC),
            new AttributeModifier(
                    UUID_VOID_RESIST,
                    "void_mask_spell_resist",
                    1.75,
                    AttributeModifier.Operation.ADDITION
            ),
            AttributeRegistry.SPELL_RESIST.get(),
            new AttributeModifier(
                    UUID_VOID_MANA,
                    "mask_max_mana",
                    -800.0,
                    AttributeModifier.Operation.ADDITION
            ),
            AttributeRegistry.MAX_MANA.get()
    ));

}
