/*
 * Confirms that loading the mod registers each mask as a MaskItem and creates the testmod:masks
 * creative tab, listing the masks in TestGame.MASKS order, with the fire mask as the stack that
 * m_40787_ returns.
 */
package net.zalrolia.testmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class RegistrationTest {
    @Test
    void loadingRegistersTheTenMasksAndTheTabListingThemInOrder() {
        // Creating a TestGame runs its static block, which loads the mod.
        new TestGame();
        TestGame.MASKS.forEach(name -> assertInstanceOf(MaskItem.class, TestGame.item(name), name));
        CreativeModeTab tab = (CreativeModeTab) Registries.f_279569_.registry.getValue(new ResourceLocation("testmod", "masks"));
        assertEquals(TestGame.MASKS, tab.m_261235_().stream().map(stack -> ForgeRegistries.ITEMS.getKey(stack.m_41720_()).path()).toList());
        assertSame(TestGame.item("fire_mask"), tab.m_40787_().m_41720_());
    }
}
