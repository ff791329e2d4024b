// Stand-in for Curios' ICuriosItemHandler: a wearer's curios; equip, unequip and remove are what a player or a command does.
package top.theillusivec4.curios.api.type.capability;

import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotResult;

public interface ICuriosItemHandler {
    default Optional<SlotResult> findFirstCurio(Item item) { return findFirstCurio(stack -> stack.m_41720_() == item); }

    Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter);

    boolean equip(ItemStack stack);

    boolean unequip(String slot);

    void remove(String slot);
}
