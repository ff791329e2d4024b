// Stand-in for Minecraft's server: one level whose game time rises by one each tick, and the players in it.
package net.minecraft.server;

import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class MinecraftServer {
    public final ServerLevel level = new ServerLevel();
    private final PlayerList playerList = new PlayerList();

    public PlayerList m_6846_() { return playerList; }

    public ServerPlayer join(String name) {
        ServerPlayer player = new ServerPlayer(level, name);
        playerList.m_11314_().add(player);
        return player;
    }

    /**
     * Player and client tick events are posted from this loop; Minecraft's server never posts
     * client tick events.
     */
    public void runTicks(int ticks) {
        for (int i = 0; i < ticks; i++) {
            for (TickEvent.Phase phase : TickEvent.Phase.values()) {
                if (phase == TickEvent.Phase.END) level.gameTime++;
                MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(phase, this));
                for (ServerPlayer player : List.copyOf(playerList.m_11314_())) {
                    MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(phase, player));
                }
                if (FMLEnvironment.dist.isClient()) MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
            }
        }
    }
}
