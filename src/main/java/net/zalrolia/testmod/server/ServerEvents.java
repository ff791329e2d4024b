/*
 * Drives mask state from Forge events on the server. Every other server tick it spawns particles
 * for active players. On each player tick and on death it calls deactivate when the activation has
 * run out, the mask is no longer worn, or the player has died.
 */
package net.zalrolia.testmod.server;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "testmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ServerEvents {

    /**
     * Shared across all server ticks and counted only on END. After overflow it wraps from an odd
     * value to an even one, so the alternation continues.
     */
    private static int tickCounter = 0;

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        tickCounter++;
        if (tickCounter % 2 != 0) return;

        for (ServerPlayer player : event.getServer().m_6846_().m_11314_()) {
            if (MaskActivationManager.isActive(player)) {
                MaskParticleManager.spawnParticles(player);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;

        long endTime = player.getPersistentData().m_128454_(MaskActivationManager.NBT_END_TIME);
        // No stored end time means no activation, so the later checks are skipped.
        if (endTime <= 0) return;

        long gameTime = player.m_9236_().m_46467_();

        // Expiry goes through deactivate, which sets no cooldown.
        if (gameTime >= endTime) {
            MaskActivationManager.deactivate(player);
            return;
        }

        if (MaskActivationManager.isActive(player) &&
                !MaskActivationManager.hasMaskWorn(player)) {
            MaskActivationManager.deactivate(player);
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            if (MaskActivationManager.isActive(player)) {
                MaskActivationManager.deactivate(player);
            }
        }
    }
}
