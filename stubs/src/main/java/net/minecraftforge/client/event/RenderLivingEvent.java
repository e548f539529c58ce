// Stand-in for the game host: events around drawing a living entity.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderLivingEvent<T extends EntityLivingBase> extends Event {
    private final T entity;
    private final RenderLivingBase<T> renderer;
    private final double x, y, z;

    public RenderLivingEvent(T entity, RenderLivingBase<T> renderer, double x, double y, double z) {
        this.entity = entity; this.renderer = renderer; this.x = x; this.y = y; this.z = z;
    }

    public T getEntity() { return entity; }

    public RenderLivingBase<T> getRenderer() { return renderer; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    /** The name plate and other extras. */
    public static class Specials<T extends EntityLivingBase> extends RenderLivingEvent<T> {
        public Specials(T entity, RenderLivingBase<T> renderer, double x, double y, double z) { super(entity, renderer, x, y, z); }

        public static class Pre<T extends EntityLivingBase> extends Specials<T> {
            public Pre(T entity, RenderLivingBase<T> renderer, double x, double y, double z) { super(entity, renderer, x, y, z); }
        }
    }
}
