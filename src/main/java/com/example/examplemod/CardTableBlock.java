/*
 * Defines the card table block. Using it on the server joins the player to the shared game, opens
 * the table menu for them and then resends the table state to all players.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class CardTableBlock extends Block {

    public CardTableBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283825_)
                .m_60978_(2.5f));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Joining and opening happen only when level.f_46443_ is false and the player is a
        // ServerPlayer; in every other case nothing runs, yet SUCCESS is still returned.
        if (!level.f_46443_) {
            if (player instanceof ServerPlayer serverPlayer) {
                // Ensure player is in the game when opening the GUI
                GameLogic.joinTable(serverPlayer);
                
                // The provider names the screen and builds a CardTableMenu from the window id and
                // inventory; pos is written as extra data, which the FriendlyByteBuf constructor
                // of CardTableMenu ignores.
                NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
                    @Override
                    public Component m_5446_() {
                        return Component.m_237113_("斗地主牌桌"); // Title in Chinese
                    }

                    @Nullable
                    @Override
                    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
                        // The two-argument constructor gives the same off-screen inventory slots
                        // that the buffer constructor creates, so both sides build matching slot
                        // layouts.
                        return new CardTableMenu(id, inventory);
                    }
                }, pos);
                // The join's sync reached the client before this screen was open, so the table is
                // sent again now that the screen can show it.
                GameLogic.syncTableToAll();
            }
        }
        return InteractionResult.SUCCESS;
    }
}
