// Stand-in for Curios' CurioAttributeModifierEvent: gathers the modifiers a worn stack gives.
package top.theillusivec4.curios.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class CurioAttributeModifierEvent extends Event {
    private final ItemStack stack;
    private final UUID uuid;
    public final List<Map.Entry<Attribute, AttributeModifier>> modifiers = new ArrayList<>();

    public CurioAttributeModifierEvent(ItemStack stack, UUID uuid) {
        this.stack = stack;
        this.uuid = uuid;
    }

    public ItemStack getItemStack() { return stack; }

    public UUID getUuid() { return uuid; }

    public boolean addModifier(Attribute attribute, AttributeModifier modifier) { return modifiers.add(Map.entry(attribute, modifier)); }
}
