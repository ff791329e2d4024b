/*
 * Defines one key mapping for mask activation, which defaults to the K key and is grouped under
 * the testmod category. It is registered during the client-only key mapping event on the mod bus.
 */
package net.zalrolia.testmod.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "testmod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class KeyBindings {
    public static final String KEY_CATEGORY = "key.categories.testmod";
    /**
     * Public and static so other client code can poll this same instance once it is registered.
     */
    public static final KeyMapping ACTIVATE_MASK = new KeyMapping(
            "key.testmod.activate_mask",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_K,
            KEY_CATEGORY
    );

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(ACTIVATE_MASK);
    }
}
