// Stand-in for Iron's Spells' MagicData: a player's mana, which starts at the player's max mana; other entities have none.
package io.redspace.ironsspellbooks.api.magic;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class MagicData {
    private static final Map<LivingEntity, MagicData> PLAYERS = new WeakHashMap<>();
    private float mana;

    private MagicData(float mana) { this.mana = mana; }

    public static MagicData getPlayerMagicData(LivingEntity entity) {
        if (!(entity instanceof Player)) return null;
        return PLAYERS.computeIfAbsent(entity, player -> new MagicData((float) player.m_21051_(AttributeRegistry.MAX_MANA.get()).m_22135_()));
    }

    public float getMana() { return mana; }

    public void setMana(float mana) { this.mana = mana; }
}
