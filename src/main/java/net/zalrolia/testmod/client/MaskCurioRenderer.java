/*
 * Holds one fixed texture per mask, built from the name given at construction, and on each render
 * call asks the parent for its current model. When that model is humanoid, it gets a buffer for a
 * render type made from the texture and draws only the head part into it, so the mask follows the
 * head's pose. Other models get nothing.
 */
package net.zalrolia.testmod.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

/**
 * Draws a worn mask as the wearer's head part with the mask's own texture,
 * testmod:textures/models/mask/<name>.png.
 */
public class MaskCurioRenderer implements ICurioRenderer {

    private final ResourceLocation texture;

    public MaskCurioRenderer(String name) {
        // For example, the name fire_mask gives testmod:textures/models/mask/fire_mask.png. The
        // name is used as given, with no check that the file exists.
        this.texture = new ResourceLocation("testmod", "textures/models/mask/" + name + ".png");
    }

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext, PoseStack matrixStack,
            RenderLayerParent<T, M> renderLayerParent, MultiBufferSource renderTypeBuffer, int light, float limbSwing,
            float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Only humanoid models have a head part to draw the mask on.
        if (renderLayerParent.m_117386_() instanceof HumanoidModel<?> model) {
            VertexConsumer consumer = renderTypeBuffer.m_6299_(RenderType.m_110458_(texture));
            model.f_102808_.m_104301_(matrixStack, consumer, light, OverlayTexture.f_118083_);
        }
    }
}
