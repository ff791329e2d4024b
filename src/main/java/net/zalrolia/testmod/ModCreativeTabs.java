/*
 * Registers one creative tab, masks, in the testmod namespace. Its builder gets the
 * itemGroup.testmod key, a supplier of a FIRE_MASK stack, and a callback that hands all ten masks
 * to output in the order ItemRegistry declares them.
 */
package net.zalrolia.testmod;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "testmod");

    /**
     * The icon and item lambdas call get() on the item RegistryObjects only when they run, not
     * while this field initializes, so the tab can be declared before any items exist.
     */
    public static final RegistryObject<CreativeModeTab> MASK_TAB = TABS.register("masks", () ->
            CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.testmod"))
                    .m_257737_(() -> new ItemStack(ItemRegistry.FIRE_MASK.get()))
                    .m_257501_((params, output) -> {
                        output.m_246326_(ItemRegistry.FIRE_MASK.get());
                        output.m_246326_(ItemRegistry.ICE_MASK.get());
                        output.m_246326_(ItemRegistry.LIGHTNING_MASK.get());
                        output.m_246326_(ItemRegistry.HOLY_MASK.get());
                        output.m_246326_(ItemRegistry.ENDER_MASK.get());
                        output.m_246326_(ItemRegistry.BLOOD_MASK.get());
                        output.m_246326_(ItemRegistry.EVOCATION_MASK.get());
                        output.m_246326_(ItemRegistry.NATURE_MASK.get());
                        output.m_246326_(ItemRegistry.ELDRITCH_MASK.get());
                        output.m_246326_(ItemRegistry.VOID_MASK.get());
                    })
                    .m_257652_()
    );

    /**
     * Like ItemRegistry.register, this must be passed the mod event bus, or the tab is never
     * created.
     */
    public static void register(IEventBus bus) {
        TABS.register(bus);
    }
}
