// Stand-in for Minecraft's VertexConsumer: a buffer that draws with one render type.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.RenderType;

public interface VertexConsumer {
    RenderType renderType();
}
