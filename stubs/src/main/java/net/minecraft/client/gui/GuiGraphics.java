// Stand-in for Minecraft's GuiGraphics: records what is drawn, at its screen position after the
// pose, one line each, so that what a screen shows can be printed.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    public final List<String> drawn = new ArrayList<>();

    public PoseStack m_280168_() { return pose; }

    /** Text centred on x. */
    public void m_280137_(Font font, String text, int x, int y, int colour) {
        record("text", x, y, String.format("\"%s\" #%06X", text, colour & 0xFFFFFF));
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        record("fill", x1, y1, size(x2 - x1, y2 - y1) + String.format(" #%08X", argb));
    }

    public void m_280637_(int x, int y, int width, int height, int argb) {
        record("outline", x, y, size(width, height) + String.format(" #%08X", argb));
    }

    public void m_280480_(ItemStack stack, int x, int y) { record("item", x, y, size(16, 16) + " " + stack); }

    /** A widget's frame and label. */
    public void renderButton(String label, int x, int y, int width, int height) {
        record("button", x, y, size(width, height) + " \"" + label + "\"");
    }

    private String size(float width, float height) {
        return Math.round(width * pose.scale()) + "x" + Math.round(height * pose.scale());
    }

    private void record(String kind, float x, float y, String what) {
        drawn.add(kind + " " + Math.round(pose.x(x)) + "," + Math.round(pose.y(y)) + " " + what);
    }
}
