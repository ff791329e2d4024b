package net.zalrolia.testmod.client;

import net.zalrolia.testmod.network.ActivateMaskPacket;
import net.zalrolia.testmod.network.ModNetwork;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only subscriber on the Forge bus: sends the activation key to the server and forgets the
 * timer when the client leaves a world.
 */
@Mod.EventBusSubscriber(modid = "testmod", value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        // One packet for each click, so two quick presses toggle twice.
        while (KeyBindings.ACTIVATE_MASK.m_90859_()) {
            ModNetwork.CHANNEL.sendToServer(new ActivateMaskPacket());
        }
    }

    @SubscribeEvent
    public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        ClientMaskTimer.clear();
    }
}
