// Stand-in for Curios' ICurioItem: an item that decides whether it may be taken off.
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;

public interface ICurioItem {
    default boolean canUnequip(SlotContext slotContext, ItemStack stack) { return true; }
}
