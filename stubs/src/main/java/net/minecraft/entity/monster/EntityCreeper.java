// Stand-in for the game host: a creeper.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityCreeper extends EntityMob {
    public EntityCreeper(World world) { super(world); }
}
