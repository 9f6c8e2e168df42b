// Stand-in for Minecraft's LocalPlayer: the client's view of its player. It shows the same
// Inventory object as the ServerPlayer, standing in for slot sync.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    private final Minecraft minecraft;
    private final ServerPlayer serverPlayer;

    public LocalPlayer(Minecraft minecraft, ServerPlayer serverPlayer) {
        super(new Level(true), new GameProfile(serverPlayer.m_20148_(), serverPlayer.m_7755_().getString()), serverPlayer.m_150109_());
        this.minecraft = minecraft;
        this.serverPlayer = serverPlayer;
    }

    /** The player this client sends as. */
    public ServerPlayer getServerPlayer() { return serverPlayer; }

    /** A sound only this client hears. */
    public void m_5496_(SoundEvent sound, float volume, float pitch) { serverPlayer.hear(sound); }

    /** Closes the menu on the server and here. */
    @Override
    public void m_6915_() {
        serverPlayer.doCloseContainer();
        clientSideCloseContainer();
    }

    public void clientSideCloseContainer() {
        super.m_6915_();
        minecraft.f_91080_ = null;
    }
}
