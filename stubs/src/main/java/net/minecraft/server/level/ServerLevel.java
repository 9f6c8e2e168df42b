// Stand-in for Minecraft's ServerLevel: plays sounds to the connected players in it.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    /**
     * Position and volume are ignored here, so every other player in the level hears it, while
     * Minecraft limits the range.
     */
    @Override
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        for (ServerPlayer p : server.m_6846_().getPlayers()) {
            if (p != except && p.m_9236_() == this) p.hear(sound);
        }
    }
}
