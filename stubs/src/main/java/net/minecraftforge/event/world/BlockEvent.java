// Stand-in for the game host: events about a block at a position.
package net.minecraftforge.event.world;

import java.util.List;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class BlockEvent extends Event {
    private final World world;
    private final BlockPos pos;
    private final IBlockState state;

    public BlockEvent(World world, BlockPos pos, IBlockState state) { this.world = world; this.pos = pos; this.state = state; }

    public World getWorld() { return world; }

    public BlockPos getPos() { return pos; }

    public IBlockState getState() { return state; }

    /** A player breaks a block; canceled, the block stays. */
    public static class BreakEvent extends BlockEvent {
        private final EntityPlayer player;

        public BreakEvent(World world, BlockPos pos, IBlockState state, EntityPlayer player) { super(world, pos, state); this.player = player; }

        public EntityPlayer getPlayer() { return player; }
    }

    /** A player places a block; canceled, it is not placed. */
    public static class PlaceEvent extends BlockEvent {
        private final EntityPlayer player;

        public PlaceEvent(World world, BlockPos pos, IBlockState placed, EntityPlayer player) { super(world, pos, placed); this.player = player; }

        public EntityPlayer getPlayer() { return player; }
    }

    /** The drops of a broken block, which handlers may change. */
    public static class HarvestDropsEvent extends BlockEvent {
        private final List<ItemStack> drops;

        public HarvestDropsEvent(World world, BlockPos pos, IBlockState state, List<ItemStack> drops) {
            super(world, pos, state);
            this.drops = drops;
        }

        public List<ItemStack> getDrops() { return drops; }
    }

    /** An entity tramples farmland; canceled, it stays farmland. */
    public static class FarmlandTrampleEvent extends BlockEvent {
        public FarmlandTrampleEvent(World world, BlockPos pos, IBlockState state) { super(world, pos, state); }
    }
}
