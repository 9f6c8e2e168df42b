/*
 * Checks what the mod puts into the registries and creative tab, that PacketSyncTable survives an
 * encode and decode in both of its constructor forms, and how the shame hat replaces the wearer's
 * head model. Registry and tab counts are fixed numbers, so adding or removing any item, sound or
 * menu changes these assertions. The round-trip helper writes and reads one buffer, so a field out
 * of order between encode and decode shows up as a wrong value here.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import io.netty.buffer.Unpooled;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

class ModTest {
    private final TestHost host = new TestHost();

    @Test
    void theModRegistersItsItemsBlockSoundsMenuAndTab() {
        // 56 items: the table, the hat and 54 cards, matching the tab entries listed below.
        assertEquals(56, ForgeRegistries.ITEMS.getEntries().size());
        assertEquals(75, ForgeRegistries.SOUND_EVENTS.getEntries().size());
        assertEquals(1, ForgeRegistries.MENU_TYPES.getEntries().size());
        assertInstanceOf(CardTableBlock.class, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("doudizhu", "card_table")));

        List<String> entries = new ArrayList<>();
        for (ItemStack s : ExampleMod.DOUDIZHU_TAB.get().getDisplayItems()) entries.add(s.toString());
        assertEquals("斗地主", ExampleMod.DOUDIZHU_TAB.get().getDisplayName().getString());
        // The tab lists every registered item exactly once.
        assertEquals(56, entries.size());
        // The table and hat come first, then the cards suit by suit.
        assertEquals(List.of("doudizhu:card_table", "doudizhu:shame_hat", "doudizhu:card_spade_3"), entries.subList(0, 3));
        // Spades fill indexes 2 to 14, thirteen ranks, so hearts begin at 2 + 13 = 15.
        assertEquals("doudizhu:card_heart_3", entries.get(15));
        // The two jokers close the list at indexes 54 and 55.
        assertEquals(List.of("doudizhu:black_joker", "doudizhu:red_joker"), entries.subList(54, 56));
        assertEquals(1, Registries.f_279569_.getEntries().size());
    }

    @Test
    void theSyncMessageRoundTripsInBothLayouts() {
        List<ItemStack> played = TestHost.cards("card_heart_9", "card_club_9");
        // The last two arguments land in ownerName and winnerName, in that order, as the
        // assertions below show.
        PacketSyncTable full = new PacketSyncTable(2, "Bob", "Carol", true, played, 1, List.of(ItemStack.f_41583_),
                List.of("Alice", "Bob", "Carol"), List.of(true, false, true), List.of(17, 18, 19), "Alice", "农民");
        PacketSyncTable back = roundTrip(full);
        assertEquals(List.of(2, 1), List.of(back.gameState, back.lastPlayerIdx));
        assertEquals(List.of("Bob", "Carol", "农民", "Alice"), List.of(back.landlordName, back.currentTurnName, back.winnerName, back.ownerName));
        assertTrue(back.canPass);
        assertEquals("[doudizhu:card_heart_9, doudizhu:card_club_9]", back.playedCards.toString());
        // An empty bottom card survives the trip and still reads as empty.
        assertTrue(back.bottomCards.get(0).m_41619_());
        assertEquals(List.of("Alice", "Bob", "Carol"), back.playerNames);
        assertEquals(List.of(true, false, true), back.readyStates);
        assertEquals(List.of(17, 18, 19), back.handCounts);

        // The short form takes only the played and bottom cards; decode gives lastPlayerIdx -1 and
        // an empty owner name, while both card lists come through whole.
        PacketSyncTable light = roundTrip(new PacketSyncTable(played, TestHost.cards("red_joker")));
        assertEquals(-1, light.lastPlayerIdx);
        assertEquals("[doudizhu:red_joker]", light.bottomCards.toString());
        assertEquals(2, light.playedCards.size());
        assertEquals("", light.ownerName);
    }

    @Test
    void theShameHatIsDrawnAsTenTiersOnTheHeadInWhiteWool() {
        ServerPlayer alice = host.connect("Alice");
        ItemStack hat = new ItemStack(ExampleMod.SHAME_HAT.get());
        // A plain humanoid model with its head tilted to xRot 0.5, so the test can see whether the
        // hat model keeps the wearer's head angle.
        HumanoidModel<?> original = new HumanoidModel<>(LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0), 64, 32).m_171564_());
        original.f_102808_.xRot = 0.5F;
        // The item's client extension returns the model that is drawn for the hat on the head
        // slot.
        HumanoidModel<?> model = IClientItemExtensions.of(hat).getHumanoidArmorModel(alice, hat, EquipmentSlot.HEAD, original);

        // The head has no cubes of its own; the hat is built only from ten child parts named h1 to
        // h10 in order.
        assertTrue(model.f_102808_.getCubes().isEmpty());
        assertEquals(List.of("h1", "h2", "h3", "h4", "h5", "h6", "h7", "h8", "h9", "h10"), List.copyOf(model.f_102808_.getChildren().keySet()));
        // The top tier reaches y -76, far above the head.
        assertEquals(-76.0F, model.f_102808_.getChildren().get("h10").getCubes().get(0).minY());
        // The head rotation is carried over from the model passed in.
        assertEquals(0.5F, model.f_102808_.xRot);
        // f_104207_ must be true for the head part only and false for every other part.
        model.parts().forEach((name, part) -> assertEquals(name.equals("head"), part.f_104207_, name));
        // The hat is textured with white wool.
        assertEquals("minecraft:textures/block/white_wool.png", hat.m_41720_().getArmorTexture(hat, alice, EquipmentSlot.HEAD, null));
    }

    /**
     * Encodes into a fresh buffer and decodes from the same one, so the read order must match the
     * write order.
     */
    private static PacketSyncTable roundTrip(PacketSyncTable message) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        message.encode(buf);
        return PacketSyncTable.decode(buf);
    }
}
