/*
 * Carries card-table state to the client-side menu in one of two forms, chosen by which
 * constructor builds it: a full snapshot (game state, names, pass flag, played and bottom cards,
 * ready flags, hand counts, owner and winner) or a partial one with only played cards, last player
 * index and bottom cards. encode writes a leading flag, then the fields of that form. decode reads
 * the flag and the same fields in the same order and calls the matching constructor. handle defers
 * the work to the main thread and, on the client only, hands every field plus the flag to
 * updateData on the player's CardTableMenu.
 */
package com.example.examplemod;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class PacketSyncTable {
    /**
     * Set only by the constructors and written first by encode, so decode knows which field layout
     * follows; it is also passed to updateData along with the fields.
     */
    private boolean isFullSync;

    /**
     * A partial packet never sets these, so they keep their initializer values (0, empty strings,
     * false, empty lists).
     */
    public int gameState;
    public String landlordName = "";
    public String currentTurnName = "";
    public boolean canPass = false;
    public String winnerName = "";
    public List<Integer> handCounts = new ArrayList<>();

    /**
     * -1 is the value used when no index is given, as the two-list constructor does.
     */
    public int lastPlayerIdx = -1;
    public List<String> playerNames = new ArrayList<>();

    public List<Boolean> readyStates = new ArrayList<>();
    public String ownerName = "";

    public List<ItemStack> bottomCards;
    public List<ItemStack> playedCards;

    public PacketSyncTable(int state, String lName, String turnName, boolean pass, List<ItemStack> played, int lastIdx, List<ItemStack> bottom, List<String> pNames, List<Boolean> pReadies, List<Integer> hCounts, String owner, String winner) {
        this.isFullSync = true;
        this.gameState = state;
        this.landlordName = lName;
        this.currentTurnName = turnName;
        this.canPass = pass;
        this.playedCards = played;
        this.lastPlayerIdx = lastIdx;
        this.bottomCards = bottom;
        this.playerNames = pNames;
        this.readyStates = pReadies;
        this.handCounts = hCounts;
        this.ownerName = owner;
        this.winnerName = winner;
    }

    /**
     * Partial form: the game-state, name and count fields stay at their defaults.
     */
    public PacketSyncTable(List<ItemStack> playedCards, int lastIdx, List<ItemStack> bottomCards) {
        this.isFullSync = false;
        this.playedCards = playedCards;
        this.lastPlayerIdx = lastIdx;
        this.bottomCards = bottomCards;
    }

    public PacketSyncTable(List<ItemStack> playedCards, List<ItemStack> bottomCards) {
        // Delegates with -1 as the last player index.
        this(playedCards, -1, bottomCards);
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeBoolean(this.isFullSync);

        // The full layout writes winnerName right after canPass although the constructor takes it
        // last, so decode must read it in that same wire position.
        if (this.isFullSync) {
            buf.writeInt(gameState);
            buf.m_130070_(landlordName);
            buf.m_130070_(currentTurnName);
            buf.writeBoolean(canPass);
            buf.m_130070_(winnerName);
            // Each list is written through m_236828_ with a per-element writer and read back in
            // decode by m_236838_ with the matching reader, so element types and order must line
            // up between the two methods.
            buf.m_236828_(playedCards, (out, stack) -> out.m_130055_(stack));
            buf.writeInt(lastPlayerIdx);
            buf.m_236828_(bottomCards, (out, stack) -> out.m_130055_(stack));
            buf.m_236828_(playerNames, (out, name) -> out.m_130070_(name));
            buf.m_236828_(readyStates, (out, ready) -> out.writeBoolean(ready));
            buf.m_236828_(handCounts, (out, count) -> out.writeInt(count));
            buf.m_130070_(ownerName);

        } else {
            // Partial layout: the same three fields, in the same order, that the partial branch of
            // decode reads.
            buf.m_236828_(playedCards, (out, stack) -> out.m_130055_(stack));
            buf.writeInt(lastPlayerIdx);
            buf.m_236828_(bottomCards, (out, stack) -> out.m_130055_(stack));
        }
    }

    public static PacketSyncTable decode(FriendlyByteBuf buf) {
        boolean isFullSync = buf.readBoolean();

        if (isFullSync) {
            int state = buf.readInt();
            String lName = buf.m_130277_();
            String turnName = buf.m_130277_();
            boolean pass = buf.readBoolean();
            // Read fifth to mirror encode, then passed as the constructor's final argument.
            String winner = buf.m_130277_();
            List<ItemStack> played = buf.m_236838_(ArrayList::new, in -> in.m_130267_());
            int lastIdx = buf.readInt();
            List<ItemStack> bottom = buf.m_236838_(ArrayList::new, in -> in.m_130267_());
            List<String> pNames = buf.m_236838_(ArrayList::new, in -> in.m_130277_());
            List<Boolean> pReadies = buf.m_236838_(ArrayList::new, in -> in.readBoolean());
            List<Integer> hCounts = buf.m_236838_(ArrayList::new, in -> in.readInt());
            String owner = buf.m_130277_();

            return new PacketSyncTable(state, lName, turnName, pass, played, lastIdx, bottom, pNames, pReadies, hCounts, owner, winner);
        } else {
            List<ItemStack> played = buf.m_236838_(ArrayList::new, in -> in.m_130267_());
            int lastIdx = buf.readInt();
            List<ItemStack> bottom = buf.m_236838_(ArrayList::new, in -> in.m_130267_());
            return new PacketSyncTable(played, lastIdx, bottom);
        }
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        // enqueueWork runs the lambda later on the main thread rather than the network thread, and
        // DistExecutor runs it only on the client, so a dedicated server never reaches the client
        // classes.
        context.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientHandler.handle(this)));
        // Marks the packet handled at once, before the queued work has run.
        context.get().setPacketHandled(true);
    }

    /**
     * Keeps the references to client-only classes inside a nested class reached only through the
     * Dist.CLIENT branch above.
     */
    private static class ClientHandler {
        public static void handle(PacketSyncTable msg) {
            Minecraft mc = Minecraft.m_91087_();
            LocalPlayer player = mc.f_91074_;
            // With no local player, or when that field does not hold a CardTableMenu, the packet
            // has no effect.
            if (player != null && player.f_36096_ instanceof CardTableMenu menu) {
                menu.updateData(msg.isFullSync, msg.gameState, msg.landlordName, msg.currentTurnName, msg.canPass, msg.bottomCards, msg.playerNames, msg.readyStates, msg.handCounts, msg.ownerName, msg.playedCards, msg.lastPlayerIdx, msg.winnerName);
            }
        }
    }
}
