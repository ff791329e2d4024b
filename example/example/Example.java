// Example: starts the mod on the stand-in client with one player, wears a mask, presses K and prints what follows.
package example;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.zalrolia.testmod.ModCreativeTabs;
import org.lwjgl.glfw.GLFW;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

/**
 * Runs the mod end to end from the command line: loads it as a client, lists the registered items
 * and the mask tab, then has one player wear a mask, press K twice and prints each visible result.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // Loads the compiled mod from target/classes, so it must be built first; the loader runs
        // TestMod, which fills the item and tab registers.
        ModLoader.load(Path.of("target/classes"), Dist.CLIENT);
        System.out.println("Registered masks:");
        // Prints every id in the item registry, not only the masks.
        ForgeRegistries.ITEMS.entries.keySet().forEach(id -> System.out.println("  " + id));
        System.out.println("Creative tab testmod:masks:");
        ModCreativeTabs.MASK_TAB.get().m_261235_().forEach(stack -> System.out.println("  " + ForgeRegistries.ITEMS.getKey(stack.m_41720_())));

        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = server.join("Steve");
        Minecraft client = Minecraft.m_91087_();
        client.join(player);
        // The first argument names the mask without the testmod namespace; with no argument,
        // fire_mask is used.
        String name = args.length > 0 ? args[0] : "fire_mask";
        Item mask = ForgeRegistries.ITEMS.getValue(new ResourceLocation("testmod", name));
        ItemStack stack = new ItemStack(mask);
        // Prints what equip returns after putting the mask into the player's curios inventory;
        // orElseThrow fails if the player has none.
        System.out.println("Wearing " + name + ": " + CuriosApi.getCuriosInventory(player).resolve().orElseThrow().equip(stack));

        // The press only counts a click; the ten ticks let it reach the server and let the active
        // mask run for a while before results are read.
        client.pressKey(GLFW.GLFW_KEY_K);
        server.runTicks(10);
        print(player, client);
        List<Component> tooltip = new ArrayList<>();
        // Builds the tooltip against the client's level, whose game time follows the server's.
        mask.m_7373_(stack, client.f_91073_, tooltip, null);
        tooltip.forEach(line -> System.out.println("Tooltip: " + line.getString()));
        server.level.particles.forEach(particles -> System.out.println("Particles: " + particles));
        HumanoidModel<ServerPlayer> model = new HumanoidModel<>();
        // The render layer parent hands back the model above, and the buffer source returns the
        // render type itself as the consumer, so the head part records the texture instead of
        // drawing it.
        CuriosRendererRegistry.getRenderer(mask).orElseThrow().render(stack, new SlotContext("head", player, 0), null,
                () -> model, type -> () -> type, 0, 0, 0, 0, 0, 0, 0);
        System.out.println("Drawn on the head: " + model.f_102808_.drawn);

        // A second press cancels the active mask, and one tick is enough for the cancel and its
        // cooldown message.
        client.pressKey(GLFW.GLFW_KEY_K);
        server.runTicks(1);
        print(player, client);
    }

    /**
     * Prints and then clears the action-bar messages, so each call shows only those sent since the
     * last one, then prints every HUD line, including the recorded fill rectangles.
     */
    private static void print(ServerPlayer player, Minecraft client) {
        player.messages.forEach(message -> System.out.println("Action bar: " + message.getString()));
        player.messages.clear();
        client.renderGui().drawn.forEach(line -> System.out.println("HUD: " + line));
    }
}
