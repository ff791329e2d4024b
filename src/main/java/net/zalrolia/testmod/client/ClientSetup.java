/*
 * At client setup, binds a MaskCurioRenderer to each of the ten mask items in the Curios renderer
 * registry, passing each renderer the name its item was registered under in ItemRegistry. The
 * class subscribes on the mod bus and only on the client distribution, and since setup runs after
 * registries are filled, get() on the item RegistryObjects resolves here.
 */
package net.zalrolia.testmod.client;

import net.zalrolia.testmod.ItemRegistry;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

@Mod.EventBusSubscriber(modid = "testmod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Регистрация рендереров для всех масок
        CuriosRendererRegistry.register(ItemRegistry.FIRE_MASK.get(), () -> new MaskCurioRenderer("fire_mask"));
        // Each supplier builds a fresh renderer when Curios invokes it. A new mask needs its own
        // line here, or this class gives it no renderer.
        CuriosRendererRegistry.register(ItemRegistry.ICE_MASK.get(), () -> new MaskCurioRenderer("ice_mask"));
        CuriosRendererRegistry.register(ItemRegistry.LIGHTNING_MASK.get(), () -> new MaskCurioRenderer("lightning_mask"));
        CuriosRendererRegistry.register(ItemRegistry.HOLY_MASK.get(), () -> new MaskCurioRenderer("holy_mask"));
        CuriosRendererRegistry.register(ItemRegistry.ENDER_MASK.get(), () -> new MaskCurioRenderer("ender_mask"));
        CuriosRendererRegistry.register(ItemRegistry.BLOOD_MASK.get(), () -> new MaskCurioRenderer("blood_mask"));
        CuriosRendererRegistry.register(ItemRegistry.EVOCATION_MASK.get(), () -> new MaskCurioRenderer("evocation_mask"));
        CuriosRendererRegistry.register(ItemRegistry.NATURE_MASK.get(), () -> new MaskCurioRenderer("nature_mask"));
        CuriosRendererRegistry.register(ItemRegistry.ELDRITCH_MASK.get(), () -> new MaskCurioRenderer("eldritch_mask"));

        CuriosRendererRegistry.register(ItemRegistry.VOID_MASK.get(), () -> new MaskCurioRenderer("void_mask"));
    }

}
