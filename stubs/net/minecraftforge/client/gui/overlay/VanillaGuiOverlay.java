// Stand-in for Forge's VanillaGuiOverlay: some of the game's HUD overlays, the hotbar among them.
package net.minecraftforge.client.gui.overlay;

import java.util.Locale;
import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    HOTBAR, EXPERIENCE_BAR, CHAT_PANEL;

    public ResourceLocation id() { return new ResourceLocation("minecraft", name().toLowerCase(Locale.ROOT)); }

    public NamedGuiOverlay type() { return new NamedGuiOverlay(id()); }
}
