// Stand-in for the game host: a flying mob.
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityFlying extends EntityLiving {
    public EntityFlying(World world) { super(world); }
}
