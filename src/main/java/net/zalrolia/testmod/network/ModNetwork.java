/*
 * Sets up one Forge SimpleChannel and registers two message types on it: a client-to-server
 * activation request and a server-to-client timer sync. Each type is decoded through its buffer
 * constructor and handled on the main thread.
 */
package net.zalrolia.testmod.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both accept predicates require the exact string "1", so a side reporting any other version
     * is refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("testmod", "main"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );

    public static void register() {
        // Discriminators come from registration order, 0 then 1, so both sides must register the
        // types in the same order.
        int id = 0;
        CHANNEL.messageBuilder(ActivateMaskPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(ActivateMaskPacket::toBytes)
                .decoder(ActivateMaskPacket::new)
                .consumerMainThread(ActivateMaskPacket::handle)
                .add();

        CHANNEL.messageBuilder(SyncMaskTimerPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(SyncMaskTimerPacket::toBytes)
                .decoder(SyncMaskTimerPacket::new)
                .consumerMainThread(SyncMaskTimerPacket::handle)
                .add();
    }
}
