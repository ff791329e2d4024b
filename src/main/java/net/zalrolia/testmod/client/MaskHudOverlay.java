/*
 * Draws a one-line mask status box near the top right of the screen after the hotbar overlay
 * renders. It shows the remaining active time or, when no mask is active, the remaining cooldown
 * from ClientMaskTimer.
 */
package net.zalrolia.testmod.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "testmod", value = Dist.CLIENT)
public class MaskHudOverlay {

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        // Post fires once per overlay, so filtering on the hotbar id draws the box once per frame.
        if (!event.getOverlay().id().equals(VanillaGuiOverlay.HOTBAR.id())) return;

        Minecraft mc = Minecraft.m_91087_();
        GuiGraphics graphics = event.getGuiGraphics();
        int screenWidth = event.getWindow().m_85445_();

        // Anchored 130 units left of the right edge: at a width of 480, the text starts at x=350.
        int x = screenWidth - 130;
        int y = 10;

        if (ClientMaskTimer.isActive()) {
            String text = "Маска: " + ClientMaskTimer.getFormattedTime();
            int textWidth = mc.f_91062_.m_92895_(text);

            // The box extends 4 units past the measured text on each side and runs from y-4 to
            // y+12.
            graphics.m_280509_(x - 4, y - 4, x + textWidth + 4, y + 12, 0x80000000);
            graphics.m_280056_(mc.f_91062_, text, x, y, 0xFFAA00, true);
        } else if (ClientMaskTimer.isOnCooldown()) {
            String text = "Откат: " + ClientMaskTimer.getFormattedCooldown();
            int textWidth = mc.f_91062_.m_92895_(text);

            graphics.m_280509_(x - 4, y - 4, x + textWidth + 4, y + 12, 0x80000000);
            graphics.m_280056_(mc.f_91062_, text, x, y, 0xFF5555, true);
        }
    }
}
