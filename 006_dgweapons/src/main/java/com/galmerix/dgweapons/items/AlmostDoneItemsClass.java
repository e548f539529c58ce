/*
 * Turns a held AR item into a finished weapon of one of three randomly rolled grades when it is
 * right-clicked. func_77659_a reads the stack in the used hand and draws the grade from this item
 * object's own Random. It then walks a fixed chain of twelve AR items, each mapped to one
 * WeaponsRegister weapon per grade, and the first match returns a one-item stack of that weapon. A
 * stack that matches none comes back as it was, and every outcome is reported as PASS.
 */
package com.galmerix.dgweapons.items;

import com.galmerix.dgweapons.registers.AlmostDoneItemsRegister;
import com.galmerix.dgweapons.registers.WeaponsRegister;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Which weapon comes out depends on the held stack, not on which instance handles the click, so
 * any instance of this class converts any of the twelve AR items.
 */
public class AlmostDoneItemsClass extends Item {
    /**
     * There is one generator per item object, created with it, so every stack of that item draws
     * from the same sequence.
     */
    Random rand = new Random();

    /**
     * Callers supply only the name, which serves as both registry name and the argument to
     * func_77655_b, and every instance also gets func_77625_d(1).
     */
    public AlmostDoneItemsClass(String name) {
        setRegistryName(name);
        func_77655_b(name);
        func_77625_d(1);
    }

    /**
     * This method is client-only because it calls I18n, and every AR item shows the same
     * translated line.
     */
    @SideOnly(Side.CLIENT) public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        tooltip.add(I18n.func_135052_a("item.dgweapons.adi"));
    }

    /**
     * Grade odds come from two separate rolls. The first nextInt(100) gives 0 to 99, so a value
     * below 33 is a 33% chance. Otherwise a fresh second roll below 75 takes 75% of the remaining
     * 67%, about 50.25%, and the rest, about 16.75%, falls to the final branch.
     */
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        // The stack in the hand that was used is read.
        ItemStack InHand = playerIn.func_184586_b(handIn);


        // Roll the quality tier of the finished weapon
        if (rand.nextInt(100) < 33) {
            // Each test compares the held stack with a fresh one-item stack of an AR item through
            // ItemStack.func_179545_c. All three branches test the same twelve items in the same
            // order, so a new AR item needs a matching line in each branch.
            if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARKATANA))) {
                // Vanilla puts a returned stack that differs from the held one into that hand even
                // though the result is PASS, so this replaces the AR item with the weapon.
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.BKATANA, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARPALKA))) {
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.BPALKA, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARSIEKIERA))) {
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.BSIEKIERA, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARKASTET))) {
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.BKASTET, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARKIJGOLFOWY))) {
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.BGOLFOWY, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARBUTELKA))) {
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.BBUTELKA, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARKLUCZSZ))) {
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.BKLUCZSZ, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARMIECZ))) {
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.BMIECZ, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARCROWBAR))) {
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.BCROWBAR, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARPIPE))) {
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.BPIPE, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARHUNTINGKNIFE))) {
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.BHUNTINGKNIFE, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARWARHAMMER))) {
                // A stack that fails all twelve tests leaves the branch with nothing changed
                // except the random draws already made: one draw here, two in the other branches.
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.BWARHAMMER, 1));
            }
        }
        else if (rand.nextInt(100) < 75) {
            if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARKATANA))) {
                // Example: a first roll of 40 is not below 33, then a second roll of 10 is below
                // 75, so an ARKATANA becomes GKATANA here.
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.GKATANA, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARPALKA))) {
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.GPALKA, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARSIEKIERA))) {
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.GSIEKIERA, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARKASTET))) {
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.GKASTET, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARKIJGOLFOWY))) {
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.GGOLFOWY, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARBUTELKA))) {
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.GBUTELKA, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARKLUCZSZ))) {
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.GKLUCZSZ, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARMIECZ))) {
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.GMIECZ, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARCROWBAR))) {
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.GCROWBAR, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARPIPE))) {
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.GPIPE, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARHUNTINGKNIFE))) {
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.GHUNTINGKNIFE, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARWARHAMMER))) {
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.GWARHAMMER, 1));
            }
        }
        else {
            if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARKATANA))) {
                // Example: a first roll of 50 and a second roll of 80 both miss, so an ARKATANA
                // becomes PKATANA. This branch is reached on about one click in six.
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.PKATANA, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARPALKA))) {
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.PPALKA, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARSIEKIERA))) {
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.PSIEKIERA, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARKASTET))) {
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.PKASTET, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARKIJGOLFOWY))) {
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.PGOLFOWY, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARBUTELKA))) {
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.PBUTELKA, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARKLUCZSZ))) {
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.PKLUCZSZ, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARMIECZ))) {
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.PMIECZ, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARCROWBAR))) {
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.PCROWBAR, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARPIPE))) {
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.PPIPE, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARHUNTINGKNIFE))) {
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.PHUNTINGKNIFE, 1));
            }
            else if (ItemStack.func_179545_c(InHand, new ItemStack(AlmostDoneItemsRegister.ARWARHAMMER))) {
                return new ActionResult(EnumActionResult.PASS, new ItemStack(WeaponsRegister.PWARHAMMER, 1));
            }
        }

        // If the used stack is not one of the AR items, it is handed back unchanged.
        return new ActionResult(EnumActionResult.PASS, InHand);
    }
}
