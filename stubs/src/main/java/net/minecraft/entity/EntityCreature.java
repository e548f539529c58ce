// Stand-in for the game host: a mob that walks to targets.
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityCreature extends EntityLiving {
    public EntityCreature(World world) { super(world); }
}
