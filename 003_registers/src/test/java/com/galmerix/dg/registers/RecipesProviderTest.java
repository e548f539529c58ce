/*
 * Runs the data generator into a temporary directory and checks, by substring, that both shaped
 * recipe files hold their pattern, keys and result. It also checks that a pattern using a symbol
 * with no key is refused when the recipe is built.
 */
package com.galmerix.dg.registers;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import net.minecraft.data.ShapedRecipeBuilder;
import net.minecraft.item.Items;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Game;

class RecipesProviderTest {
    @Test void dataRunWritesBothShapedRecipes(@TempDir Path dir) throws Exception {
        Game.data(dir.toFile(), Arrays.asList(new File("target/classes")), dir.resolve("out"), line -> {});
        String light = new String(Files.readAllBytes(dir.resolve("out/data/flashlight/recipes/flashlight.json")));
        String battery = new String(Files.readAllBytes(dir.resolve("out/data/flashlight/recipes/smallredstonebattery.json")));
        // Substring checks do not depend on the order of fields in the JSON, but they do depend on
        // its exact spacing.
        for (String s : new String[]{"crafting_shaped", "[\"#@#\", \"#!#\", \"#$#\"]", "\"@\": {\"item\": \"minecraft:glass_pane\"}",
                "\"!\": {\"item\": \"minecraft:redstone\"}", "\"$\": {\"item\": \"minecraft:redstone_torch\"}", "\"result\": {\"item\": \"flashlight:flashlight\"}"})
            assertTrue(light.contains(s), s + "\n" + light);
        for (String s : new String[]{"crafting_shaped", "[\"@!@\", \"#$#\", \"@!@\"]", "\"#\": {\"item\": \"minecraft:iron_ingot\"}",
                "\"@\": {\"item\": \"minecraft:iron_nugget\"}", "\"!\": {\"item\": \"minecraft:gold_ingot\"}", "\"result\": {\"item\": \"flashlight:smallredstonebattery\"}"})
            assertTrue(battery.contains(s), s + "\n" + battery);
    }

    @Test void patternSymbolWithoutKeyIsRefused() {
        // '%' appears in the pattern but only '#' has a key, so the final build call, whose
        // consumer discards the recipe, throws IllegalStateException.
        ShapedRecipeBuilder builder = ShapedRecipeBuilder.func_200470_a(ItemRegister.flashLight)
                .func_200462_a('#', Items.field_151042_j).func_200472_a("#%#").func_200472_a("###");
        assertThrows(IllegalStateException.class, () -> builder.func_200464_a(recipe -> {}));
    }
}
