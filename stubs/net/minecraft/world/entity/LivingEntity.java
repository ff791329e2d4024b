// Stand-in for Minecraft's LivingEntity: health, attributes, and Forge's hurt and death events.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    private static final float MAX_HEALTH = 20.0F;
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private float health = MAX_HEALTH;

    public LivingEntity(Level level, String name) { super(level, name); }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.computeIfAbsent(attribute, AttributeInstance::new); }

    public float m_21223_() { return health; }

    public void m_21153_(float health) { this.health = health; }

    public void m_5634_(float amount) { health = Math.min(MAX_HEALTH, health + amount); }

    /**
     * Here listeners cannot alter the damage, and every hit at or below zero health posts death
     * again; Minecraft ignores hits on dead entities.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this, source));
        health -= amount;
        if (health <= 0) MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this));
        return true;
    }
}
