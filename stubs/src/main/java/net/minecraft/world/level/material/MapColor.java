// Stand-in for Minecraft's MapColor: the colour a block shows on maps.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283825_ = new MapColor(0x8F7748);

    public final int col;

    private MapColor(int col) { this.col = col; }
}
