// Stand-in for Minecraft's client level: a client copy of the server's level, at the same game time.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final Level serverLevel;

    public ClientLevel(Level serverLevel) {
        super(true);
        this.serverLevel = serverLevel;
    }

    @Override
    public long m_46467_() { return serverLevel.m_46467_(); }
}
