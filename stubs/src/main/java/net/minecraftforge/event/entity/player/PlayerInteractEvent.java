// Stand-in for the game host: a player clicks with a hand; a canceled click does nothing.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

public class PlayerInteractEvent extends PlayerEvent {
    private final EnumHand hand;
    private final BlockPos pos;
    private final EnumFacing face;

    public PlayerInteractEvent(EntityPlayer player, EnumHand hand, BlockPos pos, EnumFacing face) {
        super(player);
        this.hand = hand;
        this.pos = pos;
        this.face = face;
    }

    public EnumHand getHand() { return hand; }

    public ItemStack getItemStack() { return hand == null ? ItemStack.field_190927_a : getEntityPlayer().func_184586_b(hand); }

    public BlockPos getPos() { return pos; }

    public EnumFacing getFace() { return face; }

    public World getWorld() { return getEntityPlayer().field_70170_p; }

    public Side getSide() { return getWorld().field_72995_K ? Side.CLIENT : Side.SERVER; }

    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(EntityPlayer player, EnumHand hand, BlockPos pos, EnumFacing face) { super(player, hand, pos, face); }
    }

    public static class LeftClickBlock extends PlayerInteractEvent {
        public LeftClickBlock(EntityPlayer player, BlockPos pos, EnumFacing face) { super(player, EnumHand.MAIN_HAND, pos, face); }
    }

    public static class RightClickItem extends PlayerInteractEvent {
        public RightClickItem(EntityPlayer player, EnumHand hand) { super(player, hand, new BlockPos(player), null); }
    }

    public static class RightClickEmpty extends PlayerInteractEvent {
        public RightClickEmpty(EntityPlayer player, EnumHand hand) { super(player, hand, new BlockPos(player), null); }
    }

    public static class LeftClickEmpty extends PlayerInteractEvent {
        public LeftClickEmpty(EntityPlayer player) { super(player, EnumHand.MAIN_HAND, new BlockPos(player), null); }
    }

    public static class EntityInteract extends PlayerInteractEvent {
        private final Entity target;

        public EntityInteract(EntityPlayer player, EnumHand hand, Entity target) { super(player, hand, new BlockPos(target), null); this.target = target; }

        public Entity getTarget() { return target; }
    }

    public static class EntityInteractSpecific extends PlayerInteractEvent {
        private final Entity target;

        public EntityInteractSpecific(EntityPlayer player, EnumHand hand, Entity target) { super(player, hand, new BlockPos(target), null); this.target = target; }

        public Entity getTarget() { return target; }
    }
}
