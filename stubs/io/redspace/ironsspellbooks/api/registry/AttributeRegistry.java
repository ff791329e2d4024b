// Stand-in for Iron's Spells' AttributeRegistry: the attributes the masks change, with their defaults.
package io.redspace.ironsspellbooks.api.registry;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AttributeRegistry {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "irons_spellbooks");
    public static final RegistryObject<Attribute> MAX_MANA = create("max_mana", 100.0);
    public static final RegistryObject<Attribute> MANA_REGEN = create("mana_regen", 1.0);
    public static final RegistryObject<Attribute> COOLDOWN_REDUCTION = create("cooldown_reduction", 1.0);
    public static final RegistryObject<Attribute> SPELL_RESIST = create("spell_resist", 1.0);
    public static final RegistryObject<Attribute> FIRE_SPELL_POWER = create("fire_spell_power", 1.0);
    public static final RegistryObject<Attribute> ICE_SPELL_POWER = create("ice_spell_power", 1.0);
    public static final RegistryObject<Attribute> LIGHTNING_SPELL_POWER = create("lightning_spell_power", 1.0);
    public static final RegistryObject<Attribute> HOLY_SPELL_POWER = create("holy_spell_power", 1.0);
    public static final RegistryObject<Attribute> ENDER_SPELL_POWER = create("ender_spell_power", 1.0);
    public static final RegistryObject<Attribute> BLOOD_SPELL_POWER = create("blood_spell_power", 1.0);
    public static final RegistryObject<Attribute> EVOCATION_SPELL_POWER = create("evocation_spell_power", 1.0);
    public static final RegistryObject<Attribute> NATURE_SPELL_POWER = create("nature_spell_power", 1.0);
    public static final RegistryObject<Attribute> ELDRITCH_SPELL_POWER = create("eldritch_spell_power", 1.0);

    private static RegistryObject<Attribute> create(String name, double defaultValue) {
        // Each entry here is a plain Attribute with only a default value. Iron's Spells builds
        // these as ranged attributes with lower and upper bounds, so this stub never clamps a
        // value.
        return ATTRIBUTES.register(name, () -> new Attribute("attribute.irons_spellbooks." + name, defaultValue));
    }
}
