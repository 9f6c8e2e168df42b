/*
 * Provides the container menu behind the card table screen. It holds only the player's own
 * inventory, parked off-screen, and has no game slots. Game state reaches the client through
 * updateData, which passes it to the open CardTableScreen, refreshing game info only on full syncs
 * and the desk on every call.
 */
package com.example.examplemod;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

public class CardTableMenu extends AbstractContainerMenu {

    public CardTableMenu(int id, Inventory inventory) {
        super(ExampleMod.CARD_TABLE_MENU.get(), id);
        layoutPlayerInventory(inventory);
    }

    /**
     * The buffer is ignored, so both constructors build the same 36-slot layout.
     */
    public CardTableMenu(int id, Inventory inventory, FriendlyByteBuf data) {
        this(id, inventory);
    }

    private void layoutPlayerInventory(Inventory playerInventory) {
        // Main Player Inventory, placed off-screen
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Menu slots 0-26 map to inventory indexes 9-35, e.g. i=2, j=8 gives 8+18+9=35;
                // the hotbar follows as menu slots 27-35, holding indexes 0-8.
                this.m_38897_(new Slot(playerInventory, j + i * 9 + 9, -10000, -10000));
            }
        }

        // Hotbar
        for (int k = 0; k < 9; ++k) {
            this.m_38897_(new Slot(playerInventory, k, -10000, -10000));
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_; // No shift-clicking in virtual menu
    }

    @Override
    public boolean m_6875_(Player player) {
        // Returns true for every player, with no distance or block check.
        return true; 
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player); 
    }

    public void updateData(boolean isFullSync, int phase, String landlord, String currentTurn, boolean canPass, List<ItemStack> bottomCards, List<String> playerNames, List<Boolean> playersReady, List<Integer> handCounts, String ownerName, List<ItemStack> playedCards, int lastPlayerIdx, String winnerName) {
        // DistExecutor runs the lambda only on the client dist, so client-only classes stay inside
        // ClientHandler and nothing happens on a dedicated server.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            ClientHandler.updateScreen(isFullSync, phase, landlord, currentTurn, canPass, bottomCards, playerNames, playersReady, handCounts, ownerName, playedCards, lastPlayerIdx, winnerName);
        });
    }

    private static class ClientHandler {
        public static void updateScreen(boolean isFullSync, int phase, String landlord, String currentTurn, boolean canPass, List<ItemStack> bottomCards, List<String> playerNames, List<Boolean> playersReady, List<Integer> handCounts, String ownerName, List<ItemStack> playedCards, int lastPlayerIdx, String winnerName) {
            Minecraft mc = Minecraft.m_91087_();
            // Updates are dropped when mc.f_91080_ is not a CardTableScreen.
            if (mc.f_91080_ instanceof CardTableScreen screen) {
                // Game info refreshes only on a full sync, but the desk and bottom cards refresh
                // on every call.
                if (isFullSync) {
                    screen.updateGameInfo(phase, landlord, currentTurn, canPass, bottomCards, playerNames, playersReady, handCounts, ownerName, winnerName);
                }
                screen.updateDesk(playedCards, lastPlayerIdx, bottomCards);
            }
        }
    }
}
