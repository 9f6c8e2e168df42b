package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Plays the host's part for a test: the mod loaded once, a fresh server, players and their clicks. */
class TestHost {
    private static boolean loaded;
    static final BlockPos TABLE = new BlockPos(0, 64, 0);

    final MinecraftServer server = new MinecraftServer();

    TestHost() {
        if (!loaded) ModLoader.load(ExampleMod.class);
        loaded = true;
        // The table is static and server-wide; each test starts from an empty one.
        GameLogic.tablePlayers.clear();
        GameLogic.readyMap.clear();
        GameLogic.gameState = 0;
        GameLogic.isGameStarted = false;
        GameLogic.punishmentTimer = 0;
        GameLogic.timeOutCounter = 0;
        GameLogic.botThinkTime = 0;
        server.overworld().setBlock(TABLE, new BlockState(ExampleMod.CARD_TABLE.get()));
    }

    static ItemStack card(String name) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(ExampleMod.MODID, name)));
    }

    static List<ItemStack> cards(String... names) {
        List<ItemStack> list = new ArrayList<>();
        for (String n : names) list.add(card(n));
        return list;
    }

    /** A newly connected player holding a card table in hotbar slot 0. */
    ServerPlayer connect(String name) {
        ServerPlayer player = new ServerPlayer(server, server.overworld(), new GameProfile(UUID.randomUUID(), name));
        player.m_150109_().m_6836_(0, new ItemStack(ExampleMod.CARD_TABLE_ITEM.get()));
        server.m_6846_().placeNewPlayer(player);
        return player;
    }

    /** Right-clicks the table. */
    void use(ServerPlayer player) {
        BlockState table = server.overworld().getBlockState(TABLE);
        table.getBlock().m_6227_(table, server.overworld(), TABLE, player, InteractionHand.MAIN_HAND, new BlockHitResult());
    }

    /** Players who each right-click the table, in seat order. */
    List<ServerPlayer> seat(String... names) {
        List<ServerPlayer> seated = new ArrayList<>();
        for (String n : names) {
            ServerPlayer p = connect(n);
            use(p);
            seated.add(p);
        }
        return seated;
    }

    /** Three players seated and ready, so the hand is dealt and seat 0 is to call. */
    List<ServerPlayer> deal() {
        List<ServerPlayer> seated = seat("Alice", "Bob", "Carol");
        for (ServerPlayer p : seated) click(p, "§c点击准备");
        return seated;
    }

    /** What the player's open screen draws, one line each. */
    static List<String> render(ServerPlayer player) {
        GuiGraphics graphics = new GuiGraphics();
        Minecraft client = player.getClient();
        client.run(() -> client.f_91080_.m_88315_(graphics, -1, -1, 0));
        return graphics.drawn;
    }

    /** The labels of the buttons the player's screen shows. */
    static List<String> buttons(ServerPlayer player) {
        List<String> labels = new ArrayList<>();
        for (String line : render(player)) if (line.startsWith("button ")) labels.add(line.substring(line.indexOf('"') + 1, line.length() - 1));
        return labels;
    }

    /** Clicks inside the shown button with this label. */
    static void click(ServerPlayer player, String label) {
        for (String line : render(player)) {
            if (line.startsWith("button ") && line.endsWith("\"" + label + "\"")) {
                String[] at = line.split(" ")[1].split(",");
                click(player, Integer.parseInt(at[0]) + 2, Integer.parseInt(at[1]) + 2);
                return;
            }
        }
        fail("no button " + label + " shown to " + player.m_7755_().getString());
    }

    static void click(ServerPlayer player, double x, double y) {
        Minecraft client = player.getClient();
        client.run(() -> client.f_91080_.m_6375_(x, y, 0));
    }

    /** Sends a message from the player's client, as its screen does. */
    static void send(ServerPlayer player, Object message) {
        player.getClient().run(() -> PacketHandler.INSTANCE.sendToServer(message));
    }

    /** Replaces the hand in slots 9 onward. */
    static void hand(ServerPlayer player, String... names) {
        for (int i = 9; i < 36; i++) player.m_150109_().m_6836_(i, ItemStack.f_41583_);
        for (int i = 0; i < names.length; i++) player.m_150109_().m_6836_(9 + i, card(names[i]));
    }

    void tick(int n) {
        for (int i = 0; i < n; i++) server.tickServer();
    }

    static String last(ServerPlayer player) { return player.received.get(player.received.size() - 1); }
}
