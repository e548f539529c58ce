/*
 * Changes only the height of a wand selection stored in the item's tag, leaving x and z as picked,
 * and tells the player what happened. The new height reaches no region until a define or redefine
 * reads the selection again.
 */
package com.galmerix.dg.worlddefender.utils;

import com.galmerix.dg.worlddefender.items.RegionWand;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentTranslation;

public class ExpandUtil
{

    /**
     * Stretches the wand's complete selection from y 0 to y 255, the full world height.
     */
    public static void expandVert(EntityPlayerMP player, ItemStack stack)
    {
        // This is the same test as hasSelection in RegionsUtil: the held item must be a region
        // wand whose tag has valide set, which only the second corner does.
        if(stack.func_77973_b() instanceof RegionWand && stack.func_77942_o() && stack.func_77978_p().func_74767_n("valide"))
        {
            // It does not matter which corner gets 0, because getSelection takes the min and max
            // of each axis.
            stack.func_77978_p().func_74768_a("y1", 0);
            stack.func_77978_p().func_74768_a("y2", 255);
            player.func_145747_a(new TextComponentTranslation("message.wand.expand"));
        }
        else
        {
            player.func_145747_a(new TextComponentTranslation("message.wand.noselection"));
        }
    }

}
