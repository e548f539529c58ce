// Stand-in for the game host: a player clicks with a hand; a canceled click does nothing.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Keeps the hand and position of a click but no clicked face, unlike Forge, whose constructor also
 * takes the face and offers getFace.
 */
public class PlayerInteractEvent extends PlayerEvent {
    private final EnumHand hand;
    private final BlockPos pos;
    public PlayerInteractEvent(EntityPlayer player, EnumHand hand, BlockPos pos) {
        super(player);
        this.hand = hand;
        this.pos = pos;
    }

    public EnumHand getHand() { return hand; }

    public ItemStack getItemStack() { return hand == null ? ItemStack.field_190927_a : getEntityPlayer().func_184586_b(hand); }

    public BlockPos getPos() { return pos; }

    public World getWorld() { return getEntityPlayer().field_70170_p; }

    /**
     * Forge's right-click on a block also carries the hit vector and use-block and use-item
     * results for handlers to set; here it has none.
     */
    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(EntityPlayer player, EnumHand hand, BlockPos pos) { super(player, hand, pos); }
    }

    public static class LeftClickBlock extends PlayerInteractEvent {
        public LeftClickBlock(EntityPlayer player, BlockPos pos) { super(player, EnumHand.MAIN_HAND, pos); }
    }

    public static class RightClickItem extends PlayerInteractEvent {
        public RightClickItem(EntityPlayer player, EnumHand hand) { super(player, hand, new BlockPos(player)); }
    }

    public static class RightClickEmpty extends PlayerInteractEvent {
        public RightClickEmpty(EntityPlayer player, EnumHand hand) { super(player, hand, new BlockPos(player)); }
    }

    public static class LeftClickEmpty extends PlayerInteractEvent {
        public LeftClickEmpty(EntityPlayer player) { super(player, EnumHand.MAIN_HAND, new BlockPos(player)); }
    }

    public static class EntityInteract extends PlayerInteractEvent {
        public EntityInteract(EntityPlayer player, EnumHand hand, Entity target) { super(player, hand, new BlockPos(target)); }
    }

    public static class EntityInteractSpecific extends PlayerInteractEvent {
        public EntityInteractSpecific(EntityPlayer player, EnumHand hand, Entity target) { super(player, hand, new BlockPos(target)); }
    }
}
