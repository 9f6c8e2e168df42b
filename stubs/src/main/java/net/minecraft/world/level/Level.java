// Stand-in for Minecraft's Level: its side and the blocks placed in it. Sounds are played by the
// server level.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public Level(boolean clientSide) { this.f_46443_ = clientSide; }

    public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }

    public BlockState getBlockState(BlockPos pos) { return blocks.get(pos); }

    /** Plays a sound to the players in this level other than the one excepted. */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { }
}
