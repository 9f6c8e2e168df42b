// Stand-in for Minecraft's MenuScreens: the screen bound to each menu type, opened on a client.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    public interface ScreenConstructor<M extends AbstractContainerMenu, U extends Screen> {
        U create(M menu, Inventory inventory, Component title);
    }

    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
        // A repeat registration replaces the earlier one here; Minecraft's MenuScreens throws
        // instead.
        SCREENS.put(type, constructor);
    }

    /** Builds the client's menu from the buffer, then its screen, and shows it. */
    @SuppressWarnings("unchecked")
    public static <M extends AbstractContainerMenu> void create(MenuType<M> type, Minecraft minecraft, int id, Component title, FriendlyByteBuf data) {
        ScreenConstructor<M, ?> constructor = (ScreenConstructor<M, ?>) SCREENS.get(type);
        // An unbound type returns silently here; Minecraft's version logs a warning first.
        if (constructor == null) return;
        Inventory inventory = minecraft.f_91074_.m_150109_();
        M menu = type.create(id, inventory, data);
        Screen screen = constructor.create(menu, inventory, title);
        minecraft.f_91074_.f_36096_ = menu;
        minecraft.setScreen(screen);
    }
}
