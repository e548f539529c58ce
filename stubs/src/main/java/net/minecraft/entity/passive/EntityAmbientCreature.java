// Stand-in for the game host: an ambient creature.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntityAmbientCreature extends EntityLiving {
    public EntityAmbientCreature(World world) { super(world); }
}
