// Stand-in for Minecraft's Font. Nothing is rasterised here: text is recorded by GuiGraphics.
package net.minecraft.client.gui;

public class Font { }
