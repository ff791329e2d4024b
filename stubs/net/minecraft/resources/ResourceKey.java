// Stand-in for Minecraft's ResourceKey, here only as a registry's key, which leads to the registry.
package net.minecraft.resources;

import net.minecraftforge.registries.IForgeRegistry;

public class ResourceKey<T> {
    public final IForgeRegistry<?> registry;

    public ResourceKey(IForgeRegistry<?> registry) { this.registry = registry; }
}
