// Stand-in for Minecraft's PlayerList: the connected players, each with its client.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> getPlayers() { return players; }

    /** The online player with this UUID, or null. */
    public ServerPlayer m_11259_(UUID uuid) {
        for (ServerPlayer p : players) if (p.m_20148_().equals(uuid)) return p;
        return null;
    }

    public void placeNewPlayer(ServerPlayer player) {
        players.add(player);
        player.connect(new Minecraft(player));
    }

    public void remove(ServerPlayer player) {
        players.remove(player);
        player.disconnect();
    }
}
