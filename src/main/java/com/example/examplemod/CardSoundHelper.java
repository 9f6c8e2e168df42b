/*
 * Turns game events into sounds. A played set of cards goes to PokerRules, and its hand type picks
 * a sound name. Remaining-card warnings, passes and order choices use fixed names. Every path ends
 * in playSoundByName, which looks the name up in ModSounds and plays it for the player only when a
 * sound is found.
 */
package com.example.examplemod;

import java.util.List;
import java.util.Random;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class CardSoundHelper {

    /**
     * Shared by all callers; only playPassSound draws from it, to pick one of four pass sounds.
     */
    private static final Random RANDOM = new Random();

    public static void playCardSound(Player player, List<ItemStack> cards) {
        // Null or empty hands play nothing and never reach PokerRules.evaluate.
        if (cards == null || cards.isEmpty()) return;
        
        PokerRules.HandResult result = PokerRules.evaluate(cards);
        String soundName = "";
        
        switch (result.type) {
            case SINGLE:
                // The name is a digit for the hand size plus a two-digit file index, e.g. a single
                // 10 gives "110", while a pair of aces (14) maps to index 1 and gives "201".
                soundName = String.format("1%02d", getFileIndex(result.primaryValue));
                break;
            case PAIR:
                soundName = String.format("2%02d", getFileIndex(result.primaryValue));
                break;
            case TRIPLE:
            // A triple with one attached card uses the same name as a bare triple, keyed on
            // primaryValue.
            case TRIPLE_ONE:
                soundName = String.format("3%02d", getFileIndex(result.primaryValue));
                break;
            case TRIPLE_PAIR:
                soundName = "sandaiyidui";
                break;
            case BOMB:
                soundName = "zhadan";
                break;
            case ROCKET:
                soundName = "wangzha";
                break;
            case STRAIGHT:
                soundName = "shunzi";
                break;
            case CONSECUTIVE_PAIRS:
                soundName = "liandui";
                break;
            case PLANE:
                soundName = "feiji";
                break;
            case FOUR_WITH_TWO:
                 // Eight cards means four with two pairs, otherwise four with two singles
                 if (cards.size() == 8) soundName = "sidailiangdui";
                 else soundName = "sidaier";
                 break;
            default:
                // Any other hand type plays no sound, so the empty starting soundName never
                // reaches playSoundByName.
                return;
        }

        playSoundByName(player, soundName);
    }

    public static void playRemainingSound(Player player, int remainingCount) {
        // Only counts of exactly 1 or 2 play a warning; any other count stays silent.
        if (remainingCount == 1) {
            playSoundByName(player, "baojing1");
        } else if (remainingCount == 2) {
            playSoundByName(player, "baojing2");
        }
    }

    public static void playPassSound(Player player) {
        int index = RANDOM.nextInt(4) + 1; // 1 to 4
        playSoundByName(player, "buyao" + index);
    }

    public static void playOrderSound(Player player, boolean order) {
        playSoundByName(player, order ? "order" : "noorder");
    }

    public static void playSoundByName(Player player, String name) {
        SoundEvent event = ModSounds.getSound(name);
        // Names with no registered sound give null and are skipped without error.
        if (event != null) {
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), event, SoundSource.PLAYERS, 1.5f, 1.0f);
        }
    }
    
    // Map logic value to file suffix
    // 3-13 -> unchanged
    // A(14) -> 01
    // 2(15) -> 02
    // Small Joker (16) -> 14
    // Big Joker (17) -> 15
    private static int getFileIndex(int logicValue) {
        if (logicValue == 14) return 1;
        if (logicValue == 15) return 2;
        if (logicValue == 16) return 14; // Small Joker
        if (logicValue == 17) return 15; // Big Joker
        return logicValue;
    }
}
