// Stand-in for the game host: the vanilla sounds the parts play.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

/**
 * Each sound is built directly here, while the game fetches it from its sound registry.
 */
public class SoundEvents {
    public static final SoundEvent field_187885_gS = new SoundEvent(new ResourceLocation("block.stone_button.click_on"));
    public static final SoundEvent field_187883_gR = new SoundEvent(new ResourceLocation("block.stone_button.click_off"));
    public static final SoundEvent field_187713_n = new SoundEvent(new ResourceLocation("item.armor.equip_generic"));
    public static final SoundEvent field_187728_s = new SoundEvent(new ResourceLocation("item.armor.equip_iron"));
}
