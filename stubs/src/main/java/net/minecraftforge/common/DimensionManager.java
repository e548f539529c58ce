// Stand-in for the game host: the registered dimensions by type.
package net.minecraftforge.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.world.DimensionType;

public class DimensionManager {
    public static Map<DimensionType, Set<Integer>> getRegisteredDimensions() {
        Map<DimensionType, Set<Integer>> map = new LinkedHashMap<>();
        // Own id only; Forge lists every registered id.
        for (DimensionType t : DimensionType.values()) map.put(t, Collections.singleton(t.func_186068_a()));
        return map;
    }
}
