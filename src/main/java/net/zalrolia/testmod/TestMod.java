package net.zalrolia.testmod;

import net.zalrolia.testmod.network.ModNetwork;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Entry point that Forge constructs: attaches the item and tab registers to the mod bus and
 * registers the network messages.
 */
@Mod("testmod")
public class TestMod {

    public TestMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ItemRegistry.register(bus);
        ModCreativeTabs.register(bus);
        ModNetwork.register();
    }
}
