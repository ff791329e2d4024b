/*
 * Drains mana from a hurt entity when a server player wearing the void mask curio damages it, then
 * passes HEAL_AMOUNT to that player. onLivingHurt runs for each LivingHurtEvent and returns at the
 * first failed check: the side test, self-damage, a source that is not a ServerPlayer, no mask
 * (via isWearingVoidMask), no MagicData, no mana, or the cooldown. The last steal tick is kept in
 * the attacker's persistent data under "VoidStealCooldown", shared by all of that player's hits.
 */
package net.zalrolia.testmod;

import io.redspace.ironsspellbooks.api.magic.MagicData;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;

@Mod.EventBusSubscriber(modid = "testmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class VoidMaskHandler {
    /**
     * Caps mana taken per hit, so a target with 12 mana loses 12 and one with 50 loses 20.
     */
    private static final float MANA_STEAL = 20.0f;
    private static final float HEAL_AMOUNT = 1.0f;
    /**
     * Minimum tick gap between two steals by the same attacker.
     */
    private static final long STEAL_COOLDOWN_TICKS = 10;

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        System.out.println("[VOID] === Event fired ===");
        System.out.println("[VOID] Entity: " + event.getEntity().m_7755_().getString());
        System.out.println("[VOID] Source entity: " + event.getSource().m_7639_());

        if (event.getEntity().m_9236_().m_5776_()) {
            System.out.println("[VOID] Client side, skipping");
            return;
        }

        // Same object as the damage source's entity means the entity hurt itself.
        if (event.getEntity() == event.getSource().m_7639_()) {
            System.out.println("[VOID] Self-damage, skipping");
            return;
        }

        Entity source = event.getSource().m_7639_();
        if (!(source instanceof ServerPlayer attacker)) {
            System.out.println("[VOID] Source is not ServerPlayer");
            return;
        }

        System.out.println("[VOID] Attacker: " + attacker.m_7755_().getString());

        if (!isWearingVoidMask(attacker)) {
            System.out.println("[VOID] No void mask worn");
            return;
        }

        System.out.println("[VOID] Void mask detected!");

        LivingEntity target = event.getEntity();
        MagicData targetMagic = MagicData.getPlayerMagicData(target);

        if (targetMagic == null) {
            System.out.println("[VOID] Target has no MagicData");
            return;
        }

        float currentMana = targetMagic.getMana();
        System.out.println("[VOID] Target mana: " + currentMana);

        if (currentMana <= 0) {
            System.out.println("[VOID] Target has no mana");
            return;
        }

        long lastSteal = attacker.getPersistentData().m_128454_("VoidStealCooldown");
        long now = attacker.m_9236_().m_46467_();

        // With a stored tick of 100, a hit at 105 is rejected (5 < 10) and a hit at 110 passes.
        if (now - lastSteal < STEAL_COOLDOWN_TICKS) {
            System.out.println("[VOID] On cooldown");
            return;
        }

        // Written only after every earlier check passes, so rejected hits never restart the
        // cooldown.
        attacker.getPersistentData().m_128356_("VoidStealCooldown", now);

        // Taking the smaller value keeps the target's mana from dropping below zero.
        float stolen = Math.min(MANA_STEAL, currentMana);
        targetMagic.setMana(currentMana - stolen);

        attacker.m_5634_(HEAL_AMOUNT);

        System.out.println("[VOID] SUCCESS! Stolen " + stolen + " mana");

        // Two bursts: 8 particles at the target's mid height and 4 one unit above the attacker.
        if (attacker.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                    ParticleTypes.f_123760_,
                    target.m_20185_(),
                    target.m_20186_() + target.m_20206_() / 2.0,
                    target.m_20189_(),
                    8,
                    0.3, 0.3, 0.3,
                    0.15
            );

            serverLevel.m_8767_(
                    ParticleTypes.f_123746_,
                    attacker.m_20185_(),
                    attacker.m_20186_() + 1.0,
                    attacker.m_20189_(),
                    4,
                    0.3, 0.3, 0.3,
                    0.02
            );
        }

        // The int cast truncates, so 12.7 stolen shows as 12.
        attacker.m_5661_(
                Component.m_237113_("Украдено маны: " + (int)stolen),
                true
        );
    }

    /**
     * An empty Curios inventory or no matching curio both yield false.
     */
    private static boolean isWearingVoidMask(ServerPlayer player) {
        boolean found = CuriosApi.getCuriosInventory(player)
                .resolve()
                .flatMap(handler -> handler.findFirstCurio(ItemRegistry.VOID_MASK.get()))
                .isPresent();

        System.out.println("[VOID] isWearingVoidMask check: " + found);
        return found;
    }
}
