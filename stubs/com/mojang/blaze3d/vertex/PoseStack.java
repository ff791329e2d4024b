// Stand-in for Minecraft's PoseStack: the renderer's transform stack, which the stand-in renderer does not use.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
