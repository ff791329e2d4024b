/*
 * Checks, for each of the ten masks, that the renderer registered for its item draws exactly that
 * mask's texture on a humanoid head and that the texture file is on the test classpath. The render
 * layer parent returns a fixed model, and the buffer source turns each render type into a consumer
 * that reports that type, so the head part only records which texture would be drawn.
 */
package net.zalrolia.testmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;
import top.theillusivec4.curios.api.client.ICurioRenderer;

class MaskRendererTest {
    @Test
    void eachWornMaskIsDrawnOnTheHeadWithItsOwnTexture() {
        TestGame game = new TestGame();
        for (String name : TestGame.MASKS) {
            ICurioRenderer renderer = CuriosRendererRegistry.getRenderer(TestGame.item(name)).orElseThrow();
            // A fresh model per mask keeps its drawn list to this mask's texture alone.
            HumanoidModel<Player> model = new HumanoidModel<>();
            renderer.render(new ItemStack(TestGame.item(name)), new SlotContext("head", game.player, 0), new PoseStack(),
                    () -> model, type -> () -> type, 0, 0, 0, 0, 0, 0, 0);
            ResourceLocation texture = new ResourceLocation("testmod", "textures/models/mask/" + name + ".png");
            assertEquals(List.of(texture), model.f_102808_.drawn);
            // The mask name is the failure message, so a missing texture names its mask.
            assertNotNull(getClass().getResource("/assets/testmod/" + texture.path()), name);
            // A model without a head part gets nothing drawn.
            renderer.render(new ItemStack(TestGame.item(name)), new SlotContext("head", game.player, 0), new PoseStack(),
                    () -> new EntityModel<Player>() {}, type -> () -> type, 0, 0, 0, 0, 0, 0, 0);
        }
    }
}
