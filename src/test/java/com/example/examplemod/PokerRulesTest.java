/*
 * Checks PokerRules: how a set of cards is classified into a HandType with its primary value and
 * length, when one hand beats another, and the rank value of each card. Values run 3 to 15 from
 * three to two, then 16 and 17 for the jokers. The eval helper turns rank words into card items,
 * so each case reads as a hand.
 */
package com.example.examplemod;

import static com.example.examplemod.PokerRules.HandType.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.example.examplemod.PokerRules.HandResult;
import com.example.examplemod.PokerRules.HandType;

import net.minecraft.world.item.ItemStack;

class PokerRulesTest {
    /**
     * Cycled by index, so up to four cards of one rank get four different suits.
     */
    private static final String[] SUITS = {"spade", "heart", "club", "diamond"};

    @BeforeAll
    static void load() {
        // Creating a host loads the mod once, so the card items exist in the registry.
        new TestHost();
    }

    /** Cards of these ranks; equal ranks must be adjacent so each gets its own suit. */
    static HandResult eval(String... ranks) {
        String[] names = new String[ranks.length];
        for (int i = 0; i < ranks.length; i++) {
            // For example, eval("7", "7", "7", "3") gives the spade, heart and club sevens and the
            // diamond three.
            names[i] = ranks[i].endsWith("joker") ? ranks[i] : "card_" + SUITS[i % 4] + "_" + ranks[i];
        }
        return PokerRules.evaluate(TestHost.cards(names));
    }

    static void assertHand(HandType type, int value, HandResult result) {
        assertEquals(type, result.type);
        assertEquals(value, result.primaryValue);
    }

    @Test
    void recognisesEachHandType() {
        // The ace is 14 and the two is 15.
        assertHand(SINGLE, 14, eval("ace"));
        assertHand(PAIR, 12, eval("queen", "queen"));
        assertHand(TRIPLE, 15, eval("two", "two", "two"));
        assertHand(TRIPLE_ONE, 7, eval("7", "7", "7", "3"));
        assertHand(TRIPLE_PAIR, 7, eval("7", "7", "7", "9", "9"));
        assertHand(BOMB, 5, eval("5", "5", "5", "5"));
        // A rocket's value is the red joker's, 17, whatever the order of the two jokers.
        assertHand(ROCKET, 17, eval("red_joker", "black_joker"));
        // A straight may be given out of order; its value is its lowest rank, 9, and length counts
        // its cards, 6.
        HandResult straight = eval("10", "jack", "queen", "king", "ace", "9");
        assertHand(STRAIGHT, 9, straight);
        assertEquals(6, straight.length);
        HandResult pairs = eval("3", "3", "4", "4", "5", "5");
        // For pairs, length counts the pairs: three pairs from 3 to 5 give 3.
        assertHand(CONSECUTIVE_PAIRS, 3, pairs);
        assertEquals(3, pairs.length);
        HandResult plane = eval("3", "3", "3", "4", "4", "4");
        // For a plane, length counts the triples, here two, and the value is the lower triple.
        assertHand(PLANE, 3, plane);
        assertEquals(2, plane.length);
        // A plane with two single wings or two paired wings is still a PLANE valued by its
        // triples.
        assertHand(PLANE, 3, eval("3", "3", "3", "4", "4", "4", "7", "9"));
        assertHand(PLANE, 3, eval("3", "3", "3", "4", "4", "4", "7", "7", "9", "9"));
        // Four of a kind with two singles or two pairs is FOUR_WITH_TWO valued by the four.
        assertHand(FOUR_WITH_TWO, 5, eval("5", "5", "5", "5", "8", "9"));
        assertHand(FOUR_WITH_TWO, 5, eval("5", "5", "5", "5", "8", "8", "9", "9"));
    }

    @Test
    void unmatchedSetsAreUnknown() {
        assertEquals(UNKNOWN, eval("3", "4").type);
        // The two (15) cannot continue a straight after the ace.
        assertEquals(UNKNOWN, eval("jack", "queen", "king", "ace", "two").type);
        // A missing 7 breaks the run.
        assertEquals(UNKNOWN, eval("3", "4", "5", "6", "8").type);
        assertEquals(UNKNOWN, PokerRules.evaluate(List.of()).type);
    }

    @Test
    void canBeat() {
        // canBeat takes the hand on the table first and the challenger second.
        HandResult bomb = new HandResult(BOMB, 5);
        HandResult rocket = new HandResult(ROCKET, 17);
        assertTrue(PokerRules.canBeat(bomb, rocket));
        // A rocket cannot be beaten even by the highest bomb.
        assertFalse(PokerRules.canBeat(rocket, new HandResult(BOMB, 15)));
        // A bomb beats a pair of twos.
        assertTrue(PokerRules.canBeat(new HandResult(PAIR, 15), bomb));
        assertTrue(PokerRules.canBeat(bomb, new HandResult(BOMB, 6)));
        assertFalse(PokerRules.canBeat(new HandResult(BOMB, 6), bomb));
        // Same type: the higher value wins, and equal or lower does not.
        assertTrue(PokerRules.canBeat(new HandResult(SINGLE, 9), new HandResult(SINGLE, 10)));
        assertFalse(PokerRules.canBeat(new HandResult(SINGLE, 10), new HandResult(SINGLE, 9)));
        // Straights of different length do not compare, even when the longer one is higher.
        assertFalse(PokerRules.canBeat(new HandResult(STRAIGHT, 3, 5), new HandResult(STRAIGHT, 4, 6)));
        assertFalse(PokerRules.canBeat(new HandResult(SINGLE, 3), new HandResult(PAIR, 4)));
        // With nothing on the table, any hand may be played.
        assertTrue(PokerRules.canBeat(null, new HandResult(TRIPLE, 3)));
        // A plain plane does not beat a plane with wings, though 5 is above 3.
        assertFalse(PokerRules.canBeat(eval("3", "3", "3", "4", "4", "4", "7", "9"), eval("5", "5", "5", "6", "6", "6")));
        // Four sixes with two pairs do not beat four fives with two singles.
        assertFalse(PokerRules.canBeat(eval("5", "5", "5", "5", "8", "9"), eval("6", "6", "6", "6", "8", "8", "9", "9")));
    }

    @Test
    void getValueOfEachRankWord() {
        String[] ranks = {"3", "4", "5", "6", "7", "8", "9", "10", "jack", "queen", "king", "ace", "two"};
        for (int i = 0; i < ranks.length; i++) {
            // For example, index 0 is the three with value 3, and index 12, the two, gives 15.
            assertEquals(i + 3, PokerRules.getValue(TestHost.card("card_club_" + ranks[i])), ranks[i]);
        }
        assertEquals(16, PokerRules.getValue(TestHost.card("black_joker")));
        assertEquals(17, PokerRules.getValue(TestHost.card("red_joker")));
        // An item that is not a card has value 0.
        assertEquals(0, PokerRules.getValue(TestHost.card("shame_hat")));
    }
}
