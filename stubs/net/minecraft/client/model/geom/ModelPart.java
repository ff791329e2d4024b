// Stand-in for Minecraft's ModelPart: keeps the textures drawn on it.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

public class ModelPart {
    public final List<ResourceLocation> drawn = new ArrayList<>();

    public void m_104301_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay) {
        // Only records the texture; pose, light and overlay are ignored.
        drawn.add(consumer.renderType().texture);
    }
}
