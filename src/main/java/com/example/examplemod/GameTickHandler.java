/*
 * Calls GameLogic.onTick once per server tick, only in the END phase, after that tick's world
 * updates.
 */
package com.example.examplemod;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class GameTickHandler {
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            GameLogic.onTick();
        }
    }
}
