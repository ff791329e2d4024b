// Stand-in for Minecraft's SoundEvent, known by its field name.
package net.minecraft.sounds;

public record SoundEvent(String name) {
}
