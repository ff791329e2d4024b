// Stand-in for the Curios API: players' curios inventories, with the slots and slot tags that data files give.
package top.theillusivec4.curios.api;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;
import top.theillusivec4.curios.api.event.CurioAttributeModifierEvent;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

/**
 * Only players get an inventory here, unlike Curios, where other entities can have curios slots
 * too.
 */
public class CuriosApi {
    public static final Set<String> PLAYER_SLOTS = new LinkedHashSet<>();
    public static final Map<String, Set<String>> SLOT_TAGS = new HashMap<>();
    /**
     * Inventories are kept per entity object and start empty, unlike Curios, which saves them with
     * the entity.
     */
    private static final Map<LivingEntity, Inventory> INVENTORIES = new WeakHashMap<>();

    public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        return new LazyOptional<>(entity instanceof Player ? INVENTORIES.computeIfAbsent(entity, Inventory::new) : null);
    }

    private static class Inventory implements ICuriosItemHandler {
        private final LivingEntity wearer;
        private final Map<String, ItemStack> slots = new LinkedHashMap<>();

        Inventory(LivingEntity wearer) {
            this.wearer = wearer;
            PLAYER_SLOTS.forEach(slot -> slots.put(slot, null));
        }

        @Override
        public Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter) {
            return slots.entrySet().stream().filter(entry -> entry.getValue() != null && filter.test(entry.getValue()))
                    .map(entry -> new SlotResult(context(entry.getKey()), entry.getValue())).findFirst();
        }

        @Override
        public boolean equip(ItemStack stack) {
            String id = String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
            for (String slot : slots.keySet()) {
                if (slots.get(slot) == null && SLOT_TAGS.getOrDefault(slot, Set.of()).contains(id)) {
                    slots.put(slot, stack);
                    modifiers(slot, stack).forEach(entry -> wearer.m_21051_(entry.getKey()).m_22125_(entry.getValue()));
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean unequip(String slot) {
            ItemStack stack = slots.get(slot);
            if (stack == null || stack.m_41720_() instanceof ICurioItem curio && !curio.canUnequip(context(slot), stack)) return false;
            remove(slot);
            return true;
        }

        @Override
        public void remove(String slot) {
            ItemStack stack = slots.put(slot, null);
            if (stack != null) modifiers(slot, stack).forEach(entry -> wearer.m_21051_(entry.getKey()).m_22120_(entry.getValue().m_22209_()));
        }

        /**
         * The index is always 0 because each slot type holds one stack here, while Curios can give
         * a type several slots.
         */
        private SlotContext context(String slot) { return new SlotContext(slot, wearer, 0); }

        private List<Map.Entry<Attribute, AttributeModifier>> modifiers(String slot, ItemStack stack) {
            CurioAttributeModifierEvent event = new CurioAttributeModifierEvent(stack, UUID.nameUUIDFromBytes((slot + 0).getBytes()));
            MinecraftForge.EVENT_BUS.post(event);
            return event.modifiers;
        }
    }
}
