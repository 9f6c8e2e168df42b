/*
 * Plays whole games at the card table through TestHost: seating by right-click, readying, calling
 * for landlord, playing and passing, the end-of-hand punishment and its timer, leaving, voice
 * phrases and the tick-driven bots and timeouts. GameLogic is static and shared, and each new
 * TestHost resets it, so a test that creates a second host starts a new table. Hands are dealt
 * into inventory slots 9 onward, and plays name those slots, so slot numbers in PacketPlayCard
 * follow the order given to hand().
 */
package com.example.examplemod;

import static com.example.examplemod.TestHost.click;
import static com.example.examplemod.TestHost.hand;
import static com.example.examplemod.TestHost.last;
import static com.example.examplemod.TestHost.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.util.FakePlayer;

class TableTest {
    private final TestHost host = new TestHost();

    @Test
    void rightClickSeatsThePlayerAndRefusesAFourthOrALateOne() {
        // Right-clicking seats the player and opens the table screen on the client.
        ServerPlayer alice = host.seat("Alice").get(0);
        assertInstanceOf(CardTableScreen.class, alice.getClient().f_91080_);
        // The lobby header shows seats taken out of three.
        assertTrue(TestHost.render(alice).contains("text 320,100 \"=== 斗地主大厅 (1/3) ===\" #FFFF00"));
        List<ServerPlayer> seated = List.of(alice, host.seat("Bob").get(0), host.seat("Carol").get(0));
        assertEquals(seated, GameLogic.tablePlayers);

        // A fourth player is turned away with the full-table message and not seated.
        ServerPlayer dave = host.seat("Dave").get(0);
        assertEquals("§c座位已满，无法加入！", last(dave));
        assertEquals(3, GameLogic.tablePlayers.size());

        // A seat freed by a disconnect during a hand is still not open.
        seated.forEach(p -> click(p, "§c点击准备"));
        host.server.m_6846_().remove(seated.get(2));
        // The refusal here is the game-in-progress message, not the full-table one, even with only
        // two seated.
        assertEquals("§c游戏正在进行中！", last(host.seat("Erin").get(0)));
        assertEquals(2, GameLogic.tablePlayers.size());
    }

    @Test
    void readyTogglesAndThreeReadyDealAHand() {
        List<ServerPlayer> seated = host.seat("Alice", "Bob", "Carol");
        ServerPlayer alice = seated.get(0);
        click(alice, "§c点击准备");
        // readyMap is keyed by the value from m_20149_.
        assertTrue(GameLogic.readyMap.get(alice.m_20149_()));
        click(alice, "§a已准备");
        assertFalse(GameLogic.readyMap.get(alice.m_20149_()));
        click(alice, "§c点击准备");
        click(seated.get(1), "§c点击准备");
        // Two ready out of three is not enough to deal.
        assertEquals(0, GameLogic.gameState);
        click(seated.get(2), "§c点击准备");

        // State 1 is the calling phase; three cards are held back as the bottom.
        assertEquals(1, GameLogic.gameState);
        assertEquals(3, GameLogic.currentBottomCards.size());
        for (ServerPlayer p : seated) {
            // The card table each held in slot 0 is backed up out of the inventory.
            assertTrue(p.m_150109_().m_8020_(0).m_41619_());
            // Seventeen cards fill slots 9 to 25, and slot 26 stays empty.
            for (int i = 9; i < 26; i++) assertFalse(p.m_150109_().m_8020_(i).m_41619_(), "slot " + i);
            assertTrue(p.m_150109_().m_8020_(26).m_41619_());
            // Each card is worth at least as much as the next, so the hand is sorted from high to
            // low.
            for (int i = 9; i < 25; i++) {
                assertTrue(PokerRules.getValue(p.m_150109_().m_8020_(i)) >= PokerRules.getValue(p.m_150109_().m_8020_(i + 1)));
            }
        }
    }

    @Test
    void theOwnerAddsBotsThatAreReady() {
        ServerPlayer alice = host.seat("Alice").get(0);
        click(alice, "加机器人");
        // The bot takes the next seat, index 1.
        ServerPlayer bot = GameLogic.tablePlayers.get(1);
        assertInstanceOf(FakePlayer.class, bot);
        assertEquals("Bot_2", bot.m_7755_().getString());
        // A bot is marked ready as soon as it joins.
        assertTrue(GameLogic.readyMap.get(bot.m_20149_()));
        click(alice, "§c点击准备");
        // With Alice and two ready bots, the third seat fills and the hand is dealt at once.
        click(alice, "加机器人");
        assertEquals(1, GameLogic.gameState);
    }

    @Test
    void callingGivesTheBottomCardsAndThreeDeclinesMakeSeatZeroLandlord() {
        List<ServerPlayer> seated = host.deal();
        // Seat 0 declines and seat 1 calls.
        click(seated.get(0), "不抢");
        click(seated.get(1), "抢地主");
        assertSame(seated.get(1), GameLogic.currentLandlord);
        assertEquals(2, GameLogic.gameState);
        // The landlord's 17 cards plus the 3 bottom cards make 20.
        assertEquals(20, handSize(seated.get(1)));

        // A new host clears the table, so this deal is a separate game.
        List<ServerPlayer> next = new TestHost().deal();
        for (ServerPlayer p : next) click(p, "不抢");
        assertSame(next.get(0), GameLogic.currentLandlord);
        assertEquals("§c无人叫牌，强制房主坐庄！", last(next.get(0)));
        assertEquals(20, handSize(next.get(0)));
        // The forced landlord at seat 0 leads.
        assertEquals(0, GameLogic.turnIndex);
    }

    @Test
    void playsAreCheckedAndTwoPassesClearTheTable() {
        List<ServerPlayer> seated = host.deal();
        ServerPlayer alice = seated.get(0), bob = seated.get(1), carol = seated.get(2);
        click(alice, "抢地主");
        // Slots: king 9, queen 10, spade 5 in 11 and heart 5 in 12.
        hand(alice, "card_spade_king", "card_spade_queen", "card_spade_5", "card_heart_5");
        hand(bob, "card_spade_4", "card_heart_9");

        // The leader may not pass, so the turn stays at seat 0.
        send(alice, new PacketPass());
        assertEquals(0, GameLogic.turnIndex);
        // King and queen are no hand type, so the play is refused and nothing changes.
        send(alice, new PacketPlayCard(List.of(9, 10)));
        assertEquals("§c无效牌型！", last(alice));
        // The pair of fives is accepted and the turn moves to seat 1.
        send(alice, new PacketPlayCard(List.of(11, 12)));
        assertEquals(1, GameLogic.turnIndex);
        assertEquals(2, GameLogic.currentPlayedCards.size());
        // A pair of fives plays sound 205, 200 plus the rank index.
        assertTrue(alice.received.contains("hears doudizhu:205"));

        // Bob's single 4 cannot beat a pair, so he is told he cannot beat it.
        send(bob, new PacketPlayCard(List.of(9)));
        assertEquals("§c管不上！", last(bob));
        send(bob, new PacketPass());
        // After both others pass, the table is cleared and the last player to play leads again.
        send(carol, new PacketPass());
        assertEquals("§e无人接牌，请出牌。", last(alice));
        assertTrue(GameLogic.currentPlayedCards.isEmpty());
        // With no hand type left to beat, any valid hand may lead.
        assertNull(GameLogic.lastHandType);
        // Alice leads the king single from slot 9, and the turn moves on.
        send(alice, new PacketPlayCard(List.of(9)));
        assertEquals(1, GameLogic.turnIndex);
    }

    @Test
    void aLandlordWinPunishesTheFarmersUntilTheResetGivesAllBack() {
        List<ServerPlayer> seated = host.seat("Alice", "Bob", "Carol");
        ServerPlayer alice = seated.get(0), bob = seated.get(1);
        // Bob starts in creative mode to show that it is taken away and given back.
        bob.m_143403_(GameType.CREATIVE);
        seated.forEach(p -> click(p, "§c点击准备"));
        click(alice, "抢地主");
        hand(alice, "card_spade_3");
        // Alice's only card empties her hand, so the landlord wins.
        send(alice, new PacketPlayCard(List.of(9)));

        assertEquals(3, GameLogic.gameState);
        // 140 ticks at 20 ticks per second is the 7 seconds named in the refusal message below.
        assertEquals(140, GameLogic.punishmentTimer);
        // Bob's game mode is read back as SURVIVAL while the punishment lasts.
        assertEquals(GameType.SURVIVAL, bob.f_8941_.m_9290_());
        // Each farmer gets four effects; the landlord gets none.
        assertEquals(4, bob.getActiveEffects().size());
        assertTrue(alice.getActiveEffects().isEmpty());
        // A new round is refused until the timer runs out.
        click(alice, "再来一局");
        assertEquals("§c惩罚时间！请反省 7 秒！", last(alice));
        // Quitting is refused to a punished farmer too.
        send(bob, new PacketRunAway());
        assertEquals("§c[系统] 惩罚尚未结束，无法退出牌局！", last(bob));

        // A farmer offline when the punishment ends gets the items back on returning to the table.
        ServerPlayer carol = seated.get(2);
        host.server.m_6846_().remove(carol);
        // One tick past the 140 ends the punishment and dissolves the table.
        host.tick(141);
        assertEquals(0, GameLogic.gameState);
        assertTrue(GameLogic.tablePlayers.isEmpty());
        assertEquals(GameType.CREATIVE, bob.f_8941_.m_9290_());
        assertTrue(bob.getActiveEffects().isEmpty());
        // Bob's card table is back in slot 0, his game mode is restored and his screen is closed.
        assertEquals("doudizhu:card_table", bob.m_150109_().m_8020_(0).toString());
        assertNull(bob.getClient().f_91080_);
        // Carol reconnects with the same UUID under a new player object.
        ServerPlayer back = new ServerPlayer(host.server, host.server.overworld(), new GameProfile(carol.m_20148_(), "Carol"));
        host.server.m_6846_().placeNewPlayer(back);
        // Right-clicking the table returns the items Carol missed while offline.
        host.use(back);
        assertEquals("doudizhu:card_table", back.m_150109_().m_8020_(0).toString());
    }

    @Test
    void aFarmerWinPutsTheShameHatOnTheLandlord() {
        List<ServerPlayer> seated = host.deal();
        ServerPlayer alice = seated.get(0), bob = seated.get(1);
        click(alice, "抢地主");
        hand(alice, "card_spade_3", "card_spade_5");
        hand(bob, "card_spade_4");
        // Alice leads her 3, and Bob's 4 beats it and empties his hand, so the farmers win.
        send(alice, new PacketPlayCard(List.of(9)));
        send(bob, new PacketPlayCard(List.of(9)));

        // A farmer win sets a 600-tick timer, 30 seconds.
        assertEquals(600, GameLogic.punishmentTimer);
        var hat = alice.m_150109_().m_8020_(EquipmentSlot.HEAD.inventoryIndex());
        assertSame(ExampleMod.SHAME_HAT.get(), hat.m_41720_());
        // The hat goes on the landlord's head with this custom name.
        assertEquals("§f§l只是运气不好", hat.getHoverName());
        assertTrue(bob.getActiveEffects().isEmpty());
        // When the timer ends, the hat is taken back off.
        host.tick(601);
        assertTrue(alice.m_150109_().m_8020_(EquipmentSlot.HEAD.inventoryIndex()).m_41619_());
    }

    @Test
    void leavingDissolvesTheTableAndGivesItemsBack() {
        List<ServerPlayer> seated = host.deal();
        // Any seat leaving during the calling phase ends the game for everyone.
        click(seated.get(1), "离开");
        assertEquals(0, GameLogic.gameState);
        assertTrue(GameLogic.tablePlayers.isEmpty());
        for (ServerPlayer p : seated) {
            // Each player gets the card table back in slot 0, and the dealt cards are gone.
            assertEquals("doudizhu:card_table", p.m_150109_().m_8020_(0).toString());
            assertEquals(0, handSize(p));
            assertNull(p.getClient().f_91080_);
            assertSame(p.f_36095_, p.f_36096_);
        }
    }

    @Test
    void aVoicePhrasePlaysItsSoundToThePlayersThere() {
        List<ServerPlayer> seated = host.seat("Alice", "Bob");
        // The voice button opens the list of phrases; clicking one sends it.
        click(seated.get(0), "语音");
        click(seated.get(0), "决战到天亮");
        // Bob, also at the table, hears the phrase's sound.
        assertEquals("hears doudizhu:msgchatmsg08", last(seated.get(1)));
        assertFalse(TestHost.buttons(seated.get(0)).contains("再见"));
    }

    @Test
    void aBotActsAfterThirtyTicksAndAPlayerTimesOutAfterSixHundred() {
        ServerPlayer alice = host.seat("Alice").get(0);
        // Two bots fill seats 1 and 2; Alice's ready then deals.
        click(alice, "加机器人");
        click(alice, "加机器人");
        click(alice, "§c点击准备");
        click(alice, "不抢");
        // After 30 ticks the bot at seat 1 has not yet acted.
        host.tick(30);
        assertEquals(1, GameLogic.gameState);
        // On tick 31 it calls and becomes landlord.
        host.tick(1);
        assertSame(GameLogic.tablePlayers.get(1), GameLogic.currentLandlord);
        // 31 ticks later the landlord bot has played and the turn is at seat 2.
        host.tick(31);
        assertEquals(2, GameLogic.turnIndex);
        // The other bot passes; 600 ticks on from that tick, Alice is played for.
        host.tick(31 + 599);
        assertEquals(0, GameLogic.turnIndex);
        host.tick(1);
        // The timeout plays for Alice and moves the turn to seat 1.
        assertTrue(alice.received.contains("§c玩家 Alice 超时托管！"));
        assertEquals(1, GameLogic.turnIndex);
    }

    /**
     * Counts the non-empty slots from 9 to 35, where hands are kept.
     */
    private static int handSize(ServerPlayer p) {
        int n = 0;
        for (int i = 9; i < 36; i++) if (!p.m_150109_().m_8020_(i).m_41619_()) n++;
        return n;
    }
}
