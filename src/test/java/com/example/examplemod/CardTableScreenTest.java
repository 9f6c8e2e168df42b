/*
 * Drives CardTableScreen through clicks and renders, checking which buttons each seat sees in each
 * phase of a hand and how card selection becomes a play. The TestHost helpers find a button by its
 * drawn label and click just inside it, so a renamed or hidden button fails the click itself.
 * Hands are put in slots 9 onward, and PacketPlayCard names the slots to play.
 */
package com.example.examplemod;

import static com.example.examplemod.TestHost.buttons;
import static com.example.examplemod.TestHost.click;
import static com.example.examplemod.TestHost.hand;
import static com.example.examplemod.TestHost.render;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;

class CardTableScreenTest {
    private final TestHost host = new TestHost();

    @Test
    void eachStateShowsItsButtons() {
        List<ServerPlayer> seated = host.seat("Alice", "Bob");
        ServerPlayer alice = seated.get(0), bob = seated.get(1);
        // Only seat 0, which seated first, gets the add-bot button; Bob's row lacks it.
        assertEquals(List.of("离开", "§c点击准备", "加机器人", "语音"), buttons(alice));
        assertEquals(List.of("离开", "§c点击准备", "语音"), buttons(bob));

        ServerPlayer carol = host.seat("Carol").get(0);
        // Once the third seat is filled, the add-bot button is gone for the owner too.
        assertEquals(List.of("离开", "§c点击准备", "语音"), buttons(alice));
        for (ServerPlayer p : List.of(alice, bob, carol)) click(p, "§c点击准备");
        // With all three ready the hand is dealt: seat 0 is asked to call, and the others see only
        // leave and voice.
        assertEquals(List.of("离开", "抢地主", "不抢", "语音"), buttons(alice));
        assertEquals(List.of("离开", "语音"), buttons(bob));

        click(alice, "抢地主");
        // The landlord leads and may not pass; the next seat may.
        assertEquals(List.of("离开", "出 牌", "语音"), buttons(alice));
        // King-free test hand: the 9 goes in slot 9 and the 3 in slot 10.
        hand(alice, "card_spade_9", "card_spade_3");
        // Slot 10 holds the 3, so Alice leads a single 3 and keeps one card.
        TestHost.send(alice, new PacketPlayCard(List.of(10)));
        assertEquals(List.of("离开", "出 牌", "不 要", "语音"), buttons(bob));

        hand(bob, "card_spade_4");
        // Bob's single 4 beats the 3 and empties his hand, so the farmers win and even Carol, who
        // never played, sees the new-round button.
        TestHost.send(bob, new PacketPlayCard(List.of(9)));
        assertEquals(List.of("离开", "再来一局", "语音"), buttons(carol));
        assertTrue(render(carol).contains("text 320,150 \"农民 赢了!\" #FFD700"));
    }

    @Test
    void clickingACardSelectsItAndPlaySendsTheSelectedSlots() {
        List<ServerPlayer> seated = host.deal();
        ServerPlayer alice = seated.get(0);
        click(alice, "抢地主");
        hand(alice, "card_spade_king", "card_spade_queen", "card_spade_jack");

        // The hand is drawn along y 300, each card 16 wide at scale 1.6.
        List<String> cards = render(alice).stream().filter(l -> l.startsWith("item ") && l.contains(",300 ")).toList();
        // Only the three hand cards are drawn on that row.
        assertEquals(3, cards.size());
        // The x of the middle card, the queen, taken from the item line's position field.
        String[] at = cards.get(1).split(" ")[1].split(",");
        // Clicks 5 px right of the card's left edge and 5 px below the row, inside the card.
        click(alice, Integer.parseInt(at[0]) + 5, 305);
        // A selected card is redrawn 16 px higher, at y 284, and the click plays a UI sound.
        assertTrue(render(alice).contains("item " + at[0] + ",284 26x26 doudizhu:card_spade_queen"));
        assertEquals("hears minecraft:ui.button.click", TestHost.last(alice));

        click(alice, "出 牌");
        // Only the selected queen is played, not the whole hand.
        assertEquals("[doudizhu:card_spade_queen]", GameLogic.currentPlayedCards.toString());
        // Two cards remain, and slot 11, the third hand slot, is left empty.
        assertTrue(alice.m_150109_().m_8020_(11).m_41619_());
        // The turn moves on from the landlord at seat 0 to seat 1.
        assertEquals(1, GameLogic.turnIndex);
    }
}
