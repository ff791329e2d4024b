// Stand-in for FML's mod loading: starts a mod from its compiled classes and resources as FML starts a mod jar.
package net.minecraftforge.fml;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.network.chat.MutableComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.registries.RegisterEvent;
import top.theillusivec4.curios.api.CuriosApi;

public class ModLoader {
    /** Loads the mod in a jar or a folder of compiled classes; its classes must be on the class path. */
    public static void load(Path modFile, Dist dist) throws IOException, ReflectiveOperationException {
        FMLEnvironment.dist = dist;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        AttributeRegistry.ATTRIBUTES.register(modBus); // what Iron's Spells does for itself
        Path root = Files.isDirectory(modFile) ? modFile : FileSystems.newFileSystem(modFile).getPath("/");
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString();
                if (name.endsWith(".class")) {
                    classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, ModLoader.class.getClassLoader()));
                } else if (name.matches("assets/[^/]+/lang/en_us\\.json")) {
                    json(file).entrySet().forEach(entry -> MutableComponent.LANG.put(entry.getKey(), entry.getValue().getAsString()));
                } else if (name.matches("data/[^/]+/curios/entities/.+\\.json")) {
                    JsonObject entities = json(file);
                    if (strings(entities, "entities").contains("player")) CuriosApi.PLAYER_SLOTS.addAll(strings(entities, "slots"));
                } else if (name.matches("data/curios/tags/items/.+\\.json")) {
                    String slot = file.getFileName().toString().replace(".json", "");
                    CuriosApi.SLOT_TAGS.computeIfAbsent(slot, key -> new HashSet<>()).addAll(strings(json(file), "values"));
                }
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class)) type.getDeclaredConstructor().newInstance();
        }
        // RegisterEvent is posted once for all registries together and FMLCommonSetupEvent not at
        // all; Forge posts one RegisterEvent per registry and runs common setup.
        modBus.post(new RegisterEvent());
        if (dist.isClient()) {
            modBus.post(new FMLClientSetupEvent());
            modBus.post(new RegisterKeyMappingsEvent());
        }
    }

    private static JsonObject json(Path file) throws IOException { return JsonParser.parseString(Files.readString(file)).getAsJsonObject(); }

    private static List<String> strings(JsonObject json, String key) { return json.getAsJsonArray(key).asList().stream().map(JsonElement::getAsString).toList(); }
}
