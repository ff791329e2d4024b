/*
 * Spawns a small themed burst of particles near the head of a player with an active mask, choosing
 * the pattern from the mask id in persistent data. spawnParticles computes one centre point and
 * dispatches to one helper per id. Each helper makes one or two calls into the server level with
 * fixed counts and colours.
 */
package net.zalrolia.testmod.server;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class MaskParticleManager {

    public static void spawnParticles(ServerPlayer player) {
        // Reads the same key MaskActivationManager writes on activation. An empty id, as after
        // deactivate, spawns nothing.
        String id = player.getPersistentData().m_128461_(MaskActivationManager.NBT_ACTIVE_MASK);
        if (id.isEmpty()) return;

        ServerLevel level = player.m_284548_();
        // Координаты головы
        Vec3 center = player.m_20182_().m_82520_(0, player.m_20192_() + 0.3, 0);

        // There is no default branch, so an unrecognised id spawns nothing and raises no error.
        switch (id) {
            case "fire" -> spawnFire(level, center);
            case "ice" -> spawnIce(level, center);
            case "lightning" -> spawnLightning(level, center);
            case "holy" -> spawnHoly(level, center);
            case "ender" -> spawnEnder(level, center);
            case "blood" -> spawnBlood(level, center);
            case "evocation" -> spawnEvocation(level, center);
            case "nature" -> spawnNature(level, center);
            case "eldritch" -> spawnEldritch(level, center);
        }
    }

    private static void spawnFire(ServerLevel level, Vec3 pos) {
        // Every call passes the centre coordinates and the shared middle values 0.2, 0.1, 0.2. The
        // helpers differ only in particle type, count and the final value.
        level.m_8767_(ParticleTypes.f_123744_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 2, 0.2, 0.1, 0.2, 0.01);
        level.m_8767_(ParticleTypes.f_175834_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, 0.2, 0.1, 0.2, 0.005);
    }

    private static void spawnIce(ServerLevel level, Vec3 pos) {
        level.m_8767_(ParticleTypes.f_175821_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 2, 0.2, 0.1, 0.2, 0.01);
        // Dust options take RGB components in the 0 to 1 range and a size. A new one is built on
        // each call, which happens every other server tick for each active player.
        ParticleOptions icePart = new DustParticleOptions(new Vector3f(0.5f, 0.8f, 1.0f), 0.6f);
        level.m_8767_(icePart, pos.f_82479_, pos.f_82480_, pos.f_82481_, 2, 0.2, 0.1, 0.2, 0.01);
    }

    private static void spawnLightning(ServerLevel level, Vec3 pos) {
        ParticleOptions blue = new DustParticleOptions(new Vector3f(0.3f, 0.5f, 1.0f), 0.8f);
        level.m_8767_(blue, pos.f_82479_, pos.f_82480_, pos.f_82481_, 3, 0.2, 0.1, 0.2, 0.02);
        level.m_8767_(ParticleTypes.f_175830_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, 0.2, 0.1, 0.2, 0.01);
    }

    private static void spawnHoly(ServerLevel level, Vec3 pos) {
        level.m_8767_(ParticleTypes.f_123810_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, 0.2, 0.1, 0.2, 0.005);
        // The gold here is a pale yellow, with all components near full.
        ParticleOptions gold = new DustParticleOptions(new Vector3f(1.0f, 1.0f, 0.8f), 0.6f);
        level.m_8767_(gold, pos.f_82479_, pos.f_82480_, pos.f_82481_, 2, 0.2, 0.1, 0.2, 0.01);
    }

    private static void spawnEnder(ServerLevel level, Vec3 pos) {
        // Ender's first call uses a final value of 0.05, the largest of any call, with three
        // particles.
        level.m_8767_(ParticleTypes.f_123760_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 3, 0.2, 0.1, 0.2, 0.05);
        ParticleOptions purple = new DustParticleOptions(new Vector3f(0.7f, 0.3f, 1.0f), 0.6f);
        level.m_8767_(purple, pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, 0.2, 0.1, 0.2, 0.01);
    }

    private static void spawnBlood(ServerLevel level, Vec3 pos) {
        // Blood makes a single call: three dark red dust particles and no other type.
        ParticleOptions red = new DustParticleOptions(new Vector3f(0.5f, 0.0f, 0.0f), 0.8f);
        level.m_8767_(red, pos.f_82479_, pos.f_82480_, pos.f_82481_, 3, 0.2, 0.1, 0.2, 0.01);
    }

    private static void spawnEvocation(ServerLevel level, Vec3 pos) {
        // Серый дым
        ParticleOptions gray = new DustParticleOptions(new Vector3f(0.5f, 0.5f, 0.5f), 0.6f);
        level.m_8767_(gray, pos.f_82479_, pos.f_82480_, pos.f_82481_, 2, 0.2, 0.1, 0.2, 0.01);

        level.m_8767_(ParticleTypes.f_123771_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, 0.2, 0.1, 0.2, 0.005);
    }

    private static void spawnNature(ServerLevel level, Vec3 pos) {
        level.m_8767_(ParticleTypes.f_123748_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 2, 0.2, 0.1, 0.2, 0.01);
        ParticleOptions green = new DustParticleOptions(new Vector3f(0.2f, 0.8f, 0.2f), 0.6f);
        level.m_8767_(green, pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, 0.2, 0.1, 0.2, 0.01);
    }

    private static void spawnEldritch(ServerLevel level, Vec3 pos) {
        level.m_8767_(ParticleTypes.f_235898_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, 0.2, 0.1, 0.2, 0.005);
        // Near-black dust at size 0.8 joins one particle of the type above.
        ParticleOptions dark = new DustParticleOptions(new Vector3f(0.05f, 0.05f, 0.05f), 0.8f);
        level.m_8767_(dark, pos.f_82479_, pos.f_82480_, pos.f_82481_, 2, 0.2, 0.1, 0.2, 0.01);
    }
}
