package net.zalrolia.testmod.network;

import java.util.function.Supplier;

import net.zalrolia.testmod.server.MaskActivationManager;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by the client when the activation key is pressed. It carries no data: the server toggles
 * the mask of the player who sent it.
 */
public class ActivateMaskPacket {

    public ActivateMaskPacket() {
    }

    public ActivateMaskPacket(FriendlyByteBuf buf) {
    }

    public void toBytes(FriendlyByteBuf buf) {
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // Applied on the server main thread, not the network thread.
        context.enqueueWork(() -> MaskActivationManager.toggleMask(context.getSender()));
        return true;
    }
}
