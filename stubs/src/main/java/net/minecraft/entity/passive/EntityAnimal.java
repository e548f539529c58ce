// Stand-in for the game host: an animal.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.world.World;

public class EntityAnimal extends EntityAgeable {
    public EntityAnimal(World world) { super(world); }
}
