/*
 * Listens on the Forge bus for Curios attribute-modifier events. When the value from
 * stack.m_41720_() is a MaskItem, it adds one modifier for each entry of that mask's parallel
 * attribute and modifier arrays, keyed by the UUID the event supplies.
 */
package net.zalrolia.testmod;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.event.CurioAttributeModifierEvent;

@Mod.EventBusSubscriber(modid = "testmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CurioAttributeHandler {

    @SubscribeEvent
    public static void onCurioAttribute(CurioAttributeModifierEvent event) {
        ItemStack stack = event.getItemStack();
        if (stack.m_41720_() instanceof MaskItem mask) {
            Attribute[] attributes = mask.getAttributes();
            AttributeModifier[] modifiers = mask.getModifiers();

            // The loop count comes from attributes alone, so modifiers must be at least as long.
            // Elemental masks carry empty arrays, so only the void mask adds anything here.
            for (int i = 0; i < attributes.length; i++) {

                AttributeModifier modifier = new AttributeModifier(
                        event.getUuid(), // Используем UUID слота Curios
                        modifiers[i].m_22214_(),
                        modifiers[i].m_22218_(),
                        modifiers[i].m_22217_()
                );
                event.addModifier(attributes[i], modifier);
            }
        }
    }
}
