package com.galmerix.dg.tileentity;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;

public class TileEntityLightSource extends TileEntity implements ITickable {

    private int ticksExisted;

    @Override
    public void func_73660_a()
    {
        if (field_145850_b.field_72995_K)
            return;

        // The check runs after the increment, so removal happens on the fourth server tick.
        ++ticksExisted;
        // the light block removes itself after a few server ticks
        if (ticksExisted >= 4)
            field_145850_b.func_175698_g(func_174877_v());
    }

}
