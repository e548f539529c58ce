// Stand-in for the game host (later data API): a built recipe, ready to be written as JSON.
package net.minecraft.data;

import net.minecraft.util.ResourceLocation;

public interface IFinishedRecipe {
    ResourceLocation getId();

    String toJson();
}
