// Stand-in for Minecraft's Attribute: an id and a default value.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    final double defaultValue;

    public Attribute(String descriptionId, double defaultValue) { this.defaultValue = defaultValue; }
}
