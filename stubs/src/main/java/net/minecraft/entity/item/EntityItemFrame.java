// Stand-in for the game host: an item frame.
package net.minecraft.entity.item;

import net.minecraft.entity.EntityHanging;
import net.minecraft.world.World;

public class EntityItemFrame extends EntityHanging {
    public EntityItemFrame(World world) { super(world); }
}
