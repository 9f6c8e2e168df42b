/*
 * Runs a three-seat card game for one shared table whose state is held entirely in static fields.
 * Players join or are given bots and ready up. When a game starts, their inventories and game
 * modes are set aside and cards are dealt into inventory slots 9 to 35. Players then bid for
 * landlord and play or pass in turn, and after a win they sit through a timed punishment before
 * everything is restored. Player actions and onTick move gameState (0 waiting, 1 bidding, 2
 * playing, 3 punishment), and most handlers end with syncTableToAll so clients see the new table.
 */
package com.example.examplemod;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.network.PacketDistributor;

public class GameLogic {
    /**
     * Seat order: a player's index here is compared with turnIndex and lastWinnerIndex, seat 0 is
     * sent to clients as the owner, and seat 0 is made landlord when nobody bids.
     */
    public static List<ServerPlayer> tablePlayers = new ArrayList<>();
    /**
     * Ready flags keyed by m_20149_; bots are put in as true, and every flag drops to false when a
     * round is won.
     */
    public static Map<String, Boolean> readyMap = new HashMap<>();

    /**
     * Items taken from real players when a game starts, keyed by UUID; an entry stays until
     * restoreInventory writes it back, so its presence marks a player still owed their items.
     */
    private static final Map<UUID, List<ItemStack>> inventoryBackups = new HashMap<>();
    /**
     * Game mode each player had before the game, put back and removed by restoreInventory.
     */
    private static final Map<UUID, GameType> gameModeBackups = new HashMap<>();

    /**
     * The three cards set aside at the deal; they are copied to the landlord and the list itself
     * is kept, so it can still be sent to clients.
     */
    public static List<ItemStack> currentBottomCards = new ArrayList<>();
    /**
     * Copies of the hand now standing, emptied when both other seats pass.
     */
    public static List<ItemStack> currentPlayedCards = new ArrayList<>();

    public static int gameState = 0;
    public static boolean isGameStarted = false;

    public static ServerPlayer currentLandlord = null;
    public static int turnIndex = 0;
    /**
     * Seat that played the standing hand; when the turn comes back to it, that seat leads freely
     * and may not pass.
     */
    public static int lastWinnerIndex = -1;
    public static PokerRules.HandResult lastHandType = null;
    public static String winnerName = "";
    public static boolean lastLandlordWon = false;

    /**
     * Ticks since the current move began; once past 600 the turn is played out by handleTimeOut.
     */
    public static int timeOutCounter = 0;
    /**
     * Ticks a bot has waited on its turn; it acts once this passes 30.
     */
    public static int botThinkTime = 0;
    /**
     * Counts down in ticks, converted at 20 per shown second, so 140 means 7 s.
     */
    public static int punishmentTimer = 0; // 惩罚计时器

    // --- 加入牌桌 ---
    public static void joinTable(ServerPlayer player) {
        // Drops real players that fail the m_9232_ test; bots stay. If only bots remain, the whole
        // table is reset so bots alone never hold seats. A player back from being offline gets
        // the items a restore kept for them.
        tablePlayers.removeIf(p -> p.m_9232_() && !(p instanceof FakePlayer));
        // Only a newcomer with a saved backup gets it back here; a player already seated keeps
        // playing with dealt cards.
        if (!tablePlayers.contains(player) && inventoryBackups.containsKey(player.m_20148_())) restoreInventory(player);

        boolean hasReal = false;
        for(ServerPlayer p : tablePlayers) if(!(p instanceof FakePlayer)) hasReal = true;
        if(!tablePlayers.isEmpty() && !hasReal) resetGame();

        if (!tablePlayers.contains(player)) {
            // Seats are capped at three; joining is also refused in states 1 and 2 but allowed
            // while waiting or during punishment.
            if (tablePlayers.size() >= 3) {
                player.m_213846_(Component.m_237113_("§c座位已满，无法加入！"));
                return;
            }
            if (gameState != 0 && gameState != 3) {
                player.m_213846_(Component.m_237113_("§c游戏正在进行中！"));
                return;
            }
            tablePlayers.add(player);
            readyMap.put(player.m_20149_(), false);
            syncTableToAll();
        } else {
            // Rejoining an occupied seat only resends the table.
            syncTableToAll();
        }
    }

    // --- 玩家掉线/退出 ---
    public static void handlePlayerQuit(ServerPlayer leaver) {
        if (tablePlayers.contains(leaver)) {
            // Nobody can leave while the punishment runs; the early return keeps them seated and
            // their items held.
            if (gameState == 3) {
                leaver.m_213846_(Component.m_237113_("§c[系统] 惩罚尚未结束，无法退出牌局！"));
                return;
            }
            broadcast("§c玩家 " + leaver.m_7755_().getString() + " 离开了。");

            // Once a game has begun, or a backup exists, items are handed back; otherwise only the
            // same three update calls that restoreInventory ends with are run.
            if (gameState > 0 || inventoryBackups.containsKey(leaver.m_20148_())) {
                restoreInventory(leaver);
            } else {
                leaver.f_36095_.m_38946_(); leaver.f_36096_.m_38946_(); leaver.m_6915_();
            }
            // One player leaving ends the table for everyone: resetGame restores every backed-up
            // player and empties all seats.
            resetGame();
            syncTableToAll();
        }
    }

    // --- 准备 / 重置游戏 ---
    public static void handlePlayerReady(ServerPlayer player) {
        // In state 3 the ready action ends the round, but only after the timer reaches 0; the
        // message rounds seconds down, so 139 ticks shows 6.
        if (gameState == 3) {
            // 检查惩罚计时器
            if (punishmentTimer > 0) {
                player.m_213846_(Component.m_237113_("§c惩罚时间！请反省 " + (punishmentTimer/20) + " 秒！"));
                return;
            }
            resetGame();
            syncTableToAll();
            return;
        }
        if (gameState != 0) return;

        // Toggles, so pressing twice unreadies; a missing entry counts as not ready.
        readyMap.put(player.m_20149_(), !readyMap.getOrDefault(player.m_20149_(), false));

        // The game starts only when all three seats are ready at the same time.
        if (tablePlayers.size() == 3) {
            boolean allReady = true;
            for (ServerPlayer p : tablePlayers) {
                if (!readyMap.getOrDefault(p.m_20149_(), false)) { allReady = false; break; }
            }
            if (allReady) {
                startNewGame();
            }
        }
        syncTableToAll();
    }

    // --- 添加 Bot ---
    public static void addBot(ServerPlayer req) {
        if (tablePlayers.size() >= 3) return;
        // Each bot gets a random UUID and a name numbered by the seat it fills, e.g. Bot_3 when
        // two seats are already taken.
        FakePlayer bot = FakePlayerFactory.get(req.m_284548_(), new GameProfile(UUID.randomUUID(), "Bot_" + (tablePlayers.size() + 1)));
        tablePlayers.add(bot);
        // Bots come ready, so a bot filling the third seat can start the game at once if the
        // humans are ready.
        readyMap.put(bot.m_20149_(), true);
        checkAutoStart();
        syncTableToAll();
    }

    /**
     * Same all-ready test as handlePlayerReady, run after a bot fills a seat.
     */
    private static void checkAutoStart() {
        if (tablePlayers.size() == 3) {
            boolean allReady = true;
            for (ServerPlayer p : tablePlayers) {
                if (!readyMap.getOrDefault(p.m_20149_(), false)) { allReady = false; break; }
            }
            if (allReady) startNewGame();
        }
    }

    // --- 开始游戏 ---
    public static void startNewGame() {
        // Blocks a second start while a round runs; isGameStarted and gameState go back to false
        // and 0 only in resetGame.
        if (tablePlayers.size() != 3 || isGameStarted || gameState != 0) return;
        // Items are saved and cleared before dealing, so dealt cards land in emptied slots and are
        // not mixed with the player's own goods.
        for (ServerPlayer p : tablePlayers) backupInventory(p);

        gameState = 1;
        isGameStarted = true;
        winnerName = "";
        currentLandlord = null;
        currentPlayedCards.clear();
        currentBottomCards.clear();
        lastWinnerIndex = -1;
        lastHandType = null;
        timeOutCounter = 0;

        List<ItemStack> deck = new ArrayList<>();
        addAllCardsToDeck(deck);
        Collections.shuffle(deck);

        // The deck holds 54 cards: three go to the bottom, leaving 51 to deal.
        for (int i = 0; i < 3; i++) currentBottomCards.add(deck.remove(0));

        // Deals round-robin from seat 0, giving each seat 17 cards in slots 9 to 25; a card is
        // dropped only if a seat's next slot would reach 36, which 17 cards never do.
        int pIdx = 0;
        int[] counts = new int[3];
        while (!deck.isEmpty()) {
            ServerPlayer p = tablePlayers.get(pIdx % 3);
            int slot = 9 + counts[pIdx % 3];
            if (slot < 36) {
                p.m_150109_().m_6836_(slot, deck.remove(0));
                counts[pIdx % 3]++;
            } else deck.remove(0);
            pIdx++;
        }

        for (ServerPlayer p : tablePlayers) sortPlayerHand(p);
        // Bidding starts with seat 0.
        turnIndex = 0;
        broadcast("§e游戏开始！请房主叫地主。");
        syncTableToAll();
    }

    // --- 叫地主 ---
    public static void handlePlayerGrabLandlord(ServerPlayer player, boolean want) {
        // Only the seat whose turn it is may bid, and only in state 1.
        if (gameState != 1 || tablePlayers.indexOf(player) != turnIndex) return;
        if (want) {
            currentLandlord = player;
            // Sound failures are swallowed so they cannot stop the bid.
            try { CardSoundHelper.playOrderSound(player, true); } catch (Exception e) {}
            broadcast("§6" + player.m_7755_().getString() + " 成为地主！");
            int cardIdx = 0;
            // Bottom cards are copied into the first empty hand slots, bringing the landlord to 20
            // cards; copying leaves currentBottomCards intact for display.
            for (int i = 9; i < 36; i++) if (player.m_150109_().m_8020_(i).m_41619_() && cardIdx < currentBottomCards.size()) { player.m_150109_().m_6836_(i, currentBottomCards.get(cardIdx++).m_41777_()); }
            sortPlayerHand(player);
            gameState = 2;
            // Setting lastWinnerIndex to the landlord's seat while turnIndex stays unchanged makes
            // the landlord lead, and a leader cannot pass.
            lastWinnerIndex = turnIndex;
            timeOutCounter = 0;
        } else {
            try { CardSoundHelper.playOrderSound(player, false); } catch (Exception e) {}
            broadcast("§7" + player.m_7755_().getString() + " 不叫。");
            turnIndex = (turnIndex + 1) % 3;
            timeOutCounter = 0;
            // Each decline moves the turn on; wrapping back to 0 with no landlord means all three
            // declined, e.g. seats 0, 1 and 2 pass and seat 0 is made landlord.
            if (turnIndex == 0 && currentLandlord == null) {
                broadcast("§c无人叫牌，强制房主坐庄！");
                currentLandlord = tablePlayers.get(0);
                int cardIdx = 0;
                for (int i = 9; i < 36; i++) if (currentLandlord.m_150109_().m_8020_(i).m_41619_() && cardIdx < currentBottomCards.size()) { currentLandlord.m_150109_().m_6836_(i, currentBottomCards.get(cardIdx++).m_41777_()); }
                sortPlayerHand(currentLandlord);
                gameState = 2;
                lastWinnerIndex = 0;
                turnIndex = 0;
                timeOutCounter = 0;
            }
        }
        syncTableToAll();
    }

    // --- 出牌 ---
    public static void handlePlayCard(ServerPlayer player, List<Integer> indices) {
        if (gameState != 2) return;
        int pIdx = tablePlayers.indexOf(player);
        if (pIdx != turnIndex) return;
        // Duplicate indices are refused, since [12, 12] would count one card twice; slots outside
        // 9 to 35 are refused as well.
        if (new HashSet<>(indices).size() != indices.size()) return;
        for (int i : indices) if (i < 9 || i >= 36) return;

        List<ItemStack> selected = new ArrayList<>();
        for (int i : indices) selected.add(player.m_150109_().m_8020_(i));

        PokerRules.HandResult res = PokerRules.evaluate(selected);
        if (res.type == PokerRules.HandType.UNKNOWN) {
            if (!(player instanceof FakePlayer)) player.m_213846_(Component.m_237113_("§c无效牌型！"));
            return;
        }
        // The hand must beat the standing one unless this seat is leading or no hand stands.
        if (lastWinnerIndex != pIdx && lastHandType != null && !PokerRules.canBeat(lastHandType, res)) {
            if (!(player instanceof FakePlayer)) player.m_213846_(Component.m_237113_("§c管不上！"));
            return;
        }

        // Copies go to the table, then the source slots are cleared.
        List<ItemStack> played = new ArrayList<>();
        for (int i : indices) {
            played.add(player.m_150109_().m_8020_(i).m_41777_());
            player.m_150109_().m_6836_(i, ItemStack.f_41583_);
        }

        currentPlayedCards = played;
        lastHandType = res;
        lastWinnerIndex = pIdx;

        // 播放声音
        try {
            CardSoundHelper.playCardSound(player, played);
        } catch (Exception e) {}

        // Counts the cards left after the played slots were cleared.
        int remaining = 0;
        for (int i = 9; i < 36; i++) if (!player.m_150109_().m_8020_(i).m_41619_()) remaining++;

        // 播放报牌声
        try { CardSoundHelper.playRemainingSound(player, remaining); } catch (Exception e) {}

        // An empty hand wins; the winning side is landlord or farmers, decided by matching UUID
        // with currentLandlord.
        if (remaining == 0) {
            gameState = 3;
            lastLandlordWon = (currentLandlord != null && player.m_20148_().equals(currentLandlord.m_20148_()));
            winnerName = lastLandlordWon ? "地主" : "农民";

            // A landlord win gives 7 s (140 ticks) and a farmer win 30 s (600 ticks).
            int punishSeconds = lastLandlordWon ? 7 : 30;
            punishmentTimer = punishSeconds * 20;

            broadcast("§6§l" + winnerName + " (" + player.m_7755_().getString() + ") 获胜！进入" + punishSeconds + "秒惩罚时间！");
            for(ServerPlayer p : tablePlayers) p.m_9236_().m_6263_(null, p.m_20185_(), p.m_20186_(), p.m_20189_(), SoundEvents.f_12090_, SoundSource.PLAYERS, 1.0f, 1.0f);

            // Ready flags drop so a new round needs everyone to ready again.
            readyMap.replaceAll((k, v) -> false);
            // Punishment is applied once right away; onTick reapplies it every 20 ticks.
            applyPunishment();
        } else {
            turnIndex = (turnIndex + 1) % 3;
            timeOutCounter = 0;
        }
        // Packs the remaining cards back from slot 9 so indices stay contiguous for the next
        // selection.
        sortPlayerHand(player);
        syncTableToAll();
    }

    // --- 不要 ---
    public static void handlePass(ServerPlayer player) {
        if (gameState != 2) return;
        int pIdx = tablePlayers.indexOf(player);
        // The leading seat may not pass, so every trick begins with a played hand.
        if (pIdx != turnIndex || pIdx == lastWinnerIndex) return;

        try {
            CardSoundHelper.playPassSound(player);
        } catch (Exception e) {}

        broadcast("§7" + player.m_7755_().getString() + " 不要");
        turnIndex = (turnIndex + 1) % 3;
        timeOutCounter = 0;
        // Two passes in a row return the turn to the last winner: e.g. seat 0 plays, seats 1 and 2
        // pass, the turn is 0 again, so the table is cleared and seat 0 may lead anything.
        if (turnIndex == lastWinnerIndex) {
            currentPlayedCards.clear();
            lastHandType = null;
            broadcast("§e无人接牌，请出牌。");
        }
        syncTableToAll();
    }

    // --- 应用惩罚 ---
    private static void applyPunishment() {
        for (ServerPlayer p : tablePlayers) {
            // The landlord is matched by UUID rather than by object identity.
            boolean isPlayerLandlord = (currentLandlord != null && p.m_20148_().equals(currentLandlord.m_20148_()));
            ServerPlayer target = p;

            if (!(p instanceof FakePlayer)) {
                // Real players are looked up again by UUID through the server, and the result is
                // used when found.
                ServerPlayer freshPlayer = p.f_8924_.m_6846_().m_11259_(p.m_20148_());
                if (freshPlayer != null) {
                    target = freshPlayer;
                }
            }

            // On a landlord win, each real farmer is moved from creative to survival and given
            // four effects lasting 160 or 100 ticks; reapplied every 20 ticks, they last through
            // the whole countdown.
            if (lastLandlordWon) {
                if (!isPlayerLandlord) {
                    if (target instanceof FakePlayer) continue;
                    if (target.f_8941_.m_9290_() == GameType.CREATIVE) {
                        target.m_143403_(GameType.SURVIVAL);
                        target.m_213846_(Component.m_237113_("§c[系统] 强制切换为生存模式！"));
                    }
                    target.m_21219_();
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 160, 1));
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 160, 0));
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 100, 0));
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0));
                }
            } else {
                // On a farmer win, the landlord gets a named ExampleMod.SHAME_HAT stack in the
                // head slot, set again each time this runs.
                if (isPlayerLandlord) {
                    ItemStack shameHat = new ItemStack(ExampleMod.SHAME_HAT.get());
                    shameHat.m_41714_(Component.m_237113_("§f§l只是运气不好"));
                    target.m_8061_(EquipmentSlot.HEAD, shameHat);
                }
            }
        }
    }

    public static void onTick() {
        // Runs once per tick and does nothing while waiting.
        if (gameState == 0) return;

        if (gameState == 3) {
            // Counts down: from 140, applyPunishment runs at 120, 100 and so on down to 0, then
            // the next tick sees 0 and resets the table, restoring items.
            if (punishmentTimer > 0) {
                punishmentTimer--;
                if (punishmentTimer % 20 == 0) {
                    applyPunishment();
                    broadcast("§e惩罚剩余: " + (punishmentTimer/20) + "s...");
                }
            } else {
                broadcast("§a惩罚结束，装备已归还。");
                resetGame();
                syncTableToAll();
            }
            return;
        }

        if (!tablePlayers.isEmpty()) {
            // turnIndex is taken modulo the seat count so it stays a valid index even with fewer
            // than three seats.
            ServerPlayer currentP = tablePlayers.get(turnIndex % tablePlayers.size());
            if (currentP instanceof FakePlayer) {
                botThinkTime++;
                // A bot acts on the 31st tick of waiting.
                if (botThinkTime > 30) { runBotAI(currentP); botThinkTime = 0; }
            }
        }

        // Every handled move sets this back to 0, so only a stalled turn reaches 601 ticks.
        timeOutCounter++;
        if (timeOutCounter > 600) {
            handleTimeOut();
            timeOutCounter = 0;
        }
    }

    // --- 备份/恢复 库存 ---
    private static void backupInventory(ServerPlayer player) {
        if (player instanceof FakePlayer) return;
        // An existing backup is kept, so a second call cannot overwrite saved items with dealt
        // cards.
        if (inventoryBackups.containsKey(player.m_20148_())) return;
        gameModeBackups.put(player.m_20148_(), player.f_8941_.m_9290_());
        List<ItemStack> items = new ArrayList<>();
        // Each slot is copied and then cleared, leaving the inventory empty for the deal.
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            items.add(player.m_150109_().m_8020_(i).m_41777_());
            player.m_150109_().m_6836_(i, ItemStack.f_41583_);
        }
        inventoryBackups.put(player.m_20148_(), items);
    }

    private static void restoreInventory(ServerPlayer p) {
        if (p instanceof FakePlayer) return;
        ServerPlayer player = p;
        // Prefers the ServerPlayer the server currently holds for this UUID.
        ServerPlayer fresh = p.f_8924_.m_6846_().m_11259_(p.m_20148_());
        if (fresh != null) player = fresh;
        // A player who has gone offline keeps the backup until they are back at the table.
        else if (p.m_9232_()) return;

        player.m_21219_();
        if (gameModeBackups.containsKey(player.m_20148_())) {
            player.m_143403_(gameModeBackups.get(player.m_20148_()));
            gameModeBackups.remove(player.m_20148_());
        }

        if (inventoryBackups.containsKey(player.m_20148_())) {
            List<ItemStack> original = inventoryBackups.get(player.m_20148_());
            // Writes back only as many slots as both the backup and the inventory have.
            for (int i = 0; i < original.size(); i++) {
                if (i < player.m_150109_().m_6643_()) player.m_150109_().m_6836_(i, original.get(i));
            }
            // Removing the entry marks the player as paid back, so later calls find nothing to
            // restore.
            inventoryBackups.remove(player.m_20148_());
            player.f_36095_.m_38946_(); player.f_36096_.m_38946_(); player.m_6915_();
            player.m_213846_(Component.m_237113_("§a装备已归还。"));
        }
    }

    private static void runBotAI(ServerPlayer bot) {
        // A bot on turn always bids; in play it leads the card in its lowest occupied slot and
        // passes whenever it must beat another hand, and since bot hands are never sorted that
        // card follows deal order.
        if (gameState == 1) handlePlayerGrabLandlord(bot, true);
        else if (gameState == 2) {
            if (turnIndex == lastWinnerIndex) {
                for (int i = 9; i < 36; i++) if (!bot.m_150109_().m_8020_(i).m_41619_()) { List<Integer> l = new ArrayList<>(); l.add(i); handlePlayCard(bot, l); return; }
            } else handlePass(bot);
        }
    }

    private static void handleTimeOut() {
        if (tablePlayers.isEmpty()) return;
        ServerPlayer p = tablePlayers.get(turnIndex % tablePlayers.size());
        // Bots are skipped because onTick already drives them.
        if (p instanceof FakePlayer) return;
        broadcast("§c玩家 " + p.m_7755_().getString() + " 超时托管！");
        // A timed-out bidder declines; in play a leading player plays slot 9 onward's first card,
        // the highest value since the hand is sorted, and otherwise passes.
        if (gameState == 1) handlePlayerGrabLandlord(p, false);
        else if (gameState == 2) {
            if (turnIndex == lastWinnerIndex) {
                for (int i = 9; i < 36; i++) if (!p.m_150109_().m_8020_(i).m_41619_()) { List<Integer> l = new ArrayList<>(); l.add(i); handlePlayCard(p, l); return; }
            } else handlePass(p);
        }
    }

    private static void resetGame() {
        // Backups are restored before the seat list is cleared, because afterwards no seats are
        // left to walk.
        for (ServerPlayer p : tablePlayers) {
            if (inventoryBackups.containsKey(p.m_20148_())) restoreInventory(p);
        }
        gameState = 0;
        isGameStarted = false;
        // Clears every seat, so players must join again after each round.
        tablePlayers.clear();
        readyMap.clear();
        winnerName = "";
        currentLandlord = null;
        currentPlayedCards.clear();
        currentBottomCards.clear();
        punishmentTimer = 0;
    }

    public static void syncTableToAll() {
        // Nothing is sent with no seats, which also keeps the get(0) below in range.
        if (tablePlayers.isEmpty()) return;
        String lName = currentLandlord == null ? "" : currentLandlord.m_7755_().getString();
        String tName = "";
        // The turn name is sent only during bidding and play.
        if (gameState != 0 && gameState != 3 && !tablePlayers.isEmpty()) tName = tablePlayers.get(turnIndex % tablePlayers.size()).m_7755_().getString();
        List<String> names = new ArrayList<>();
        List<Boolean> readies = new ArrayList<>();
        List<Integer> handCounts = new ArrayList<>();
        String owner = tablePlayers.get(0).m_7755_().getString();
        for (ServerPlayer p : tablePlayers) {
            names.add(p.m_7755_().getString());
            readies.add(readyMap.getOrDefault(p.m_20149_(), false));
            int count = 0; for (int i = 9; i < 36; i++) if(!p.m_150109_().m_8020_(i).m_41619_()) count++;
            handCounts.add(count);
        }
        // turnIndex != lastWinnerIndex tells clients whether the player on turn must beat a
        // standing hand rather than lead.
        PacketSyncTable packet = new PacketSyncTable(gameState, lName, tName, turnIndex != lastWinnerIndex, currentPlayedCards, lastWinnerIndex, currentBottomCards, names, readies, handCounts, owner, winnerName);
        for (ServerPlayer p : tablePlayers) if (!(p instanceof FakePlayer)) PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> p), packet);
    }

    public static void sortPlayerHand(ServerPlayer p) {
        if (p instanceof FakePlayer) return; // 虚拟玩家不需要排序
        List<ItemStack> list = new ArrayList<>();
        // Lifts the cards out of slots 9 to 35, sorts them by PokerRules.getValue from high to low
        // and writes them back from slot 9, closing gaps; e.g. 17 cards end in slots 9 to 25 with
        // the highest in slot 9.
        for (int i = 9; i < 36; i++) { ItemStack s = p.m_150109_().m_8020_(i); if (!s.m_41619_()) { list.add(s); p.m_150109_().m_6836_(i, ItemStack.f_41583_); } }
        list.sort((a, b) -> Integer.compare(PokerRules.getValue(b), PokerRules.getValue(a)));
        for (int i = 0; i < list.size(); i++) p.m_150109_().m_6836_(9 + i, list.get(i));
        p.f_36095_.m_38946_();
    }

    private static boolean isHandEmpty(ServerPlayer p) { for (int i = 9; i < 36; i++) if (!p.m_150109_().m_8020_(i).m_41619_()) return false; return true; }

    /**
     * Chat goes only to real seats; bots are skipped.
     */
    private static void broadcast(String m) { for (ServerPlayer p : tablePlayers) { if (!(p instanceof FakePlayer)) p.m_213846_(Component.m_237113_(m)); } }

    private static void addAllCardsToDeck(List<ItemStack> deck) {
        // Builds the 54-card deck: thirteen ranks in each of four suits, then two jokers on the
        // last line.
        deck.add(new ItemStack(ExampleMod.CARD_SPADE_3.get())); deck.add(new ItemStack(ExampleMod.CARD_SPADE_4.get())); deck.add(new ItemStack(ExampleMod.CARD_SPADE_5.get())); deck.add(new ItemStack(ExampleMod.CARD_SPADE_6.get())); deck.add(new ItemStack(ExampleMod.CARD_SPADE_7.get())); deck.add(new ItemStack(ExampleMod.CARD_SPADE_8.get())); deck.add(new ItemStack(ExampleMod.CARD_SPADE_9.get())); deck.add(new ItemStack(ExampleMod.CARD_SPADE_10.get())); deck.add(new ItemStack(ExampleMod.CARD_SPADE_JACK.get())); deck.add(new ItemStack(ExampleMod.CARD_SPADE_QUEEN.get())); deck.add(new ItemStack(ExampleMod.CARD_SPADE_KING.get())); deck.add(new ItemStack(ExampleMod.CARD_SPADE_ACE.get())); deck.add(new ItemStack(ExampleMod.CARD_SPADE_TWO.get()));
        deck.add(new ItemStack(ExampleMod.CARD_HEART_3.get())); deck.add(new ItemStack(ExampleMod.CARD_HEART_4.get())); deck.add(new ItemStack(ExampleMod.CARD_HEART_5.get())); deck.add(new ItemStack(ExampleMod.CARD_HEART_6.get())); deck.add(new ItemStack(ExampleMod.CARD_HEART_7.get())); deck.add(new ItemStack(ExampleMod.CARD_HEART_8.get())); deck.add(new ItemStack(ExampleMod.CARD_HEART_9.get())); deck.add(new ItemStack(ExampleMod.CARD_HEART_10.get())); deck.add(new ItemStack(ExampleMod.CARD_HEART_JACK.get())); deck.add(new ItemStack(ExampleMod.CARD_HEART_QUEEN.get())); deck.add(new ItemStack(ExampleMod.CARD_HEART_KING.get())); deck.add(new ItemStack(ExampleMod.CARD_HEART_ACE.get())); deck.add(new ItemStack(ExampleMod.CARD_HEART_TWO.get()));
        deck.add(new ItemStack(ExampleMod.CARD_CLUB_3.get())); deck.add(new ItemStack(ExampleMod.CARD_CLUB_4.get())); deck.add(new ItemStack(ExampleMod.CARD_CLUB_5.get())); deck.add(new ItemStack(ExampleMod.CARD_CLUB_6.get())); deck.add(new ItemStack(ExampleMod.CARD_CLUB_7.get())); deck.add(new ItemStack(ExampleMod.CARD_CLUB_8.get())); deck.add(new ItemStack(ExampleMod.CARD_CLUB_9.get())); deck.add(new ItemStack(ExampleMod.CARD_CLUB_10.get())); deck.add(new ItemStack(ExampleMod.CARD_CLUB_JACK.get())); deck.add(new ItemStack(ExampleMod.CARD_CLUB_QUEEN.get())); deck.add(new ItemStack(ExampleMod.CARD_CLUB_KING.get())); deck.add(new ItemStack(ExampleMod.CARD_CLUB_ACE.get())); deck.add(new ItemStack(ExampleMod.CARD_CLUB_TWO.get()));
        deck.add(new ItemStack(ExampleMod.CARD_DIAMOND_3.get())); deck.add(new ItemStack(ExampleMod.CARD_DIAMOND_4.get())); deck.add(new ItemStack(ExampleMod.CARD_DIAMOND_5.get())); deck.add(new ItemStack(ExampleMod.CARD_DIAMOND_6.get())); deck.add(new ItemStack(ExampleMod.CARD_DIAMOND_7.get())); deck.add(new ItemStack(ExampleMod.CARD_DIAMOND_8.get())); deck.add(new ItemStack(ExampleMod.CARD_DIAMOND_9.get())); deck.add(new ItemStack(ExampleMod.CARD_DIAMOND_10.get())); deck.add(new ItemStack(ExampleMod.CARD_DIAMOND_JACK.get())); deck.add(new ItemStack(ExampleMod.CARD_DIAMOND_QUEEN.get())); deck.add(new ItemStack(ExampleMod.CARD_DIAMOND_KING.get())); deck.add(new ItemStack(ExampleMod.CARD_DIAMOND_ACE.get())); deck.add(new ItemStack(ExampleMod.CARD_DIAMOND_TWO.get()));
        deck.add(new ItemStack(ExampleMod.BLACK_JOKER.get())); deck.add(new ItemStack(ExampleMod.RED_JOKER.get()));
    }
}
