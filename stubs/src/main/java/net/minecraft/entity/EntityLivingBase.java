// Stand-in for the game host: an entity with health and two hands.
package net.minecraft.entity;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class EntityLivingBase extends Entity {
    private final ItemStack[] equipment = new ItemStack[EntityEquipmentSlot.values().length];
    private float health = 20.0F;
    public float field_70759_as, field_70758_at;
    public int field_70737_aN, field_70725_aQ;

    public EntityLivingBase(World world) {
        super(world);
        java.util.Arrays.fill(equipment, ItemStack.field_190927_a);
    }

    public ItemStack func_184582_a(EntityEquipmentSlot slot) { return equipment[slot.ordinal()]; }

    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) { equipment[slot.ordinal()] = stack; }

    public ItemStack func_184586_b(EnumHand hand) { return func_184582_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND); }

    public void func_184611_a(EnumHand hand, ItemStack stack) { func_184201_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND, stack); }

    public ItemStack func_184614_ca() { return func_184586_b(EnumHand.MAIN_HAND); }

    public ItemStack func_184592_cb() { return func_184586_b(EnumHand.OFF_HAND); }

    public EnumHandSide func_184591_cq() { return EnumHandSide.RIGHT; }

    public float func_110143_aJ() { return health; }

    public void func_70606_j(float health) { this.health = Math.max(0, Math.min(health, func_110138_aP())); }

    /**
     * Fixed at 20 here; the game reads the maximum from the entity's max-health attribute.
     */
    public float func_110138_aP() { return 20.0F; }

    @Override public void func_70101_b(float yaw, float pitch) {
        super.func_70101_b(yaw, pitch);
        field_70759_as = field_70758_at = yaw;
    }

    public void func_70634_a(double x, double y, double z) { func_70107_b(x, y, z); }

    /** Damage through the hurt event; a canceled event leaves the entity unharmed. */
    @Override public boolean func_70097_a(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        // The event's amount is taken whole here; the game also lowers damage for armour and
        // effects and ignores hits during the hurt-resistance time.
        func_70606_j(health - event.getAmount());
        field_70737_aN = 10;
        // Death here is immediate removal; the game runs its death handling first and removes the
        // entity only after the death animation.
        if (health <= 0) func_70106_y();
        return true;
    }

    public boolean func_70608_bn() { return false; }
}
