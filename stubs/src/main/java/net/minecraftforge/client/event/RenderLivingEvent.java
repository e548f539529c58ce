// Stand-in for the game host: events around drawing a living entity.
package net.minecraftforge.client.event;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderLivingEvent<T extends EntityLivingBase> extends Event {
    private final T entity;

    public RenderLivingEvent(T entity) { this.entity = entity; }

    public T getEntity() { return entity; }

    /** The name plate and other extras. */
    public static class Specials<T extends EntityLivingBase> extends RenderLivingEvent<T> {
        public Specials(T entity) { super(entity); }

        public static class Pre<T extends EntityLivingBase> extends Specials<T> {
            public Pre(T entity) { super(entity); }
        }
    }
}
