/*
 * Client screen for a three-seat card table. The server pushes state through updateGameInfo and
 * updateDesk, which store the given lists as they are (they are not copied) and then recompute
 * which buttons show. Rendering chooses the lobby or the game scene from gameState: 0 is the
 * lobby, 1 is the calling phase, 2 is play and 3 is the result. The hand is read from inventory
 * slots 9 to 35. drawMyHand and m_6375_ compute the same layout, so clicks toggle entries in
 * selectedSlots, and the play button sends those entries to the server. The button fields are
 * assigned only in m_7856_, and updateButtonVisibility dereferences them, so that method must run
 * first.
 */
package com.example.examplemod;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class CardTableScreen extends AbstractContainerScreen<CardTableMenu> {

    /**
     * Every card item is drawn at 16 units scaled by this factor, so it covers 25.6 screen pixels.
     * The click hit test multiplies by the same factor to match the drawing.
     */
    private static final float CARD_SCALE = 1.6f;
    /**
     * Unscaled gap between hand cards when they fit; drawMyHand and m_6375_ shrink it when the
     * hand is too wide.
     */
    private static final float STD_SPACING = 20.0f;

    /**
     * Inventory slot numbers (9 to 35) of the hand cards the player has picked. Clicks toggle
     * them, drawMyHand raises them, and btnPlay sends them and then empties the set.
     */
    private final Set<Integer> selectedSlots = new HashSet<>();
    private List<ItemStack> bottomCards = new ArrayList<>();
    private List<ItemStack> playedCards = new ArrayList<>();
    private int gameState = 0;
    /**
     * Seat index of whoever played playedCards. A value of -1 hides the centre play area.
     */
    private int lastPlayerIdx = -1;

    private String landlordName = "";
    private String currentTurnName = "";
    private boolean canPass = false;
    private String winnerInfo = ""; // 存储胜者

    /**
     * These three lists run in parallel and are indexed by seat. Missing entries are treated as
     * not ready or as no count shown.
     */
    private List<String> lobbyPlayers = new ArrayList<>();
    private List<Boolean> lobbyReadies = new ArrayList<>();
    private List<Integer> handCounts = new ArrayList<>();
    private String ownerName = "";

    // 控件
    private Button btnRunAway; // 离开
    private Button btnReady;   // 准备
    private Button btnGrab, btnNoGrab, btnPlay, btnNoCard, btnRestart, btnAddBot;

    // 聊天相关
    private Button btnChatToggle;
    private List<Button> chatButtons = new ArrayList<>();
    private boolean showChatMenu = false;

    public CardTableScreen(CardTableMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.f_97726_ = 500;
        this.f_97727_ = 300;
    }

    public void updateGameInfo(int state, String lName, String turnName, boolean pass, List<ItemStack> bottom,
                               List<String> pNames, List<Boolean> pReadies, List<Integer> hCounts, String owner, String winner) {
        // The lists are kept by reference. An update replaces them wholesale and never merges
        // them.
        this.gameState = state;
        this.landlordName = lName;
        this.bottomCards = bottom;
        this.currentTurnName = turnName;
        this.canPass = pass;
        this.lobbyPlayers = pNames;
        this.lobbyReadies = pReadies;
        this.handCounts = hCounts;
        this.ownerName = owner;
        this.winnerInfo = winner; // 更新胜者信息
        // Button visibility depends on gameState, currentTurnName, canPass and the lobby lists, so
        // it is refreshed after every update.
        updateButtonVisibility();
    }

    public void updateDesk(List<ItemStack> played, int lastIdx, List<ItemStack> bottom) {
        this.playedCards = played;
        this.lastPlayerIdx = lastIdx;
        this.bottomCards = bottom;
        updateButtonVisibility();
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Every button position is taken from the centre point (half of f_96543_ and f_96544_).
        // They are laid out again each time this method runs.
        int cx = this.f_96543_ / 2;
        int cy = this.f_96544_ / 2;
        int btnY = this.f_96544_ - 110;

        // 左上角：离开按钮
        btnRunAway = this.m_142416_(Button.m_253074_(Component.m_237113_("离开"), b -> {
            // Sends the leave packet and then calls m_7379_ on this screen.
            PacketHandler.INSTANCE.sendToServer(new PacketRunAway());
            this.m_7379_();
        }).m_252987_(10, 10, 40, 20).m_253136_());

        btnReady = this.m_142416_(Button.m_253074_(Component.m_237113_("准备"), b -> {
            PacketHandler.INSTANCE.sendToServer(new PacketPlayerReady());
        }).m_252987_(cx - 40, cy + 50, 80, 20).m_253136_());

        btnAddBot = this.m_142416_(Button.m_253074_(Component.m_237113_("加机器人"), b -> {
            PacketHandler.INSTANCE.sendToServer(new PacketAddBot());
        }).m_252987_(cx - 50, cy - 20, 100, 20).m_253136_());

        btnGrab = this.m_142416_(Button.m_253074_(Component.m_237113_("抢地主"), b -> PacketHandler.INSTANCE.sendToServer(new PacketCallLandlord(true))).m_252987_(cx - 60, cy + 10, 50, 20).m_253136_());
        btnNoGrab = this.m_142416_(Button.m_253074_(Component.m_237113_("不抢"), b -> PacketHandler.INSTANCE.sendToServer(new PacketCallLandlord(false))).m_252987_(cx + 10, cy + 10, 50, 20).m_253136_());

        btnPlay = this.m_142416_(Button.m_253074_(Component.m_237113_("出 牌"), b -> {
            // Sends a copy of the selected slots so that clearing the set right after does not
            // affect the packet.
            PacketHandler.INSTANCE.sendToServer(new PacketPlayCard(new ArrayList<>(selectedSlots)));
            selectedSlots.clear();
        }).m_252987_(cx - 85, btnY, 80, 24).m_253136_());

        btnNoCard = this.m_142416_(Button.m_253074_(Component.m_237113_("不 要"), b -> PacketHandler.INSTANCE.sendToServer(new PacketPass())).m_252987_(cx + 5, btnY, 80, 24).m_253136_());

        // Sends the same ready packet as btnReady. In state 3 only this button is shown, for
        // starting another round.
        btnRestart = this.m_142416_(Button.m_253074_(Component.m_237113_("再来一局"), b -> PacketHandler.INSTANCE.sendToServer(new PacketPlayerReady())).m_252987_(cx - 40, cy + 20, 80, 20).m_253136_());

        // 右下角：语音按钮
        btnChatToggle = this.m_142416_(Button.m_253074_(Component.m_237113_("语音"), b -> {
            // Toggles the chat menu and then syncs the visibility flag of every chat button to the
            // new value.
            showChatMenu = !showChatMenu;
            updateChatButtons();
        }).m_252987_(f_96543_ - 60, f_96544_ - 40, 50, 20).m_253136_());

        // Chat buttons are built after the main buttons. updateButtonVisibility then hides every
        // action button that does not fit the current state.
        initChatButtons();
        updateButtonVisibility();
    }

    private void initChatButtons() {
        // Clearing first keeps chatButtons holding only the buttons from the latest build. Without
        // it, updateChatButtons would also touch buttons from an earlier layout.
        chatButtons.clear();
        String[] texts = {"快点啊", "打得不错", "决战到天亮", "配合得好", "再见", "失误了"};
        // 对应的声音名
        String[] sounds = {"msgchatmsg03", "msgchatmsg04", "msgchatmsg08", "msgchatmsg02", "msgchatmsg11", "msgchatmsg12"};

        // texts and sounds are paired by index, so both arrays must keep the same length and
        // order. Button i sits 22 pixels below button i-1, starting 200 pixels above the bottom
        // edge.
        for (int i = 0; i < texts.length; i++) {
            final String snd = sounds[i];
            Button b = this.m_142416_(Button.m_253074_(Component.m_237113_(texts[i]), btn -> {
                // 发送语音包
                PacketHandler.INSTANCE.sendToServer(new PacketVoiceMessage(snd));
                // Picking a phrase sends its sound name and closes the menu.
                showChatMenu = false;
                updateChatButtons();
            }).m_252987_(f_96543_ - 150, f_96544_ - 200 + i * 22, 85, 20).m_253136_());
            // Chat buttons follow showChatMenu, also when a resize builds them again.
            b.f_93624_ = showChatMenu;
            chatButtons.add(b);
        }
    }

    private void updateChatButtons() {
        // f_93624_ is the flag the render loop checks before drawing each button.
        for (Button b : chatButtons) b.f_93624_ = showChatMenu;
    }

    private void updateButtonVisibility() {
        // With no player present the method returns early, and every button keeps its previous
        // visibility.
        if (this.f_96541_.f_91074_ == null) return;
        String myName = this.f_96541_.f_91074_.m_7755_().getString();
        // Every action button is hidden first, so exactly one phase's set becomes visible below.
        // The leave and chat toggle buttons stay visible in every phase.
        btnReady.f_93624_ = false; btnAddBot.f_93624_ = false;
        btnGrab.f_93624_ = false; btnNoGrab.f_93624_ = false;
        btnPlay.f_93624_ = false; btnNoCard.f_93624_ = false;
        btnRestart.f_93624_ = false;
        if (btnChatToggle != null) btnChatToggle.f_93624_ = true;
        if (btnRunAway != null) btnRunAway.f_93624_ = true;

        if (gameState == 3) {
            btnRestart.f_93624_ = true;
        } else if (gameState == 2) {
            // During play only the player whose name equals currentTurnName gets the play button.
            // The pass button also requires the server's canPass flag.
            if (myName.equals(currentTurnName)) {
                btnPlay.f_93624_ = true;
                btnNoCard.f_93624_ = canPass;
            }
        } else if (gameState == 1) {
            if (myName.equals(currentTurnName)) {
                btnGrab.f_93624_ = true; btnNoGrab.f_93624_ = true;
            }
        } else {
            int myIdx = getMyIndex();
            // If this player is not seated, or lobbyReadies is shorter than their index, they
            // count as not ready.
            boolean isReady = (myIdx != -1 && myIdx < lobbyReadies.size()) ? lobbyReadies.get(myIdx) : false;
            boolean isOwner = myName.equals(ownerName);
            btnReady.f_93624_ = true;
            // The section-sign codes colour the label by ready state.
            btnReady.m_93666_(Component.m_237113_(isReady ? "§a已准备" : "§c点击准备"));
            // Only the owner sees the add-bot button, and only while fewer than 3 seats are
            // filled.
            if (isOwner) btnAddBot.f_93624_ = lobbyPlayers.size() < 3;
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        renderCustomBg(graphics);

        // No lobby players and no bottom cards means no state has arrived yet. A waiting message
        // is drawn and the rest of the scene is skipped.
        if (lobbyPlayers.isEmpty() && bottomCards.isEmpty()) {
            graphics.m_280137_(this.f_96547_, "连接中...", this.f_96543_ / 2, this.f_96544_ / 2, 0xFFFFFF);
            super.m_88315_(graphics, mouseX, mouseY, partialTick);
            return;
        }

        int cx = this.f_96543_ / 2;
        int cy = this.f_96544_ / 2;
        if (gameState == 0) {
            drawLobby(graphics, cx, cy);
        } else {
            drawGameScene(graphics, cx, cy);
            drawMyHand(graphics, cx);
        }

        // 1. 只绘制可见的按钮
        for (GuiEventListener child : this.m_6702_()) {
            if (child instanceof Button btn) {
                if (btn.f_93624_) {
                    btn.m_88315_(graphics, mouseX, mouseY, partialTick);
                }
            }
        }

        // 2. 绘制物品提示（Tooltip）
        this.m_280072_(graphics, mouseX, mouseY);
    }
    private void renderCustomBg(GuiGraphics graphics) {
        int w = this.f_96543_, h = this.f_96544_;
        // Fills the whole screen with the border colour, then a 10-pixel inset rectangle in the
        // table colour.
        graphics.m_280509_(0, 0, w, h, 0xFF4A3218);
        graphics.m_280509_(10, 10, w - 10, h - 10, 0xFF005522);
    }

    private void drawLobby(GuiGraphics graphics, int cx, int cy) {
        graphics.m_280137_(this.f_96547_, "=== 斗地主大厅 (" + lobbyPlayers.size() + "/3) ===", cx, cy - 80, 0xFFFF00);
        graphics.m_280137_(this.f_96547_, "§7满3人且全部准备后自动开始", cx, cy - 65, 0xAAAAAA);
        // The slots are bottom, right and left. The viewer always takes the bottom slot because
        // seat (myIdx + i) % 3 goes in slot i. For example, with myIdx 2, seat 0 goes right and
        // seat 1 goes left.
        int[][] pos = {{cx, cy + 60}, {cx + 150, cy - 40}, {cx - 150, cy - 40}};
        // An unseated viewer is drawn from seat 0's perspective.
        int myIdx = getMyIndex(); if (myIdx == -1) myIdx = 0;
        for (int i = 0; i < 3; i++) {
            int realIdx = (myIdx + i) % 3; int x = pos[i][0], y = pos[i][1];
            graphics.m_280509_(x - 40, y - 40, x + 40, y + 40, 0x40000000);
            graphics.m_280637_(x - 40, y - 40, 80, 80, 0xFFFFFFFF);
            if (realIdx < lobbyPlayers.size()) {
                String name = lobbyPlayers.get(realIdx);
                boolean ready = (realIdx < lobbyReadies.size()) ? lobbyReadies.get(realIdx) : false;
                boolean isOwner = name.equals(ownerName);
                String displayName = name.equals(getMyName()) ? "我" : name;
                graphics.m_280137_(this.f_96547_, displayName, x, y - 10, 0xFFFFFF);
                if (isOwner) graphics.m_280137_(this.f_96547_, "§6[房主]", x, y - 25, 0xFFFFFF);
                // The ready mark is drawn at double size. The push and pop around it keep the
                // scale from leaking into later drawing.
                graphics.m_280168_().m_85836_(); graphics.m_280168_().m_252880_(x, y + 15, 0); graphics.m_280168_().m_85841_(2.0f, 2.0f, 1.0f);
                graphics.m_280137_(this.f_96547_, ready ? "✔" : "...", 0, 0, ready ? 0x00FF00 : 0xAAAAAA);
                graphics.m_280168_().m_85849_();
            } else {
                graphics.m_280137_(this.f_96547_, "等待加入", x, y, 0x888888);
            }
        }
    }

    private void drawGameScene(GuiGraphics graphics, int cx, int cy) {
        // 1. 渲染地主底牌
        if (!bottomCards.isEmpty()) {
            // 绘制半透明背景，代表底牌区域
            graphics.m_280509_(cx - 55, 5, cx + 55, 60, 0x60000000);
            // 出牌阶段和结算阶段显示底牌正面
            boolean showFront = (gameState == 2 || gameState == 3);
            if (showFront) {
                graphics.m_280168_().m_85836_();
                // Cards are placed 20 scaled units apart from cx - 45. Three cards end at 45 +
                // (2*20 + 16) * 1.6 ≈ 44.6 pixels right of cx, inside the backing rectangle at cx
                // ± 55.
                graphics.m_280168_().m_252880_(cx - 45, 20, 0);
                graphics.m_280168_().m_85841_(CARD_SCALE, CARD_SCALE, 1.0f);
                for (int i = 0; i < bottomCards.size(); i++) {
                    graphics.m_280480_(bottomCards.get(i), i * 20, 0);
                }
                graphics.m_280168_().m_85849_();
            } else {
                // 牌背状态：画三张牌背
                graphics.m_280509_(cx - 35, 22, cx - 19, 38, 0xFFDD3333);
                graphics.m_280509_(cx - 7, 22, cx + 9, 38, 0xFFDD3333);
                graphics.m_280509_(cx + 21, 22, cx + 37, 38, 0xFFDD3333);
                graphics.m_280137_(this.f_96547_, "底牌", cx, 45, 0xFFAAAA);
            }
        }

        // 2. 渲染中间出牌区域 (跟随逻辑)
        if (!playedCards.isEmpty() && lastPlayerIdx != -1) {
            int myIdx = getMyIndex(); if (myIdx == -1) myIdx = 0;
            // Converts the absolute seat of the last player into a position relative to the
            // viewer. For example, with myIdx 2 and lastPlayerIdx 0, (0 - 2 + 3) % 3 = 1 places
            // the cards on the right at cx + 120. The + 3 keeps the value non-negative.
            int relativePos = (lastPlayerIdx - myIdx + 3) % 3;
            // The viewer's own play starts size * 10 pixels left of the centre. For example, 5
            // cards start 50 pixels left of cx.
            int startX = cx - (playedCards.size() * 10); int drawY = cy;
            if (relativePos == 1) { startX = cx + 120; drawY = cy - 20; }
            else if (relativePos == 2) { startX = cx - 180; drawY = cy - 20; }

            graphics.m_280168_().m_85836_(); graphics.m_280168_().m_252880_(startX, drawY, 0); graphics.m_280168_().m_85841_(CARD_SCALE, CARD_SCALE, 1.0f);
            float spacing = 18.0f;
            // More than 10 played cards tighten the gap from 18 to 12 scaled units so long plays
            // take less width.
            if (playedCards.size() > 10) spacing = 12.0f;
            for (int i = 0; i < playedCards.size(); i++) graphics.m_280480_(playedCards.get(i), (int)(i * spacing), 0);
            graphics.m_280168_().m_85849_();
        }

        // 渲染胜者公告
        if (!winnerInfo.isEmpty()) {
            graphics.m_280168_().m_85836_();
            graphics.m_280168_().m_252880_(cx, cy - 30, 0);
            graphics.m_280168_().m_85841_(3.0f, 3.0f, 1.0f);
            graphics.m_280137_(this.f_96547_, winnerInfo + " 赢了!", 0, 0, 0xFFD700);
            graphics.m_280168_().m_85849_();
        } else if (!currentTurnName.isEmpty()) {
            String turnTxt = currentTurnName.equals(getMyName()) ? ">>> 轮到你了 <<<" : "等待 " + currentTurnName + "...";
            graphics.m_280137_(this.f_96547_, turnTxt, cx, cy - 50, 0xFFFF00);
        }

        int myIdx = getMyIndex(); if (myIdx == -1) myIdx = 0;
        // The right and left avatars use the same seat offsets as the lobby and the played-card
        // area, +1 for right and +2 for left.
        int rightIdx = (myIdx + 1) % 3; int leftIdx = (myIdx + 2) % 3;
        drawAvatar(graphics, rightIdx, cx + 180, cy - 60);
        drawAvatar(graphics, leftIdx, cx - 180, cy - 60);
    }

    private void drawAvatar(GuiGraphics graphics, int idx, int x, int y) {
        // Seats not yet filled draw nothing.
        if (idx >= lobbyPlayers.size()) return;
        String name = lobbyPlayers.get(idx);
        boolean isLandlord = name.equals(landlordName);
        graphics.m_280509_(x - 40, y - 25, x + 40, y + 25, 0x80000000);
        graphics.m_280137_(this.f_96547_, name, x, y - 15, 0xFFFFFF);
        // The role labels appear only once landlordName is set, meaning after the calling phase.
        if (!landlordName.isEmpty()) {
            String role = isLandlord ? "地主" : "农民";
            int color = isLandlord ? 0xFF5555 : 0x55FF55;
            graphics.m_280137_(this.f_96547_, role, x, y + 5, color);
        }
        if (idx < handCounts.size()) graphics.m_280137_(this.f_96547_, "剩 " + handCounts.get(idx) + " 张", x, y + 15, 0xAAAAAA);
    }

    private void drawMyHand(GuiGraphics graphics, int cx) {
        if (this.f_96541_.f_91074_ == null) return;
        Inventory inv = this.f_96541_.f_91074_.m_150109_();
        List<Integer> handSlots = new ArrayList<>();
        // Hand cards are the non-empty stacks in inventory slots 9 to 35, taken in slot order.
        // m_6375_ rebuilds this list in exactly the same way, so both agree on the card order.
        for (int i = 9; i < 36; i++) if (!inv.m_8020_(i).m_41619_()) handSlots.add(i);
        if (handSlots.isEmpty()) return;
        // The layout is computed in scaled units. For example, a width of 500 gives (500 - 80) /
        // 1.6 = 262.5 units. Seventeen cards would need 16 * 20 + 16 = 336 units, so the spacing
        // shrinks to (262.5 - 16) / 16 ≈ 15.4 and the hand spans exactly 262.5 units.
        float availableWidth = (this.f_96543_ - 80) / CARD_SCALE;
        float totalWidthNeeded = (handSlots.size() - 1) * STD_SPACING + 16;
        float spacing = STD_SPACING;
        // This division only runs for more than one card. A single card needs 16 units, which
        // never exceeds the width unless the screen is extremely narrow.
        if (totalWidthNeeded > availableWidth) spacing = (availableWidth - 16) / (handSlots.size() - 1);
        float finalTotalWidth = (handSlots.size() - 1) * spacing + 16;
        int yBase = this.f_96544_ - 60;
        graphics.m_280168_().m_85836_(); graphics.m_280168_().m_252880_(cx, yBase, 0); graphics.m_280168_().m_85841_(CARD_SCALE, CARD_SCALE, 1.0f);
        // Shifting by half the total width inside the scaled matrix centres the hand on cx.
        graphics.m_280168_().m_252880_(-finalTotalWidth / 2.0f, 0, 0);
        for (int i = 0; i < handSlots.size(); i++) {
            int slotId = handSlots.get(i);
            // Selected cards are lifted 10 scaled units (16 screen pixels) and tinted yellow.
            int drawY = 0; if (selectedSlots.contains(slotId)) drawY -= 10;
            graphics.m_280480_(inv.m_8020_(slotId), (int)(i * spacing), drawY);
            if (selectedSlots.contains(slotId)) graphics.m_280509_((int)(i * spacing), drawY, (int)(i * spacing) + 16, drawY + 16, 0x80FFFF00);
        }
        graphics.m_280168_().m_85849_();
        if (!landlordName.isEmpty()) {
            boolean amILandlord = getMyName().equals(landlordName);
            graphics.m_280137_(this.f_96547_, amILandlord ? "我是地主" : "我是农民", cx, this.f_96544_ - 95, amILandlord ? 0xFF5555 : 0x55FF55);
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Buttons get the click first. Only a click no child handles reaches the card hit test.
        for (GuiEventListener child : this.m_6702_()) if (child.m_6375_(mouseX, mouseY, button)) return true;
        // Card selection works only during play. It does not check whose turn it is.
        if (gameState == 2) {
            Inventory inv = this.f_96541_.f_91074_.m_150109_();
            List<Integer> handSlots = new ArrayList<>();
            for (int i = 9; i < 36; i++) if (!inv.m_8020_(i).m_41619_()) handSlots.add(i);
            if (handSlots.isEmpty()) return false;
            int cx = this.f_96543_ / 2;
            float availableWidth = (this.f_96543_ - 80) / CARD_SCALE;
            float totalWidthNeeded = (handSlots.size() - 1) * STD_SPACING + 16;
            float spacing = STD_SPACING;
            if (totalWidthNeeded > availableWidth) spacing = (availableWidth - 16) / (handSlots.size() - 1);
            float finalTotalWidth = (handSlots.size() - 1) * spacing + 16;
            // This repeats drawMyHand's layout, but in screen pixels: scaled offsets are
            // multiplied by CARD_SCALE instead of applying a matrix.
            float screenStartX = cx - (finalTotalWidth / 2.0f) * CARD_SCALE;
            int yBase = this.f_96544_ - 60;
            // The search runs from the last card to the first. Overlapping cards are drawn left to
            // right, so the card visible on top wins the click.
            for (int i = handSlots.size() - 1; i >= 0; i--) {
                int slotId = handSlots.get(i);
                float cardX = screenStartX + (i * spacing) * CARD_SCALE;
                float cardY = yBase;
                // A 16-pixel lift matches the 10 scaled units drawMyHand raises selected cards by
                // (10 * 1.6 = 16).
                if (selectedSlots.contains(slotId)) cardY -= 16.0f;
                float cardW = 16 * CARD_SCALE; float cardH = 16 * CARD_SCALE;
                if (mouseX >= cardX && mouseX <= cardX + cardW && mouseY >= cardY && mouseY <= cardY + cardH) {
                    // A click toggles the slot. Only selecting plays the click sound, at half
                    // volume.
                    if (selectedSlots.contains(slotId)) selectedSlots.remove(slotId);
                    else {
                        selectedSlots.add(slotId);
                        this.f_96541_.f_91074_.m_5496_(SoundEvents.f_12490_.get(), 0.5f, 1.0f);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The background is drawn by renderCustomBg from the render method, so this hook is left
     * empty.
     */
    @Override protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) { }
    private String getMyName() { return this.f_96541_.f_91074_ != null ? this.f_96541_.f_91074_.m_7755_().getString() : ""; }
    /**
     * Finds the viewer's seat by comparing names, taking the first match. It returns -1 when the
     * viewer is absent or has no player; callers treat -1 as seat 0.
     */
    private int getMyIndex() { String name = getMyName(); for (int i = 0; i < lobbyPlayers.size(); i++) if (lobbyPlayers.get(i).equals(name)) return i; return -1; }
}
