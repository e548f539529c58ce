// Stand-in for the game host: a shulker.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityShulker extends EntityGolem {
    public EntityShulker(World world) { super(world); }
}
