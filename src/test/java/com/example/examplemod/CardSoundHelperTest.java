/*
 * Checks which sound CardSoundHelper plays for a set of played cards and for a low card count.
 * Each helper empties the test player's received log before the call, so the line it reads back
 * belongs to that call alone. Single cards map to 100 plus a rank index, pairs to 200 plus it and
 * triples to 300 plus it, while four-with-two hands use named sounds.
 */
package com.example.examplemod;

import static com.example.examplemod.TestHost.cards;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

class CardSoundHelperTest {
    private ServerPlayer player;

    @BeforeEach
    void setUp() {
        player = new TestHost().connect("Alice");
    }

    /**
     * The received log is cleared first so that last() returns this play's sound and not an
     * earlier line.
     */
    private String heard(List<ItemStack> played) {
        player.received.clear();
        CardSoundHelper.playCardSound(player, played);
        return TestHost.last(player);
    }

    /**
     * Gives null when no sound was sent, since last() would fail on an empty log.
     */
    private String heardRemaining(int left) {
        player.received.clear();
        CardSoundHelper.playRemainingSound(player, left);
        return player.received.isEmpty() ? null : TestHost.last(player);
    }

    @Test
    void singlesUseTheFileIndex() {
        // Ace is 101 and two is 102 here, so this index is not the PokerRules value; for example,
        // spade 5 gives 100 + 5 = 105, and the jokers come after king at 114 and 115.
        assertEquals("hears doudizhu:105", heard(cards("card_spade_5")));
        assertEquals("hears doudizhu:101", heard(cards("card_spade_ace")));
        assertEquals("hears doudizhu:102", heard(cards("card_spade_two")));
        assertEquals("hears doudizhu:114", heard(cards("black_joker")));
        assertEquals("hears doudizhu:115", heard(cards("red_joker")));
    }

    @Test
    void pairsTriplesAndFourWithTwo() {
        // A pair of aces gives 200 + 1 = 201, and the triple of twos below gives 300 + 2 = 302.
        assertEquals("hears doudizhu:201", heard(cards("card_spade_ace", "card_heart_ace")));
        assertEquals("hears doudizhu:302", heard(cards("card_spade_two", "card_heart_two", "card_club_two")));
        // A triple with one extra card still plays the triple's sound: three sevens plus a three
        // give 307.
        assertEquals("hears doudizhu:307", heard(cards("card_spade_7", "card_heart_7", "card_club_7", "card_spade_3")));
        // Four fives with two singles and four fives with two pairs each get their own named
        // sound.
        assertEquals("hears doudizhu:sidaier", heard(cards("card_spade_5", "card_heart_5", "card_club_5",
                "card_diamond_5", "card_spade_8", "card_spade_9")));
        assertEquals("hears doudizhu:sidailiangdui", heard(cards("card_spade_5", "card_heart_5", "card_club_5",
                "card_diamond_5", "card_spade_8", "card_heart_8", "card_spade_9", "card_heart_9")));
    }

    @Test
    void remainingCardWarnings() {
        assertEquals("hears doudizhu:baojing2", heardRemaining(2));
        assertEquals("hears doudizhu:baojing1", heardRemaining(1));
        // With three cards left, no warning is sent at all.
        assertNull(heardRemaining(3));
    }
}
