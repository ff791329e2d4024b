// Stand-in for Minecraft's Item: a plain item whose own tooltip adds nothing.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public class Item implements ItemLike {
    public Item(Properties properties) {}

    @Override
    public Item m_5456_() { return this; }

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {}

    public static class Properties {
        /**
         * These ignore their argument, where Minecraft's Properties keep it for the item.
         */
        public Properties m_41487_(int maxStackSize) { return this; }

        public Properties m_41497_(Rarity rarity) { return this; }
    }
}
