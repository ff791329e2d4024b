// Stand-in for Forge's DeferredRegister: creates its entries when registration fires on the bus it is attached to.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String namespace;
    private final List<RegistryObject<? extends T>> entries = new ArrayList<>();

    private DeferredRegister(IForgeRegistry<T> registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String namespace) { return new DeferredRegister<>(registry, namespace); }

    @SuppressWarnings("unchecked")
    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String namespace) {
        return new DeferredRegister<>((IForgeRegistry<T>) key.registry, namespace);
    }

    /**
     * A repeated name is accepted here, unlike Forge, which throws.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> factory) {
        RegistryObject<I> entry = new RegistryObject<>(new ResourceLocation(namespace, name), factory);
        entries.add(entry);
        return entry;
    }

    public void register(IEventBus bus) { bus.register(this); }

    /**
     * Runs for any RegisterEvent, unlike Forge, which first checks that the event is for this
     * register's registry.
     */
    @SubscribeEvent
    public void addEntries(RegisterEvent event) {
        for (RegistryObject<? extends T> entry : entries) add(entry);
    }

    private <I extends T> void add(RegistryObject<I> entry) {
        entry.value = entry.factory.get();
        registry.entries.put(entry.id, entry.value);
    }
}
