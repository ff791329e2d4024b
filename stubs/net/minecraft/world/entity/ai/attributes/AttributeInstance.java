// Stand-in for Minecraft's AttributeInstance: the value from the base, the ADDITION and the MULTIPLY_BASE modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute) { this.attribute = attribute; }

    /**
     * Base 1, +2 ADDITION and +0.5 MULTIPLY_BASE give 3 × 1.5 = 4.5; Minecraft then also clamps a
     * ranged attribute.
     */
    public double m_22135_() {
        double added = attribute.defaultValue;
        double multiplier = 1.0;
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.m_22217_() == AttributeModifier.Operation.ADDITION) added += modifier.m_22218_();
            else multiplier += modifier.m_22218_();
        }
        return added * multiplier;
    }

    public void m_22120_(UUID id) { modifiers.remove(id); }

    public void m_22125_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.m_22209_(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }
}
