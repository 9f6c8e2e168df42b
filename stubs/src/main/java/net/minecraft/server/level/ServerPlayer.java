// Stand-in for Minecraft's ServerPlayer: the server side of a player, with its game mode, the
// chat lines and sounds it received, and the client it is connected from.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();
    /** What this player received: chat text, or "hears <sound id>". */
    public final List<String> received = new ArrayList<>();
    private Minecraft client;
    private boolean disconnected;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile, new Inventory());
        this.f_8924_ = server;
    }

    public void m_213846_(Component message) { receive(message.getString()); }

    public void receive(String line) {
        received.add(line);
        f_8924_.receivedListener.accept(this, line);
    }

    public void hear(SoundEvent sound) { receive("hears " + sound.getLocation()); }

    public boolean m_9232_() { return disconnected; }

    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }

    public boolean m_143403_(GameType gameType) {
        if (f_8941_.gameType == gameType) return false;
        f_8941_.gameType = gameType;
        return true;
    }

    /** The client this player plays from, or null when none backs it. */
    public Minecraft getClient() { return client; }

    public void connect(Minecraft client) { this.client = client; }

    public void disconnect() {
        m_6915_();
        client = null;
        disconnected = true;
    }

    public int nextContainerCounter() { return containerCounter = containerCounter % 100 + 1; }

    /** Closes the open menu here and the screen on the player's client. */
    @Override
    public void m_6915_() {
        if (client != null) client.f_91074_.clientSideCloseContainer();
        doCloseContainer();
    }

    public void doCloseContainer() {
        f_36096_.m_6877_(this);
        super.m_6915_();
    }
}
