// Stand-in for Minecraft's BlockHitResult: where a click hit a block. The mod reads nothing of it.
package net.minecraft.world.phys;

public class BlockHitResult { }
