// Stand-in for Minecraft's Level: its side, its game time and the sounds played in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import org.jetbrains.annotations.Nullable;

public abstract class Level {
    private final boolean clientSide;
    public long gameTime;
    public final List<SoundEvent> sounds = new ArrayList<>();

    protected Level(boolean clientSide) { this.clientSide = clientSide; }

    public boolean m_5776_() { return clientSide; }

    public long m_46467_() { return gameTime; }

    /**
     * Only the sound is kept here; Minecraft's level plays it at the given position.
     */
    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }
}
