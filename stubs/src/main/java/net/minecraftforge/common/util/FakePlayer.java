// Stand-in for Forge's FakePlayer: a ServerPlayer that no client backs, outside the player list,
// that drops the messages sent to it.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class FakePlayer extends ServerPlayer {
    public FakePlayer(ServerLevel level, GameProfile profile) { super(level.getServer(), level, profile); }

    @Override
    public void m_213846_(Component message) { }
}
