// Stand-in for the game host: the launcher's item actions: anvil, smelt, ore and wear, and a tooltip's attribute lines.
package standin;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Runs the anvil, smelt, ore and wear actions by posting to and querying the game's registries
 * directly. The anvil action reports only what a handler sets, with an empty name and a zero base
 * cost, whereas the game falls back to its own repair and combine rules when no handler sets an
 * output.
 */
final class ItemActions {
    private ItemActions() {}

    private static final String[] SLOT_LINES = {"When in main hand:", "When in off hand:", "When on feet:", "When on legs:", "When on body:", "When on head:"};
    private static final DecimalFormat NUMBER = new DecimalFormat("#.##", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.ROOT));

    /** The ids of an item's own damage and speed modifiers, which the client shows with the player's base value added. */
    private static final class Ids extends Item {
        static final java.util.UUID DAMAGE = field_111210_e, SPEED = field_185050_h;
    }

    static void register() {
        Game.ACTIONS.put("anvil", (g, a) -> {
            Game.need(a, 2, "anvil LEFT RIGHT");
            AnvilUpdateEvent event = new AnvilUpdateEvent(new ItemStack(Game.item(a[0])), new ItemStack(Game.item(a[1])), "", 0);
            if (!g.post(event)) g.print("[anvil] output: " + Game.describe(event.getOutput()) + ", cost " + event.getCost());
        });
        Game.ACTIONS.put("smelt", (g, a) -> {
            Game.need(a, 1, "smelt ITEM");
            ItemStack result = FurnaceRecipes.func_77602_a().func_151395_a(new ItemStack(Game.item(a[0])));
            g.print("[smelt] " + a[0] + ": " + (result.func_190926_b() ? "none"
                : Game.describe(result) + ", " + FurnaceRecipes.func_77602_a().func_151398_b(result) + " experience"));
        });
        Game.ACTIONS.put("ore", (g, a) -> {
            Game.need(a, 1, "ore NAME");
            List<ItemStack> ores = OreDictionary.getOres(a[0]);
            if (ores.isEmpty()) g.print("[ore] " + a[0] + ": none");
            for (ItemStack stack : ores) g.print("[ore] " + a[0] + ": " + Game.describe(stack));
        });
        Game.ACTIONS.put("wear", (g, a) -> {
            Game.need(a, 1, "wear ITEM");
            Item item = Game.item(a[0]);
            if (g.client() == null) {
                g.print("[error] armour models are drawn by a client; there is none on a dedicated server");
                return;
            }
            if (!(item instanceof ItemArmor)) {
                g.print("[error] " + a[0] + " is not armour");
                return;
            }
            EntityEquipmentSlot slot = ((ItemArmor) item).field_77881_a;
            ModelBiped model = item.getArmorModel(g.acting(), new ItemStack(item), slot, defaultModel(slot));
            if (model == null) model = defaultModel(slot);
            List<String> shown = new ArrayList<>(), hidden = new ArrayList<>();
            for (Map.Entry<String, ModelRenderer> part : model.parts().entrySet()) (part.getValue().field_78806_j ? shown : hidden).add(part.getKey());
            g.print("[wear] " + a[0] + " " + slot + ": " + model.getClass().getSimpleName() + " shows " + shown + ", hides " + hidden);
        });
    }

    /** The renderer's own armour model for a slot (the inner, smaller one for legs), showing that slot's parts. */
    private static ModelBiped defaultModel(EntityEquipmentSlot slot) {
        ModelBiped model = new ModelBiped(slot == EntityEquipmentSlot.LEGS ? 0.5F : 1.0F);
        for (ModelRenderer part : model.parts().values()) part.field_78806_j = false;
        if (slot == EntityEquipmentSlot.HEAD) model.field_78116_c.field_78806_j = model.field_178720_f.field_78806_j = true;
        if (slot == EntityEquipmentSlot.CHEST) model.field_78115_e.field_78806_j = model.field_178723_h.field_78806_j = model.field_178724_i.field_78806_j = true;
        if (slot == EntityEquipmentSlot.LEGS) model.field_78115_e.field_78806_j = true;
        if (slot == EntityEquipmentSlot.LEGS || slot == EntityEquipmentSlot.FEET) model.field_178721_j.field_78806_j = model.field_178722_k.field_78806_j = true;
        return model;
    }

    /** The tooltip's attribute lines, as the client shows them after the item's own lines: per slot, each
     * modifier's amount (operation 0) on its attribute. */
    static void attributeLines(Game g, ItemStack stack) {
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
            if (stack.func_77973_b().func_111205_h(slot).isEmpty()) continue;
            g.print("[tooltip] ");
            g.print("[tooltip] " + SLOT_LINES[slot.ordinal()]);
            List<Map.Entry<String, AttributeModifier>> entries = new ArrayList<>(stack.func_77973_b().func_111205_h(slot).entries());
            entries.sort(Map.Entry.comparingByKey());
            for (Map.Entry<String, AttributeModifier> e : entries) {
                AttributeModifier m = e.getValue();
                // Every modifier is shown as its raw amount, whatever its operation, whereas the
                // game shows operations 1 and 2 as percentages. The damage and speed ids get the
                // attribute's default value added, where the game adds the viewing player's base
                // value and enchantment bonus.
                double amount = m.func_111164_d();
                boolean base = m.func_111167_a().equals(Ids.DAMAGE) || m.func_111167_a().equals(Ids.SPEED);
                if (m.func_111167_a().equals(Ids.DAMAGE)) amount += SharedMonsterAttributes.field_111264_e.func_111110_b();
                if (m.func_111167_a().equals(Ids.SPEED)) amount += SharedMonsterAttributes.field_188790_f.func_111110_b();
                String name = e.getKey().replaceFirst("^generic\\.", "").replaceAll("([A-Z])", " $1");
                g.print("[tooltip] " + (base ? " " : amount < 0 ? "-" : "+") + NUMBER.format(Math.abs(amount)) + " " + Character.toUpperCase(name.charAt(0)) + name.substring(1));
            }
        }
    }
}
