// Stand-in for the game host: the launcher's world and entity actions: toss, spawn, attack, pearl, fall, hurt, explode and trample.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.ExplosionEvent;

final class WorldActions {
    private WorldActions() {}

    /** The entity types spawn knows. */
    static final Map<String, Function<World, Entity>> TYPES = new LinkedHashMap<>();

    static {
        TYPES.put("zombie", EntityZombie::new);
        TYPES.put("cow", EntityCow::new);
        TYPES.put("creeper", EntityCreeper::new);
        TYPES.put("villager", EntityVillager::new);
        TYPES.put("slime", EntitySlime::new);
        TYPES.put("armor_stand", EntityArmorStand::new);
        TYPES.put("item_frame", EntityItemFrame::new);
    }

    static String name(Entity e) { return e.func_145782_y() + " " + e.func_70005_c_(); }

    /** Damage through the entity's own hurt path; a living entity refusing it was spared by a canceled hurt event. */
    static void damage(Game g, Entity target, DamageSource source, float amount) {
        // Non-living targets are removed outright here, whereas the game sends the hit through the
        // entity's own attackEntityFrom, so an item frame first drops its item.
        if (!(target instanceof EntityLivingBase)) {
            target.field_70170_p.func_72900_e(target);
            g.print("[entity] " + name(target) + " broken");
        } else if (!target.func_70097_a(source, amount)) {
            g.print("[canceled] LivingHurtEvent");
        } else {
            g.print("[entity] " + name(target) + " health " + ((EntityLivingBase) target).func_110143_aJ());
        }
    }

    static void register() {
        Game.ACTIONS.put("toss", (g, a) -> {
            EntityPlayerMP p = g.acting();
            ItemStack stack = p.func_184614_ca();
            if (stack.func_190926_b()) return;
            p.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
            EntityItem item = new EntityItem(p.field_70170_p, p.field_70165_t, p.field_70163_u + 1.3, p.field_70161_v, stack);
            if (g.post(new ItemTossEvent(item, p))) return;
            if (p.field_70170_p.func_72838_d(item)) g.print("[entity] " + item.func_145782_y() + " item " + Game.describe(stack));
        });
        Game.ACTIONS.put("spawn", (g, a) -> {
            Game.need(a, 4, "spawn TYPE X Y Z");
            Function<World, Entity> type = TYPES.get(a[0]);
            if (type == null) throw new Game.Malformed("TYPE one of " + TYPES.keySet());
            World world = g.acting() != null ? g.acting().field_70170_p : g.world(0);
            Entity e = type.apply(world);
            e.func_70107_b(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
            g.print(world.func_72838_d(e) ? "[entity] " + e.func_145782_y() + " " + a[0] : "[entity] " + a[0] + " refused");
        });
        Game.ACTIONS.put("attack", (g, a) -> {
            Game.need(a, 1, "attack ID|NAME");
            EntityPlayerMP p = g.acting();
            Entity target = a[0].matches("\\d+") ? p.field_70170_p.func_73045_a(Game.i(a[0])) : g.player(a[0]);
            if (target == null) {
                g.print("[error] no entity " + a[0]);
                return;
            }
            if (g.post(new AttackEntityEvent(p, target))) return;
            double amount = SharedMonsterAttributes.field_111264_e.func_111110_b();
            // Only the attribute's default value and the held item's operation-0 modifiers count,
            // from a source with no attacker. The game uses the player's own attribute with all
            // operations, enchantments, cooldown scaling and critical hits, from a source naming
            // the player.
            for (AttributeModifier m : p.func_184614_ca().func_77973_b().func_111205_h(EntityEquipmentSlot.MAINHAND).get(SharedMonsterAttributes.field_111264_e.func_111108_a()))
                if (m.func_111169_c() == 0) amount += m.func_111164_d();
            damage(g, target, new DamageSource("player"), (float) amount);
        });
        Game.ACTIONS.put("pearl", (g, a) -> {
            Game.need(a, 3, "pearl X Y Z");
            EntityPlayerMP p = g.acting();
            EnderTeleportEvent event = new EnderTeleportEvent(p, Double.parseDouble(a[0]), Double.parseDouble(a[1]), Double.parseDouble(a[2]), 5.0F);
            if (g.post(event)) return;
            p.func_70634_a(event.getTargetX(), event.getTargetY(), event.getTargetZ());
            g.print("[entity] " + name(p) + " at " + p.func_180425_c());
            damage(g, p, DamageSource.field_76379_h, event.getAttackDamage());
        });
        Game.ACTIONS.put("fall", (g, a) -> {
            Game.need(a, 1, "fall DISTANCE");
            EntityPlayerMP p = g.acting();
            LivingFallEvent event = new LivingFallEvent(p, Float.parseFloat(a[0]), 1.0F);
            if (g.post(event)) return;
            // Jump boost and a player's ability to fly are ignored here, whereas in the game
            // either one lowers or prevents fall damage.
            int amount = (int) Math.ceil((event.getDistance() - 3.0F) * event.getDamageMultiplier());
            if (amount > 0) damage(g, p, DamageSource.field_76379_h, amount);
        });
        Game.ACTIONS.put("hurt", (g, a) -> {
            Game.need(a, 1, "hurt AMOUNT");
            damage(g, g.acting(), DamageSource.field_76377_j, Float.parseFloat(a[0]));
        });
        Game.ACTIONS.put("explode", (g, a) -> {
            Game.need(a, 4, "explode X Y Z RADIUS [creeper]");
            World world = g.acting() != null ? g.acting().field_70170_p : g.world(0);
            double x = Double.parseDouble(a[0]), y = Double.parseDouble(a[1]), z = Double.parseDouble(a[2]);
            float r = Float.parseFloat(a[3]);
            Entity exploder = a.length > 4 && a[4].equals("creeper") ? new EntityCreeper(world) : null;
            if (exploder != null) exploder.func_70107_b(x, y, z);
            // No ExplosionEvent.Start is posted and no entity is hurt or pushed, whereas the game
            // posts Start first, damages entities before Detonate and drops destroyed blocks.
            Explosion explosion = new Explosion(world, exploder, x, y, z, r);
            if (g.post(new ExplosionEvent.Detonate(world, explosion))) return;
            for (BlockPos pos : explosion.func_180343_e()) world.func_175698_g(pos);
            g.print("[explode] " + explosion.func_180343_e().size() + " block(s) destroyed");
        });
        Game.ACTIONS.put("trample", (g, a) -> {
            Game.need(a, 3, "trample X Y Z");
            World world = g.acting().field_70170_p;
            BlockPos pos = Game.pos(a, 0);
            IBlockState state = world.func_180495_p(pos);
            if (g.post(new BlockEvent.FarmlandTrampleEvent(world, pos, state))) return;
            // Farmland always becomes dirt unless the event is canceled, whereas the game first
            // rolls a chance from the fall distance.
            if (state.func_177230_c() == Blocks.FARMLAND) world.func_175656_a(pos, Blocks.DIRT.func_176223_P());
            g.printBlock(world, pos);
        });
    }
}
