/*
 * Mask curio item in two forms: an elemental form that carries only an id, and a form that carries
 * two attribute and modifier pairs, which CurioAttributeHandler reads through the getters. The
 * elemental form's tooltip shows its lines green or dark gray depending on whether the client
 * timer reports this mask active. On the server, canUnequip refuses removal while
 * MaskActivationManager reports the wearer active and the stored active id matches this mask.
 */
package net.zalrolia.testmod;

import io.redspace.ironsspellbooks.item.curios.CurioBaseItem;

import java.util.List;

import net.zalrolia.testmod.client.ClientMaskTimer;
import net.zalrolia.testmod.server.MaskActivationManager;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.SlotContext;

public class MaskItem extends CurioBaseItem {

    /**
     * Parallel to attributes: modifiers[i] is applied to attributes[i], so both arrays must keep
     * the same length.
     */
    private final AttributeModifier[] modifiers;
    private final Attribute[] attributes;

    private final String maskId; // ID для динамического тултипа

    /**
     * Empty arrays rather than null let the handler's loop run zero times for these masks.
     */
    public MaskItem(Properties properties, String maskId) {
        super(properties);
        this.modifiers = new AttributeModifier[0];
        this.attributes = new Attribute[0];
        this.maskId = maskId;
    }

    public MaskItem(Properties properties, AttributeModifier mod1, Attribute attr1, AttributeModifier mod2, Attribute attr2) {
        super(properties);
        this.modifiers = new AttributeModifier[]{mod1, mod2};
        this.attributes = new Attribute[]{attr1, attr2};
        this.maskId = null;
    }

    /**
     * Only masks with a maskId get the extra lines, always four stat lines plus one status line,
     * and the parent's tooltip is appended after them.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level levelIn, List<Component> tooltips, TooltipFlag flagIn) {
        if (maskId != null) {
            boolean active = false;
            // The distribution check means ClientMaskTimer, which reads Minecraft, is only touched
            // on the client; anywhere else the mask counts as inactive.
            if (FMLEnvironment.dist.isClient()) {
                active = ClientMaskTimer.isActive() && this.maskId.equals(ClientMaskTimer.getMaskId());
            }

            ChatFormatting color = active ? ChatFormatting.GREEN : ChatFormatting.DARK_GRAY;

            tooltips.add(Component.m_237115_("tooltip.testmod.mask.school_power").m_130940_(color));
            tooltips.add(Component.m_237115_("tooltip.testmod.mask.max_mana").m_130940_(color));
            tooltips.add(Component.m_237115_("tooltip.testmod.mask.cooldown").m_130940_(color));
            tooltips.add(Component.m_237115_("tooltip.testmod.mask.mana_regen").m_130940_(color));

            if (active) {
                tooltips.add(Component.m_237110_("tooltip.testmod.mask.active", ClientMaskTimer.getFormattedTime()).m_130940_(ChatFormatting.GOLD));
            } else {
                tooltips.add(Component.m_237115_("tooltip.testmod.mask.inactive").m_130940_(ChatFormatting.YELLOW));
            }
        }
        super.m_7373_(stack, levelIn, tooltips, flagIn);
    }

    public AttributeModifier[] getModifiers() { return modifiers; }
    public Attribute[] getAttributes() { return attributes; }

    @Override
    public boolean canUnequip(SlotContext slotContext, ItemStack stack) {
        if (slotContext.entity() instanceof ServerPlayer player && MaskActivationManager.isActive(player)) {
            String activeMaskId = player.getPersistentData().m_128461_(MaskActivationManager.NBT_ACTIVE_MASK);
            String thisMaskId = MaskActivationManager.getMaskId(stack.m_41720_());

            // Compares the id that MaskActivationManager derives from this stack's item with the
            // string stored under NBT_ACTIVE_MASK. A null id or a different active mask leaves the
            // item removable.
            if (thisMaskId != null && thisMaskId.equals(activeMaskId)) {
                return false;
            }
        }
        return true;
    }
}
