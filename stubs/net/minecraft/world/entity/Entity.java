// Stand-in for Minecraft's Entity: a named body with a position, in a level, with Forge's persistent data.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private final String name;
    private final CompoundTag persistentData = new CompoundTag();
    private double x, y, z;

    public Entity(Level level, String name) {
        this.level = level;
        this.name = name;
    }

    public Level m_9236_() { return level; }

    public Component m_7755_() { return Component.m_237113_(name); }

    public CompoundTag getPersistentData() { return persistentData; }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public Vec3 m_20182_() { return new Vec3(x, y, z); }

    /**
     * Fixed at a standing player's 1.62 and 1.8, while Minecraft takes both from the entity's type
     * and pose.
     */
    public float m_20192_() { return 1.62F; }

    public float m_20206_() { return 1.8F; }
}
