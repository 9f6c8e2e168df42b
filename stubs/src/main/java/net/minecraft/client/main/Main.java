// Stand-in for the game's own start: a console host that loads the mod as Forge would and plays
// Minecraft's part for the players named in the commands read from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    private static final String MOD_CLASS = "com.example.examplemod.ExampleMod";
    private static final ResourceLocation TABLE_ID = new ResourceLocation("doudizhu", "card_table");
    private static final BlockPos TABLE_POS = new BlockPos(0, 64, 0);
    private static final String USAGE = "usage: use NAME | click NAME X Y | esc NAME | tick N | screen NAME | look NAME | gamemode NAME survival|creative | quit NAME";

    private final MinecraftServer server = new MinecraftServer();
    private final Map<String, ServerPlayer> players = new HashMap<>();

    /**
     * Minecraft's own main parses launch options and opens the game window; this one loads the
     * mod, then reads console commands line by line until input ends.
     */
    public static void main(String[] args) throws IOException, ClassNotFoundException {
        ModLoader.load(Class.forName(MOD_CLASS));
        Main host = new Main();
        host.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            if (!host.run(line.trim().split("\\s+"))) System.out.println(USAGE);
        }
    }

    private void start() {
        // The creative inventory lists each tab's items in the order the tab gives them.
        for (CreativeModeTab tab : Registries.f_279569_.getEntries().values()) {
            System.out.println("Creative tab " + tab.getDisplayName().getString() + " (icon " + tab.getIconItem() + "):");
            for (ItemStack stack : tab.getDisplayItems()) System.out.println("  " + stack);
        }
        server.overworld().setBlock(TABLE_POS, new BlockState(ForgeRegistries.BLOCKS.getValue(TABLE_ID)));
        System.out.println("Placed " + TABLE_ID + " at " + TABLE_POS);
        server.receivedListener = (player, line) -> System.out.println("[" + player.m_7755_().getString() + "] " + line);
    }

    /** Runs one command; false when it can't be parsed. */
    private boolean run(String[] words) {
        try {
            switch (words[0] + " " + words.length) {
                case "use 2" -> use(player(words[1]));
                case "click 3", "click 4" -> click(player(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
                case "esc 2" -> withScreen(player(words[1]), Screen::m_7379_);
                case "tick 2" -> {
                    // The server advances only when a tick command asks; Minecraft's server ticks
                    // itself about twenty times a second on its own thread.
                    for (int n = Integer.parseInt(words[1]); n > 0; n--) server.tickServer();
                }
                case "screen 2" -> screen(player(words[1]));
                case "look 2" -> look(player(words[1]));
                case "gamemode 3" -> {
                    if (!words[2].matches("survival|creative")) return false;
                    player(words[1]).m_143403_(GameType.valueOf(words[2].toUpperCase(Locale.ROOT)));
                }
                case "quit 2" -> quit(words[1]);
                default -> { return false; }
            }
            return true;
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    /** The named player, connected on first mention with a card table of its own in hotbar slot 0. */
    private ServerPlayer player(String name) {
        return players.computeIfAbsent(name, n -> {
            UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + n).getBytes(StandardCharsets.UTF_8));
            ServerPlayer player = new ServerPlayer(server, server.overworld(), new GameProfile(id, n));
            player.m_150109_().m_6836_(0, new ItemStack(ForgeRegistries.ITEMS.getValue(TABLE_ID)));
            server.m_6846_().placeNewPlayer(player);
            System.out.println(n + " joined the game");
            return player;
        });
    }

    private void use(ServerPlayer player) {
        BlockState table = server.overworld().getBlockState(TABLE_POS);
        table.getBlock().m_6227_(table, server.overworld(), TABLE_POS, player, InteractionHand.MAIN_HAND, new BlockHitResult());
    }

    private void click(ServerPlayer player, double x, double y) {
        withScreen(player, screen -> screen.m_6375_(x, y, 0));
    }

    private void withScreen(ServerPlayer player, java.util.function.Consumer<Screen> action) {
        Minecraft client = player.getClient();
        if (client == null || client.f_91080_ == null) {
            System.out.println(player.m_7755_().getString() + " has no screen open");
            return;
        }
        Screen screen = client.f_91080_;
        // The action runs with this client as the current instance; the game itself has one client
        // per process, so its current client does not switch.
        client.run(() -> action.accept(screen));
    }

    private void screen(ServerPlayer player) {
        GuiGraphics graphics = new GuiGraphics();
        withScreen(player, screen -> screen.m_88315_(graphics, -1, -1, 0));
        for (String line : graphics.drawn) System.out.println("  " + line);
    }

    private void look(ServerPlayer player) {
        System.out.println("  game mode " + player.f_8941_.m_9290_());
        for (MobEffectInstance effect : player.getActiveEffects()) System.out.println("  effect " + effect);
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (!stack.m_41619_()) System.out.println("  slot " + i + ": " + stack);
        }
        ItemStack head = player.m_150109_().m_8020_(EquipmentSlot.HEAD.inventoryIndex());
        if (head.m_41619_()) return;
        System.out.println("  head: " + head + " named \"" + head.getHoverName() + "\"");
        IClientItemExtensions extensions = IClientItemExtensions.of(head);
        if (extensions == IClientItemExtensions.DEFAULT) return;
        // What the armour layer hands the item: the plain humanoid armour model, then the texture.
        HumanoidModel<?> original = new HumanoidModel<>(LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0), 64, 32).m_171564_());
        HumanoidModel<?> model = extensions.getHumanoidArmorModel(player, head, EquipmentSlot.HEAD, original);
        model.parts().forEach((name, part) -> {
            if (part.f_104207_) printPart("  model " + name, part);
        });
        System.out.println("  texture " + head.m_41720_().getArmorTexture(head, player, EquipmentSlot.HEAD, null));
    }

    private void printPart(String name, ModelPart part) {
        System.out.println(name);
        for (ModelPart.Cube cube : part.getCubes()) System.out.println("    " + cube);
        part.getChildren().forEach((child, p) -> printPart(name + "/" + child, p));
    }

    private void quit(String name) {
        ServerPlayer player = players.remove(name);
        if (player == null) return;
        server.m_6846_().remove(player);
        System.out.println(name + " left the game");
    }
}
