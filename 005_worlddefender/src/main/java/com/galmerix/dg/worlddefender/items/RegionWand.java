/*
 * A single-stack item that, when used on a block, records two corner positions in the held stack's
 * compound. It alternates between a first and a second pick, tracked by the integer key "id". The
 * first use on an untagged stack creates the compound with id 0 and "valide" false. Server-side
 * uses then store x1/y1/z1 and set id to 1, then store x2/y2/z2, reset id to 0 and set "valide"
 * true. Each stored corner is echoed to the player in chat, and the tooltip shows two localized
 * help lines.
 */
package com.galmerix.dg.worlddefender.items;

import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

public class RegionWand extends Item{
    
    /**
     * The same name goes to func_77655_b and to setRegistryName, so the one string that
     * ItemRegister passes serves both.
     */
    public RegionWand(String name)
    {
        this.func_77655_b(name);
        this.func_77637_a(CreativeTabs.field_78040_i);
        this.setRegistryName(name);
        this.func_77625_d(1);
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) 
    {
        tooltip.add(I18n.func_135052_a("help.wand.1"));
        tooltip.add(I18n.func_135052_a("help.wand.2"));
    }
    
    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing,float hitX, float hitY, float hitZ)
    {
    	// InHand is the stack in the hand that triggered the use, and every read and write below
    	// goes to its compound.
    	ItemStack InHand = player.func_184586_b(hand);
    	
    	// This step runs before the field_72995_K check, so a fresh stack gets its compound before
    	// the switch reads "id". With id 0 the next pick is corner 1.
    	if(!InHand.func_77942_o())
    	{
    	    NBTTagCompound nbt = new NBTTagCompound();
    	    nbt.func_74768_a("id", 0);
        	nbt.func_74757_a("valide", false);
        	InHand.func_77982_d(nbt);
    	}
        
        if (!worldIn.field_72995_K) {
            if(InHand.func_77942_o())
            {
                // Example: a first use at (10, 64, -5) stores x1=10, y1=64, z1=-5 and sets id to
                // 1. A second use at (20, 70, 3) stores the second corner, resets id to 0 and sets
                // valide true. A third use overwrites x1..z1 while valide stays true.
                switch(InHand.func_77978_p().func_74762_e("id"))
    	        {
        	        case(0):
        		    InHand.func_77978_p().func_74768_a("x1", pos.func_177958_n());
        		    InHand.func_77978_p().func_74768_a("y1", pos.func_177956_o());
        		    InHand.func_77978_p().func_74768_a("z1", pos.func_177952_p());
        		    InHand.func_77978_p().func_74768_a("id", 1);
        		    // The chat line reads the coordinates back from the compound just written, so
        		    // it shows the stored values. Corner 1 uses dark red numbers and corner 2 uses
        		    // red.
        		    player.func_145747_a(new TextComponentString(TextFormatting.WHITE + "Pos 1: "
        				+TextFormatting.GOLD + "X" + TextFormatting.GRAY + "=" + TextFormatting.DARK_RED + InHand.func_77978_p().func_74762_e("x1") + TextFormatting.WHITE + ", "
        				+TextFormatting.GOLD + "Y" + TextFormatting.GRAY + "=" + TextFormatting.DARK_RED + InHand.func_77978_p().func_74762_e("y1") + TextFormatting.WHITE + ", "
        				+TextFormatting.GOLD + "Z" + TextFormatting.GRAY + "=" + TextFormatting.DARK_RED + player.func_184586_b(hand).func_77978_p().func_74762_e("z1")));
        		    break;
                    
        	        case(1):
        		    InHand.func_77978_p().func_74768_a("x2", pos.func_177958_n());
        		    InHand.func_77978_p().func_74768_a("y2", pos.func_177956_o());
        		    InHand.func_77978_p().func_74768_a("z2", pos.func_177952_p());
        		    InHand.func_77978_p().func_74768_a("id", 0);
        		    InHand.func_77978_p().func_74757_a("valide", true);
        		    player.func_145747_a(new TextComponentString(TextFormatting.WHITE + "Pos 2: "
                        +TextFormatting.GOLD + "X" + TextFormatting.GRAY + "=" + TextFormatting.RED + InHand.func_77978_p().func_74762_e("x2") + TextFormatting.WHITE + ", "
                        +TextFormatting.GOLD + "Y" + TextFormatting.GRAY + "=" + TextFormatting.RED + InHand.func_77978_p().func_74762_e("y2") + TextFormatting.WHITE + ", "
                        +TextFormatting.GOLD + "Z" + TextFormatting.GRAY + "=" + TextFormatting.RED + player.func_184586_b(hand).func_77978_p().func_74762_e("z2")));
        		    break;
                
        	        // Any other id is reset to 0 without storing a position, so the next use picks
        	        // corner 1.
        	        default:
        		    InHand.func_77978_p().func_74768_a("id", 0);
        	    }
            }
        }
        // SUCCESS is returned on both sides, even when nothing was stored.
        return EnumActionResult.SUCCESS;
    }
}
