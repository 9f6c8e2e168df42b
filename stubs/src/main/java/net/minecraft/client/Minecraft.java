// Stand-in for Minecraft's client: one for each connected player, with its LocalPlayer and open
// screen. getInstance is the client whose side is running.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    /** The scaled GUI size a screen is laid out in. */
    public static final int WIDTH = 640, HEIGHT = 360;
    private static Minecraft instance;

    public final LocalPlayer f_91074_;
    public Screen f_91080_;

    public Minecraft(ServerPlayer player) { this.f_91074_ = new LocalPlayer(this, player); }

    public static Minecraft m_91087_() { return instance; }

    /** Runs work on this client's side. */
    public void run(Runnable work) {
        Minecraft previous = instance;
        instance = this;
        try {
            work.run();
        } finally {
            instance = previous;
        }
    }

    public void setScreen(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.init(this, WIDTH, HEIGHT);
    }
}
