// Stand-in for Minecraft's AbstractWidget: a labelled box that can be shown, hidden and clicked.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener {
    public boolean f_93624_ = true;
    protected final int x, y, width, height;
    private Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void m_93666_(Component message) { this.message = message; }

    public Component getMessage() { return message; }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (f_93624_) graphics.renderButton(message.getString(), x, y, width, height);
    }

    /** A left click inside a visible widget fires it. */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Minecraft's widget also requires it to be active and plays a click sound; this stub
        // checks only visibility, button and bounds.
        if (!f_93624_ || button != 0 || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) return false;
        onClick(mouseX, mouseY);
        return true;
    }

    public abstract void onClick(double mouseX, double mouseY);
}
