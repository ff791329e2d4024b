// Stand-in for Forge's IForgeRegistry: entries by id, in registration order.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

/**
 * A class with a public map, where Forge's is an interface.
 */
public class IForgeRegistry<V> {
    public final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public V getValue(ResourceLocation id) { return entries.get(id); }

    public ResourceLocation getKey(V value) {
        return entries.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
