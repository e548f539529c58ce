// Stand-in for the game host: an entity hanging on a block face.
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityHanging extends Entity {
    public EntityHanging(World world) { super(world); }
}
