// Stand-in for the game host: an ender teleport; a canceled one leaves the entity where it is.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;

public class EnderTeleportEvent extends LivingEvent {
    private final double targetX, targetY, targetZ;
    private float attackDamage;

    public EnderTeleportEvent(EntityLivingBase entity, double x, double y, double z, float attackDamage) {
        super(entity);
        targetX = x; targetY = y; targetZ = z;
        this.attackDamage = attackDamage;
    }

    public double getTargetX() { return targetX; }

    public double getTargetY() { return targetY; }

    public double getTargetZ() { return targetZ; }

    public float getAttackDamage() { return attackDamage; }
}
