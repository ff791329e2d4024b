/*
 * Drives mask activation the way a player would: wear a mask in the head curio slot, press K for
 * one tick, then read attributes, persistent data, sounds, action-bar messages, the client timer,
 * HUD lines, tooltips and particles. JUnit makes a new instance for each test, so each test starts
 * from a fresh TestGame with a new world and a client that has left and rejoined. Times are in
 * ticks at 20 a second, so 6000 ticks is the five-minute effect and 3000 ticks the 2:30 cooldown.
 */
package net.zalrolia.testmod;

import static io.redspace.ironsspellbooks.api.registry.AttributeRegistry.COOLDOWN_REDUCTION;
import static io.redspace.ironsspellbooks.api.registry.AttributeRegistry.FIRE_SPELL_POWER;
import static io.redspace.ironsspellbooks.api.registry.AttributeRegistry.ICE_SPELL_POWER;
import static io.redspace.ironsspellbooks.api.registry.AttributeRegistry.MANA_REGEN;
import static io.redspace.ironsspellbooks.api.registry.AttributeRegistry.MAX_MANA;
import static net.zalrolia.testmod.TestGame.value;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.zalrolia.testmod.client.ClientMaskTimer;
import net.zalrolia.testmod.server.MaskActivationManager;
import org.junit.jupiter.api.Test;

class MaskActivationTest {
    private final TestGame game = new TestGame();

    /**
     * Reads fire spell power, max mana, cooldown reduction and mana regen in that order, so the
     * lists compare position by position.
     */
    private List<Double> stats() {
        return List.of(value(game.player, FIRE_SPELL_POWER), value(game.player, MAX_MANA), value(game.player, COOLDOWN_REDUCTION), value(game.player, MANA_REGEN));
    }

    /**
     * The registry defaults, which are what the player has with no active mask.
     */
    private void assertBaseStats() { assertEquals(List.of(1.0, 100.0, 1.0, 1.0), stats()); }

    @Test
    void kWithAnElementalMaskWornActivatesIt() {
        game.wear("fire_mask");
        game.pressK();
        // With the fire mask active, 1.0 plus 30% gives 1.3, 100 plus 500 gives 600, 1.0 plus 25%
        // gives 1.25 and 1.0 plus 30% gives 1.3.
        assertEquals(List.of(1.3, 600.0, 1.25, 1.3), stats());
        // Only the worn mask's school gains power, so ice stays at its default.
        assertEquals(1.0, value(game.player, ICE_SPELL_POWER));
        assertEquals(game.server.level.gameTime + 6000, game.player.getPersistentData().m_128454_(MaskActivationManager.NBT_END_TIME));
        assertEquals("fire", game.player.getPersistentData().m_128461_(MaskActivationManager.NBT_ACTIVE_MASK));
        assertEquals(List.of(SoundEvents.f_11705_), game.server.level.sounds);
        assertEquals("Маска активирована на 5 минут!", game.lastMessage());
        assertTrue(ClientMaskTimer.isActive());
        assertEquals("fire", ClientMaskTimer.getMaskId());
    }

    @Test
    void kAgainCancelsIntoACooldownThatRefusesK() {
        game.pressK();
        // With nothing worn, K gives only the refusal message.
        assertEquals("Наденьте маску в слот!", game.lastMessage());
        game.wear("ice_mask");
        game.pressK();
        // The first press activates the ice mask and the second cancels it.
        game.pressK();
        assertBaseStats();
        assertEquals(1.0, value(game.player, ICE_SPELL_POWER));
        // The cooldown end is the game time after the cancelling tick plus 3000 ticks, which the
        // message shows as 2:30.
        assertEquals(game.server.level.gameTime + 3000, game.player.getPersistentData().m_128454_(MaskActivationManager.NBT_COOLDOWN_END));
        assertEquals("Маска отменена. Перезарядка: 2:30", game.lastMessage());
        game.pressK();
        // One tick later 2999 ticks remain, which is 149.95 seconds, shown as 2:29, so partial
        // seconds are dropped.
        assertEquals("Перезарядка: 2:29", game.lastMessage());
        assertFalse(MaskActivationManager.isActive(game.player));
    }

    @Test
    void theEffectEndsAtExpiryOnDeathAndWhenTheMaskIsRemoved() {
        game.wear("fire_mask");
        game.pressK();
        // At 5999 of the 6000 ticks the effect still holds, and the next tick ends it.
        game.server.runTicks(5999);
        assertTrue(MaskActivationManager.isActive(game.player));
        game.server.runTicks(1);
        assertEquals("Действие маски закончилось.", game.lastMessage());
        assertBaseStats();
        // Running out does not start a cooldown, so K works again at once.
        assertFalse(MaskActivationManager.isOnCooldown(game.player));

        game.pressK();
        // A 100-point hit with no attacker ends the active effect and restores the stats.
        game.player.m_6469_(new DamageSource(null), 100);
        assertFalse(MaskActivationManager.isActive(game.player));
        assertBaseStats();

        game.pressK();
        // While the effect is active, the mask cannot be unequipped.
        assertFalse(TestGame.curios(game.player).unequip("head"));
        // remove empties the slot without that check, and on the next tick the effect is dropped
        // because no mask is worn.
        TestGame.curios(game.player).remove("head");
        game.server.runTicks(1);
        assertFalse(MaskActivationManager.isActive(game.player));
        assertBaseStats();
        game.wear("fire_mask");
        // With no active effect, a worn mask can be taken off again.
        assertTrue(TestGame.curios(game.player).unequip("head"));
    }

    @Test
    void particlesFollowTheActiveMaskEverySecondTick() {
        game.wear("fire_mask");
        game.server.runTicks(4);
        ServerLevel level = game.server.level;
        // Wearing a mask alone spawns no particles.
        assertTrue(level.particles.isEmpty());
        game.pressK();
        // Drops anything spawned on the activation tick, so only the next four ticks count: two
        // spawns, each with both types, one every second tick.
        level.particles.clear();
        game.server.runTicks(4);
        assertEquals(List.of(ParticleTypes.f_123744_, ParticleTypes.f_175834_, ParticleTypes.f_123744_, ParticleTypes.f_175834_),
                level.particles.stream().map(ServerLevel.Particles::type).toList());
    }

    @Test
    void hudShowsTheTimerThenTheCooldown() {
        // hud drops fill rectangles, so an empty list means no text was drawn.
        assertEquals(List.of(), game.hud());
        game.wear("fire_mask");
        game.pressK();
        assertEquals(List.of("Маска: 5:00"), game.hud());
        game.pressK();
        // Cancelling swaps the timer line for the cooldown line.
        assertEquals(List.of("Откат: 2:30"), game.hud());
    }

    @Test
    void tooltipIsGreenWithTheTimeOnlyForTheActiveMask() {
        ItemStack fire = game.wear("fire_mask");
        assertTooltip(fire, ChatFormatting.DARK_GRAY, "Inactive");
        game.pressK();
        assertTooltip(fire, ChatFormatting.GREEN, "Active: 5:00 left");
        // An ice mask stack that is not worn stays inactive while the fire mask is active.
        assertTooltip(new ItemStack(TestGame.item("ice_mask")), ChatFormatting.DARK_GRAY, "Inactive");
    }

    private void assertTooltip(ItemStack stack, ChatFormatting color, String status) {
        List<Component> lines = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, game.client.f_91073_, lines, null);
        assertEquals(List.of("+30% spell power of the mask's school", "+500 max mana", "+25% cooldown reduction", "+30% mana regeneration", status),
                TestGame.strings(lines));
        // Only the four stat lines are checked for colour; the status line is not.
        lines.subList(0, 4).forEach(line -> assertEquals(color, ((MutableComponent) line).color));
    }

    @Test
    void leavingTheWorldClearsTheClientTimer() {
        game.wear("fire_mask");
        game.pressK();
        // Leaving posts the logging-out event, which clears the client timer, and joining again
        // does not restore it.
        game.client.leave();
        game.client.join(game.player);
        assertFalse(ClientMaskTimer.isActive());
        assertEquals("", ClientMaskTimer.getMaskId());
    }
}
