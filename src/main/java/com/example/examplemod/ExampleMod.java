/*
 * Declares the mod's content and wires it into Forge at load. Static DeferredRegister holders
 * collect the card table block, its block item and menu type, a hat item, 54 plain card items and
 * one creative tab. The RegistryObject fields only become usable after the registers are attached
 * to the mod event bus and the registry events have run, which is why every cross-reference
 * through get() sits inside a supplier or lambda. The constructor attaches the registers, the
 * sound register, the packet channel and the server tick listener, and client setup later binds
 * the menu type to its screen.
 */
package com.example.examplemod;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Forge finds this annotation and constructs the class once during loading; the id given here is
 * the same MODID that every register, sound and channel below is namespaced with.
 */
@Mod(ExampleMod.MODID)
public class ExampleMod {
    /**
     * Namespace for every id built from it: registering "card_table" yields the registry name
     * doudizhu:card_table, and the network channel becomes doudizhu:main.
     */
    public static final String MODID = "doudizhu";

    // 注册表
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    /**
     * Blocks and items live in separate registers; the block item below reads its block through
     * CARD_TABLE.get() inside a supplier, which works because Forge fires block registration
     * before item registration.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    /**
     * Built from a Registries key instead of a ForgeRegistries entry; like the others it only
     * registers DOUDIZHU_TAB once it is attached to the mod bus in the constructor.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS = DeferredRegister.create(Registries.f_279569_, MODID);
    /**
     * Holds CARD_TABLE_MENU, whose IForgeMenuType.create factory hands the client-side constructor
     * the window id, the player inventory and the extra data buffer sent by the server when the
     * menu opens.
     */
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, MODID);

    // 方块注册
    public static final RegistryObject<Block> CARD_TABLE = BLOCKS.register("card_table", CardTableBlock::new);

    // 菜单类型注册
    public static final RegistryObject<MenuType<CardTableMenu>> CARD_TABLE_MENU = MENUS.register("card_table_menu",
            () -> IForgeMenuType.create(CardTableMenu::new));

    // 方块物品注册
    public static final RegistryObject<Item> CARD_TABLE_ITEM = ITEMS.register("card_table",
            () -> new BlockItem(CARD_TABLE.get(), new Item.Properties()));

    // 自定义物品
    public static final RegistryObject<Item> SHAME_HAT = ITEMS.register("shame_hat", ShameHatItem::new);

    // 牌物品，在创造模式标签页中显示
    public static final RegistryObject<Item> CARD_SPADE_3 = ITEMS.register("card_spade_3", () -> new Item(new Item.Properties()));
    /**
     * Every card id follows card_<suit>_<rank>, with ranks running 3 to 10, then jack, queen,
     * king, ace and two; each is a bare Item with default properties, so no game value is attached
     * here and renaming an id changes its registry name.
     */
    public static final RegistryObject<Item> CARD_SPADE_4 = ITEMS.register("card_spade_4", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_SPADE_5 = ITEMS.register("card_spade_5", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_SPADE_6 = ITEMS.register("card_spade_6", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_SPADE_7 = ITEMS.register("card_spade_7", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_SPADE_8 = ITEMS.register("card_spade_8", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_SPADE_9 = ITEMS.register("card_spade_9", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_SPADE_10 = ITEMS.register("card_spade_10", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_SPADE_JACK = ITEMS.register("card_spade_jack", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_SPADE_QUEEN = ITEMS.register("card_spade_queen", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_SPADE_KING = ITEMS.register("card_spade_king", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_SPADE_ACE = ITEMS.register("card_spade_ace", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_SPADE_TWO = ITEMS.register("card_spade_two", () -> new Item(new Item.Properties()));

    /**
     * Hearts, clubs and diamonds repeat the spade block with the same thirteen ranks in the same
     * order, giving 52 suit cards.
     */
    public static final RegistryObject<Item> CARD_HEART_3 = ITEMS.register("card_heart_3", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_HEART_4 = ITEMS.register("card_heart_4", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_HEART_5 = ITEMS.register("card_heart_5", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_HEART_6 = ITEMS.register("card_heart_6", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_HEART_7 = ITEMS.register("card_heart_7", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_HEART_8 = ITEMS.register("card_heart_8", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_HEART_9 = ITEMS.register("card_heart_9", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_HEART_10 = ITEMS.register("card_heart_10", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_HEART_JACK = ITEMS.register("card_heart_jack", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_HEART_QUEEN = ITEMS.register("card_heart_queen", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_HEART_KING = ITEMS.register("card_heart_king", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_HEART_ACE = ITEMS.register("card_heart_ace", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_HEART_TWO = ITEMS.register("card_heart_two", () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CARD_CLUB_3 = ITEMS.register("card_club_3", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_CLUB_4 = ITEMS.register("card_club_4", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_CLUB_5 = ITEMS.register("card_club_5", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_CLUB_6 = ITEMS.register("card_club_6", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_CLUB_7 = ITEMS.register("card_club_7", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_CLUB_8 = ITEMS.register("card_club_8", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_CLUB_9 = ITEMS.register("card_club_9", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_CLUB_10 = ITEMS.register("card_club_10", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_CLUB_JACK = ITEMS.register("card_club_jack", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_CLUB_QUEEN = ITEMS.register("card_club_queen", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_CLUB_KING = ITEMS.register("card_club_king", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_CLUB_ACE = ITEMS.register("card_club_ace", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_CLUB_TWO = ITEMS.register("card_club_two", () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CARD_DIAMOND_3 = ITEMS.register("card_diamond_3", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_DIAMOND_4 = ITEMS.register("card_diamond_4", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_DIAMOND_5 = ITEMS.register("card_diamond_5", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_DIAMOND_6 = ITEMS.register("card_diamond_6", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_DIAMOND_7 = ITEMS.register("card_diamond_7", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_DIAMOND_8 = ITEMS.register("card_diamond_8", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_DIAMOND_9 = ITEMS.register("card_diamond_9", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_DIAMOND_10 = ITEMS.register("card_diamond_10", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_DIAMOND_JACK = ITEMS.register("card_diamond_jack", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_DIAMOND_QUEEN = ITEMS.register("card_diamond_queen", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_DIAMOND_KING = ITEMS.register("card_diamond_king", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_DIAMOND_ACE = ITEMS.register("card_diamond_ace", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CARD_DIAMOND_TWO = ITEMS.register("card_diamond_two", () -> new Item(new Item.Properties()));

    /**
     * The two jokers sit outside the card_<suit>_<rank> scheme and bring the card items to 54.
     */
    public static final RegistryObject<Item> BLACK_JOKER = ITEMS.register("black_joker", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> RED_JOKER = ITEMS.register("red_joker", () -> new Item(new Item.Properties()));

    // 创造模式标签页
    public static final RegistryObject<CreativeModeTab> DOUDIZHU_TAB = CREATIVE_TABS.register("doudizhu_tab", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237113_("斗地主"))
            .m_257737_(() -> CARD_SPADE_3.get().m_7968_())
            .m_257501_((parameters, output) -> {
                // Runs when the tab's contents are built; each call hands one item to output in
                // this call order: table, hat, then spades, hearts, clubs and diamonds from 3 up
                // to two, then the black and red joker, 56 items in all.
                output.m_246326_(CARD_TABLE_ITEM.get());
                output.m_246326_(SHAME_HAT.get());
                output.m_246326_(CARD_SPADE_3.get());
                output.m_246326_(CARD_SPADE_4.get());
                output.m_246326_(CARD_SPADE_5.get());
                output.m_246326_(CARD_SPADE_6.get());
                output.m_246326_(CARD_SPADE_7.get());
                output.m_246326_(CARD_SPADE_8.get());
                output.m_246326_(CARD_SPADE_9.get());
                output.m_246326_(CARD_SPADE_10.get());
                output.m_246326_(CARD_SPADE_JACK.get());
                output.m_246326_(CARD_SPADE_QUEEN.get());
                output.m_246326_(CARD_SPADE_KING.get());
                output.m_246326_(CARD_SPADE_ACE.get());
                output.m_246326_(CARD_SPADE_TWO.get());
                output.m_246326_(CARD_HEART_3.get());
                output.m_246326_(CARD_HEART_4.get());
                output.m_246326_(CARD_HEART_5.get());
                output.m_246326_(CARD_HEART_6.get());
                output.m_246326_(CARD_HEART_7.get());
                output.m_246326_(CARD_HEART_8.get());
                output.m_246326_(CARD_HEART_9.get());
                output.m_246326_(CARD_HEART_10.get());
                output.m_246326_(CARD_HEART_JACK.get());
                output.m_246326_(CARD_HEART_QUEEN.get());
                output.m_246326_(CARD_HEART_KING.get());
                output.m_246326_(CARD_HEART_ACE.get());
                output.m_246326_(CARD_HEART_TWO.get());
                output.m_246326_(CARD_CLUB_3.get());
                output.m_246326_(CARD_CLUB_4.get());
                output.m_246326_(CARD_CLUB_5.get());
                output.m_246326_(CARD_CLUB_6.get());
                output.m_246326_(CARD_CLUB_7.get());
                output.m_246326_(CARD_CLUB_8.get());
                output.m_246326_(CARD_CLUB_9.get());
                output.m_246326_(CARD_CLUB_10.get());
                output.m_246326_(CARD_CLUB_JACK.get());
                output.m_246326_(CARD_CLUB_QUEEN.get());
                output.m_246326_(CARD_CLUB_KING.get());
                output.m_246326_(CARD_CLUB_ACE.get());
                output.m_246326_(CARD_CLUB_TWO.get());
                output.m_246326_(CARD_DIAMOND_3.get());
                output.m_246326_(CARD_DIAMOND_4.get());
                output.m_246326_(CARD_DIAMOND_5.get());
                output.m_246326_(CARD_DIAMOND_6.get());
                output.m_246326_(CARD_DIAMOND_7.get());
                output.m_246326_(CARD_DIAMOND_8.get());
                output.m_246326_(CARD_DIAMOND_9.get());
                output.m_246326_(CARD_DIAMOND_10.get());
                output.m_246326_(CARD_DIAMOND_JACK.get());
                output.m_246326_(CARD_DIAMOND_QUEEN.get());
                output.m_246326_(CARD_DIAMOND_KING.get());
                output.m_246326_(CARD_DIAMOND_ACE.get());
                output.m_246326_(CARD_DIAMOND_TWO.get());
                // Every card field declared above is passed here once, so a new card item needs
                // both a field and a line here to appear in this tab.
                output.m_246326_(BLACK_JOKER.get());
                output.m_246326_(RED_JOKER.get());
            }).m_257652_());

    /**
     * Runs once when Forge loads the mod; registration has to happen here because the registry
     * events fire after construction, and a register attached later would miss them.
     */
    public ExampleMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Attaching each DeferredRegister lets it add its entries when the matching registry event
        // fires; until then the RegistryObject fields above throw on get().
        ITEMS.register(modEventBus);
        BLOCKS.register(modEventBus);
        CREATIVE_TABS.register(modEventBus);
        MENUS.register(modEventBus);
        // Sounds keep their own register in ModSounds, so it is attached through that class rather
        // than here.
        ModSounds.register(modEventBus);

        // 注册网络包
        PacketHandler.register();
        
        // 注册服务器Tick事件
        MinecraftForge.EVENT_BUS.register(GameTickHandler.class);

        // Client setup is a mod-bus lifecycle event, unlike the tick handler on the Forge game
        // bus, and it fires only on the client.
        modEventBus.addListener(this::clientSetup);
    }

    /**
     * This event is fired during parallel mod loading, so work touching shared client state is
     * deferred with enqueueWork to the main thread.
     */
    private void clientSetup(final FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            // Pairs the registered menu type with the CardTableScreen constructor, so opening a
            // CARD_TABLE_MENU on the client shows that screen; the registry entry exists by this
            // point, so get() resolves.
            MenuScreens.m_96206_(CARD_TABLE_MENU.get(), CardTableScreen::new);
        });
    }
}
