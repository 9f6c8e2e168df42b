/*
 * Classifies a set of card item stacks into a hand type and decides whether one hand beats
 * another. getValue maps each stack's name to a rank from 3 to 17. evaluate turns a list of stacks
 * into a HandResult from those ranks and how often each occurs, and canBeat compares two such
 * results. Both hands must go through evaluate before canBeat, which reads only type,
 * primaryValue, length and cardCount.
 */
package com.example.examplemod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.ItemStack;

public class PokerRules {
    public enum HandType { UNKNOWN, SINGLE, PAIR, TRIPLE, TRIPLE_ONE, TRIPLE_PAIR, BOMB, ROCKET, STRAIGHT, CONSECUTIVE_PAIRS, PLANE, FOUR_WITH_TWO }

    public static class HandResult {
        public HandType type; public int primaryValue; public int length; public int cardCount;
        /**
         * The two shorter constructors leave cardCount at 0, so results built with them compare
         * equal on it in canBeat.
         */
        public HandResult(HandType type, int val) { this.type = type; this.primaryValue = val; this.length = 0; }
        public HandResult(HandType type, int val, int len) { this.type = type; this.primaryValue = val; this.length = len; }
        public HandResult(HandType type, int val, int len, int cardCount) { this(type, val, len); this.cardCount = cardCount; }
    }

    /**
     * Null, empty or unmatched sets give UNKNOWN. primaryValue is the rank that decides
     * comparisons. length is the number of units in a straight, pair run or plane. cardCount is
     * set for planes and four-with-two, whose forms differ in it.
     */
    public static HandResult evaluate(List<ItemStack> cards) {
        if (cards == null || cards.isEmpty()) return new HandResult(HandType.UNKNOWN, 0);
        // Ranks come from getValue and are sorted ascending, so vMin and vMax are the lowest and
        // highest rank.
        List<Integer> values = new ArrayList<>(); for (ItemStack stack : cards) values.add(getValue(stack)); Collections.sort(values);
        int size = values.size();
        int vMin = values.get(0), vMax = values.get(size - 1);

        // Checked before any counting: the two jokers, ranks 16 and 17, together form the rocket.
        if (size == 2 && values.contains(16) && values.contains(17)) return new HandResult(HandType.ROCKET, 17);

        // Groups ranks by how often they occur; e.g. 5,5,5,9 gives c3 = [5] and c1 = [9]. Each
        // group is then sorted so index 0 is its lowest rank and runs can be checked between
        // neighbours.
        Map<Integer, Integer> counts = new HashMap<>(); for (int v : values) counts.put(v, counts.getOrDefault(v,0)+1);
        List<Integer> c4=new ArrayList<>(), c3=new ArrayList<>(), c2=new ArrayList<>(), c1=new ArrayList<>();
        for(Map.Entry<Integer,Integer> entry : counts.entrySet()){
            if(entry.getValue()==4)c4.add(entry.getKey());else if(entry.getValue()==3)c3.add(entry.getKey());
            else if(entry.getValue()==2)c2.add(entry.getKey());else if(entry.getValue()==1)c1.add(entry.getKey());
        }
        Collections.sort(c4);Collections.sort(c3);Collections.sort(c2);Collections.sort(c1);

        // Tested before the size-4 TRIPLE_ONE case, so four of a kind is never read as three plus
        // one.
        if (size == 4 && !c4.isEmpty()) return new HandResult(HandType.BOMB, c4.get(0));

        if (size == 1) return new HandResult(HandType.SINGLE, vMin);
        if (size == 2 && !c2.isEmpty()) return new HandResult(HandType.PAIR, c2.get(0));

        if (size == 3 && !c3.isEmpty()) return new HandResult(HandType.TRIPLE, c3.get(0));
        // e.g. 5,5,5,9 gives TRIPLE_ONE with primaryValue 5; the extra card plays no part in
        // comparison.
        if (size == 4 && !c3.isEmpty()) return new HandResult(HandType.TRIPLE_ONE, c3.get(0));
        if (size == 5 && !c3.isEmpty() && !c2.isEmpty()) return new HandResult(HandType.TRIPLE_PAIR, c3.get(0));

        // Four of a kind plus any two cards makes 6; with 8 cards at least two pairs are required.
        // cardCount records 6 or 8 so canBeat compares only like forms.
        if (!c4.isEmpty()) {
            if (size == 6) return new HandResult(HandType.FOUR_WITH_TWO, c4.get(0), 0, size);
            if (size == 8 && c2.size() >= 2) return new HandResult(HandType.FOUR_WITH_TWO, c4.get(0), 0, size);
        }

        // e.g. 3,4,5,6,7: five singles, top rank 7 is below 15 (the two), and 7 - 3 = 4 = size -
        // 1, so STRAIGHT with primaryValue 3 and length 5.
        if (size >= 5 && c1.size() == size) { if (vMax < 15 && vMax - vMin == size - 1) return new HandResult(HandType.STRAIGHT, vMin, size); }

        // e.g. 3,3,4,4,5,5: c2 = [3,4,5] holds size / 2 ranks, each one above the last, with the
        // top below 15, giving length 3 and primaryValue 3.
        if (size >= 6 && size % 2 == 0 && c2.size() == size / 2) {
            boolean isConsecutive = true;
            for (int i=0; i<c2.size()-1; i++) {
                if (c2.get(i+1) - c2.get(i) != 1) { isConsecutive = false; break; }
            }
            if (isConsecutive && c2.get(c2.size()-1) < 15) return new HandResult(HandType.CONSECUTIVE_PAIRS, c2.get(0), size / 2);
        }

        if (!c3.isEmpty() && c3.size() >= 2) {
            boolean planeConsecutive = true;
            for (int i=0; i<c3.size()-1; i++) {
                if (c3.get(i+1) - c3.get(i) != 1) { planeConsecutive = false; break; }
            }
            // Three forms share this check: bare triples (3 cards each), one extra card per triple
            // (4 each) or one pair per triple (5 each). E.g. 3,3,3,4,4,4,7,8 has two triples and
            // size 8 = 2 * 4, so PLANE with length 2 and cardCount 8.
            if (planeConsecutive && c3.get(c3.size()-1) < 15) {
                if (size == c3.size() * 3) return new HandResult(HandType.PLANE, c3.get(0), c3.size(), size);
                if (size == c3.size() * 4) return new HandResult(HandType.PLANE, c3.get(0), c3.size(), size);
                if (size == c3.size() * 5 && c2.size() == c3.size()) return new HandResult(HandType.PLANE, c3.get(0), c3.size(), size);
            }
        }

        return new HandResult(HandType.UNKNOWN, 0);
    }

    /**
     * With no previous hand it returns true without looking at current. The rocket beats
     * everything and a bomb beats any non-bomb; otherwise only the same type wins, with equal
     * length for sequences, equal cardCount and a strictly higher primaryValue. E.g. straight 4-8
     * against 3-7: both length 5, and 4 > 3, so true.
     */
    public static boolean canBeat(HandResult prev, HandResult current) {
        if (prev == null || prev.type == HandType.UNKNOWN) return true;
        if (current.type == HandType.UNKNOWN) return false;
        if (current.type == HandType.ROCKET) return true;
        if (prev.type == HandType.ROCKET) return false;
        if (current.type == HandType.BOMB && prev.type != HandType.BOMB) return true;
        if (current.type == prev.type) {
            if (current.type == HandType.STRAIGHT || current.type == HandType.CONSECUTIVE_PAIRS || current.type == HandType.PLANE) {
                if (current.length != prev.length) return false;
            }
            // Planes with and without wings, and four with two singles or two pairs, must also match
            // in card count.
            if (current.cardCount != prev.cardCount) return false;
            return current.primaryValue > prev.primaryValue;
        }
        return false;
    }

    /**
     * The first substring matching in this order sets the rank: red joker 17, black joker 16, two
     * 15, ace 14, king 13 down to jack 11, then 10 down to 3. Names matching none give 0.
     */
    public static int getValue(ItemStack stack) {
        String name = stack.m_41720_().m_5524_();
        if (name.contains("red_joker")) return 17; if (name.contains("black_joker")) return 16;
        if (name.contains("two")) return 15; if (name.contains("ace")) return 14;
        if (name.contains("king")) return 13; if (name.contains("queen")) return 12;
        if (name.contains("jack")) return 11; if (name.contains("10")) return 10;
        if (name.contains("9")) return 9; if (name.contains("8")) return 8;
        if (name.contains("7")) return 7; if (name.contains("6")) return 6;
        if (name.contains("5")) return 5; if (name.contains("4")) return 4;
        if (name.contains("3")) return 3;
        return 0;
    }
}
