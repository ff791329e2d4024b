// Stand-in for Minecraft's client: the one client, joined to a stand-in server's player over a loopback.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel f_91073_;
    public final Font f_91062_ = new Font();
    /** The server's side of this client's player, the far end of the loopback. */
    public ServerPlayer player;
    public final List<KeyMapping> keyMappings = new ArrayList<>();

    public static Minecraft m_91087_() { return INSTANCE; }

    public void join(ServerPlayer serverPlayer) {
        player = serverPlayer;
        f_91073_ = new ClientLevel(serverPlayer.m_9236_());
    }

    public void leave() {
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        f_91073_ = null;
        player = null;
    }

    public void pressKey(int key) {
        keyMappings.stream().filter(mapping -> mapping.key == key).forEach(KeyMapping::click);
    }

    public GuiGraphics renderGui() {
        GuiGraphics graphics = new GuiGraphics();
        // The GUI-scaled width is fixed at 427 here, whereas in Minecraft it follows the window
        // size and GUI scale.
        Window window = new Window(427);
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(window, graphics, overlay.type()));
        }
        return graphics;
    }
}
