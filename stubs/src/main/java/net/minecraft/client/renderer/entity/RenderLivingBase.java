// Stand-in for the game host: a living entity's box, then its name plate (a thin plate over the head) unless a
// handler cancels RenderLivingEvent.Specials.Pre.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

public class RenderLivingBase<T extends EntityLivingBase> extends Render<T> {
    @Override public void func_76986_a(T entity, double x, double y, double z, float yaw, float partialTicks) {
        super.func_76986_a(entity, x, y, z, yaw, partialTicks);
        if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Specials.Pre<>(entity))) return;
        double top = y + entity.field_70131_O + 0.3;
        RenderGlobal.drawBox(new AxisAlignedBB(x - 0.4, top, z - 0.02, x + 0.4, top + 0.15, z + 0.02), 0xe0e0e0);
    }
}
