/*
 * Carries a player's activation end, cooldown end and mask id from the server to the client, where
 * handle passes them to ClientMaskTimer.set.
 */
package net.zalrolia.testmod.network;

import java.util.function.Supplier;

import net.zalrolia.testmod.client.ClientMaskTimer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncMaskTimerPacket {
    private final long endTime;
    private final long cooldownEnd;
    private final String maskId;

    public SyncMaskTimerPacket(long endTime, long cooldownEnd, String maskId) {
        this.endTime = endTime;
        this.cooldownEnd = cooldownEnd;
        this.maskId = maskId;
    }

    /**
     * Reads fields in the exact order toBytes writes them: two longs, then the mask id. Changing
     * one side without the other misaligns the buffer.
     */
    public SyncMaskTimerPacket(FriendlyByteBuf buf) {
        this.endTime = buf.readLong();
        this.cooldownEnd = buf.readLong();
        this.maskId = buf.m_130277_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeLong(endTime);
        buf.writeLong(cooldownEnd);
        buf.m_130070_(maskId);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // The update is queued on the context rather than run inline, and true is returned to mark
        // the message handled.
        context.enqueueWork(() -> ClientMaskTimer.set(endTime, cooldownEnd, maskId));
        return true;
    }
}
