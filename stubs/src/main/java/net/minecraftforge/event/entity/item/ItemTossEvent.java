// Stand-in for the game host: a player drops a stack; a canceled toss keeps the item out of the world.
package net.minecraftforge.event.entity.item;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.EntityEvent;

public class ItemTossEvent extends EntityEvent {
    private final EntityPlayer player;

    public ItemTossEvent(EntityItem item, EntityPlayer player) { super(item); this.player = player; }

    public EntityPlayer getPlayer() { return player; }

    public EntityItem getEntityItem() { return (EntityItem) getEntity(); }
}
