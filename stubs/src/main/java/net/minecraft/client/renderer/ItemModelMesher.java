// Stand-in for the game host: which model each item and metadata shows. Binding a model whose file is
// missing logs an error, as the game does when it loads the model.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import org.apache.logging.log4j.LogManager;

public class ItemModelMesher {
    private final Map<Item, Map<Integer, ModelResourceLocation>> models = new HashMap<>();

    public void func_178086_a(Item item, int meta, ModelResourceLocation location) {
        models.computeIfAbsent(item, i -> new HashMap<>()).put(meta, location);
        String ns = location.func_110624_b(), path = location.func_110623_a();
        boolean found = Minecraft.func_71410_x().func_110442_L().exists(new ResourceLocation(ns, "models/item/" + path + ".json"))
            || Minecraft.func_71410_x().func_110442_L().exists(new ResourceLocation(ns, "blockstates/" + path + ".json"));
        if (!found) LogManager.getLogger("FML").error("Exception loading model for variant {}: model file not found", location);
    }

    public ModelResourceLocation getLocation(Item item, int meta) { return models.getOrDefault(item, new HashMap<>()).get(meta); }
}
