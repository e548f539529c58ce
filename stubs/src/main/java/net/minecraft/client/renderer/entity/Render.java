// Stand-in for the game host: draws an entity as its box, in plain colour, at a position relative to the camera.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class Render<T extends Entity> {
    static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/box.png");

    public void func_76986_a(T entity, double x, double y, double z, float yaw, float partialTicks) {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(TEXTURE);
        RenderGlobal.drawBox(entity.func_174813_aQ().func_72317_d(x - entity.field_70165_t, y - entity.field_70163_u, z - entity.field_70161_v),
            entity instanceof EntityPlayer ? 0x4070d0 : 0xb09070);
    }
}
