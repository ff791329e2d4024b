// Stand-in for Minecraft's Registry type, named only in registry keys.
package net.minecraft.core;

public interface Registry<T> {
}
