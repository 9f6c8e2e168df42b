// Stand-in for Minecraft's integrated server: one level, the connected players and the tick that
// posts the server tick event.
package net.minecraft.server;

import java.util.function.BiConsumer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final ServerLevel overworld = new ServerLevel(this);
    /** Told each chat line and sound a connected player receives, as it comes. */
    public BiConsumer<ServerPlayer, String> receivedListener = (player, line) -> { };

    public PlayerList m_6846_() { return playerList; }

    public ServerLevel overworld() { return overworld; }

    /** One tick: 20 a second. */
    public void tickServer() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
