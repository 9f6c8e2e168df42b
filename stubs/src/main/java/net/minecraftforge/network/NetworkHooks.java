// Stand-in for Forge's NetworkHooks.openScreen: the server builds the menu, the player's client
// builds its own from the menu type and the block position, then opens the bound screen.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        if (player.f_36096_ != player.f_36095_) player.m_6915_();
        int id = player.nextContainerCounter();
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        if (menu == null) return;
        player.f_36096_ = menu;
        Minecraft client = player.getClient();
        if (client == null) return;
        FriendlyByteBuf data = new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(pos);
        client.run(() -> MenuScreens.create(menu.getType(), client, id, provider.m_5446_(), data));
    }
}
