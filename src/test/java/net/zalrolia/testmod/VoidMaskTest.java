/*
 * Covers the void mask, whose stats apply as soon as it is worn and whose wearer steals mana from
 * a player it hits. Each test gets a new TestGame plus a second player, Alex, on the same server,
 * used as the target. The target's mana starts at its max of 100.
 */
package net.zalrolia.testmod;

import static io.redspace.ironsspellbooks.api.registry.AttributeRegistry.MAX_MANA;
import static io.redspace.ironsspellbooks.api.registry.AttributeRegistry.SPELL_RESIST;
import static net.zalrolia.testmod.TestGame.value;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import java.util.List;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.Test;

class VoidMaskTest {
    private final TestGame game = new TestGame();
    private final ServerPlayer target = game.server.join("Alex");

    private List<Double> resistAndMaxMana() { return List.of(value(game.player, SPELL_RESIST), value(game.player, MAX_MANA)); }

    @Test
    void theVoidMaskWornAddsItsStatsAndTakingItOffRemovesThem() {
        game.wear("void_mask");
        // With the void mask worn, spell resist rises from 1.0 to 2.75 and max mana drops by 800,
        // from 100 to -700.
        assertEquals(List.of(2.75, -700.0), resistAndMaxMana());
        TestGame.curios(game.player).unequip("head");
        assertEquals(List.of(1.0, 100.0), resistAndMaxMana());
        game.wear("fire_mask");
        // The fire mask worn without pressing K changes neither value.
        assertEquals(List.of(1.0, 100.0), resistAndMaxMana());
    }

    @Test
    void aHitStealsManaOncePerTenTicks() {
        game.wear("void_mask");
        game.server.runTicks(10);
        // The attacker and the target stand one block apart.
        game.player.m_6034_(5, 64, 5);
        target.m_6034_(6, 64, 5);
        game.player.m_21153_(10);
        MagicData mana = MagicData.getPlayerMagicData(target);
        target.m_6469_(new DamageSource(game.player), 1);
        // One hit takes 20 mana: 100 falls to 80, the attacker's m_21223_ value rises from 10 to
        // 11 and the message reports 20.
        assertEquals(80, mana.getMana());
        assertEquals(11, game.player.m_21223_());
        assertEquals("Украдено маны: 20", game.lastMessage());
        // Eight particles appear at the target's mid-height and four at the attacker, one block
        // above its position.
        assertEquals(List.of(new ServerLevel.Particles(ParticleTypes.f_123760_, 6, 64 + target.m_20206_() / 2.0, 5, 8), new ServerLevel.Particles(ParticleTypes.f_123746_, 5, 65, 5, 4)),
                game.server.level.particles);

        game.server.runTicks(9);
        target.m_6469_(new DamageSource(game.player), 1);
        // Nine ticks after a steal, another hit takes nothing; after ten ticks a hit steals again.
        assertEquals(80, mana.getMana());
        game.server.runTicks(1);
        mana.setMana(12);
        target.m_6469_(new DamageSource(game.player), 1);
        // Only 12 mana is left, so the steal is capped at 12 and the mana ends at 0.
        assertEquals(0, mana.getMana());
        assertEquals("Украдено маны: 12", game.lastMessage());
    }

    @Test
    void nothingIsStolenWithoutMaskMagicDataManaOrAnotherAttacker() {
        game.server.runTicks(10);
        MagicData mana = MagicData.getPlayerMagicData(target);
        target.m_6469_(new DamageSource(game.player), 1);
        game.wear("void_mask");
        // A non-player target has no MagicData, so there is nothing to take.
        new LivingEntity(game.server.level, "Zombie").m_6469_(new DamageSource(game.player), 1);
        game.player.m_6469_(new DamageSource(game.player), 1);
        mana.setMana(0);
        target.m_6469_(new DamageSource(game.player), 1);
        assertTrue(game.player.messages.isEmpty());
        mana.setMana(50);
        target.m_6469_(new DamageSource(game.player), 1);
        // The refused hits fall in the same tick as this one, so refusals do not start the
        // ten-tick wait; 50 drops by 20 to 30.
        assertEquals(30, mana.getMana());
    }
}
