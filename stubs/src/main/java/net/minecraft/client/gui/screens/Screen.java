// Stand-in for Minecraft's Screen: the widgets it holds, laid out by init at the window size.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/**
 * Unlike Minecraft's Screen, whose clicks pass to its child widgets until one takes them, this
 * stub inherits a click handler that returns false and reaches no widget.
 */
public abstract class Screen implements Renderable, GuiEventListener {
    protected final Component title;
    public Minecraft f_96541_;
    public int f_96543_, f_96544_;
    protected final Font f_96547_ = new Font();
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }

    public final void init(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96543_ = width;
        this.f_96544_ = height;
        children.clear();
        renderables.clear();
        m_7856_();
    }

    protected void m_7856_() { }

    protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) {
        children.add(widget);
        renderables.add(widget);
        return widget;
    }

    public List<? extends GuiEventListener> m_6702_() { return children; }

    public void m_7379_() { f_96541_.setScreen(null); }

    /** Darkens the world behind the screen. */
    public void m_280273_(GuiGraphics graphics) { graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable r : renderables) r.m_88315_(graphics, mouseX, mouseY, partialTick);
    }
}
