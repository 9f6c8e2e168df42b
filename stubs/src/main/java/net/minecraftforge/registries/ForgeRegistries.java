// Stand-in for Forge's ForgeRegistries: the registries the mod fills.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>("block");
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>("item");
    public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>("sound_event");
    public static final ForgeRegistry<MenuType<?>> MENU_TYPES = new ForgeRegistry<>("menu");

    /** The fixed order in which registration fires: blocks before the items that place them. */
    public static List<ForgeRegistry<?>> inOrder() {
        return List.of(BLOCKS, ITEMS, SOUND_EVENTS, MENU_TYPES, Registries.f_279569_);
    }
}
