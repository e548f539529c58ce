// Stand-in for the game host: a mob that grows up.
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityAgeable extends EntityCreature {
    public EntityAgeable(World world) { super(world); }
}
