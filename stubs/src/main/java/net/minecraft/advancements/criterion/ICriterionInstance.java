// Stand-in for the game host (later data API): a condition that unlocks a recipe.
package net.minecraft.advancements.criterion;

public interface ICriterionInstance {}
