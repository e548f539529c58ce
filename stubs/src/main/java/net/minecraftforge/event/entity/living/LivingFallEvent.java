// Stand-in for the game host: a living entity lands; a canceled fall does no damage.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;

public class LivingFallEvent extends LivingEvent {
    private float distance, damageMultiplier;

    public LivingFallEvent(EntityLivingBase entity, float distance, float damageMultiplier) { super(entity); this.distance = distance; this.damageMultiplier = damageMultiplier; }

    public float getDistance() { return distance; }

    public float getDamageMultiplier() { return damageMultiplier; }
}
