/*
 * Sets up a playable world for tests: its static block loads the mod once per JVM, then each
 * instance makes a new server with a player named Steve and points the single shared client at
 * that player. Tests act through the helpers, which equip into the curios inventory, press K and
 * run one server tick, and read attribute values, the last action-bar message and HUD text.
 */
package net.zalrolia.testmod;

import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.lwjgl.glfw.GLFW;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

/** The mod loaded once through the loader as a client; each game is a new world whose player the client joins. */
final class TestGame {
    /**
     * Listed in the order the creative tab shows them, which RegistrationTest compares against.
     */
    static final List<String> MASKS = List.of("fire_mask", "ice_mask", "lightning_mask", "holy_mask", "ender_mask",
            "blood_mask", "evocation_mask", "nature_mask", "eldritch_mask", "void_mask");

    static {
        try {
            ModLoader.load(Path.of("target/classes"), Dist.CLIENT);
        } catch (Exception e) {
            // A static block cannot throw a checked exception, so a failed load is wrapped and
            // every later use of this class fails.
            throw new ExceptionInInitializerError(e);
        }
    }

    final Minecraft client = Minecraft.m_91087_();
    final MinecraftServer server = new MinecraftServer();
    final ServerPlayer player = server.join("Steve");

    TestGame() {
        // The client is one shared instance, so it leaves first; that posts the logging-out event
        // and clears state left by an earlier test.
        client.leave();
        client.join(player);
    }

    static Item item(String name) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation("testmod", name)); }

    /**
     * Throws if the entity has no curios inventory.
     */
    static ICuriosItemHandler curios(LivingEntity entity) { return CuriosApi.getCuriosInventory(entity).resolve().orElseThrow(); }

    static double value(LivingEntity entity, RegistryObject<Attribute> attribute) { return entity.m_21051_(attribute.get()).m_22135_(); }

    ItemStack wear(String name) {
        ItemStack stack = new ItemStack(item(name));
        curios(player).equip(stack);
        return stack;
    }

    void pressK() {
        client.pressKey(GLFW.GLFW_KEY_K);
        // One tick is enough for the click to be sent and applied, so tests read results right
        // after.
        server.runTicks(1);
    }

    /**
     * Gives null when no message was sent.
     */
    String lastMessage() { return player.messages.isEmpty() ? null : player.messages.get(player.messages.size() - 1).getString(); }

    /**
     * Drops fill rectangles and keeps only drawn text.
     */
    List<String> hud() { return client.renderGui().drawn.stream().filter(line -> !line.startsWith("fill")).toList(); }

    static List<String> strings(List<Component> lines) { return lines.stream().map(Component::getString).toList(); }
}
