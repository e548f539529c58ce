// Stand-in for the game host: the renderer for each entity: living ones get a RenderLivingBase, the rest a Render.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class RenderManager {
    private final Render<Entity> plain = new Render<>();
    private final RenderLivingBase<EntityLivingBase> living = new RenderLivingBase<>();

    public Render<? extends Entity> func_78713_a(Entity entity) { return entity instanceof EntityLivingBase ? living : plain; }
}
