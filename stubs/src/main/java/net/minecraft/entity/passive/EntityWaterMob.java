// Stand-in for the game host: a water mob.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntityWaterMob extends EntityLiving {
    public EntityWaterMob(World world) { super(world); }
}
