// Stand-in for the game host: the event bus. Handlers of a class get its subclasses, in priority order;
// a canceled event skips later handlers unless they ask to receive canceled events.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {
    private static final class Listener {
        final Object owner;
        final Method method;
        final Class<?> type;
        final Type generic;
        final SubscribeEvent info;

        Listener(Object owner, Method method) {
            this.owner = owner;
            this.method = method;
            this.type = method.getParameterTypes()[0];
            Type param = method.getGenericParameterTypes()[0];
            this.generic = param instanceof ParameterizedType ? ((ParameterizedType) param).getActualTypeArguments()[0] : null;
            this.info = method.getAnnotation(SubscribeEvent.class);
            method.setAccessible(true);
        }
    }

    private final List<Listener> listeners = new ArrayList<>();

    /** A Class registers its static handlers, any other object its instance handlers. */
    public synchronized void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (!m.isAnnotationPresent(SubscribeEvent.class) || m.getParameterCount() != 1) continue;
                if (Modifier.isStatic(m.getModifiers()) != isClass) continue;
                listeners.add(new Listener(isClass ? null : target, m));
            }
        }
        listeners.sort(Comparator.comparing(l -> l.info.priority()));
    }

    /** Drops every handler, when the game that registered them ends. */
    public synchronized void clear() { listeners.clear(); }

    /** Returns true when the event ends canceled. */
    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        for (Listener l : snapshot) {
            if (!l.type.isInstance(event)) continue;
            if (l.generic != null && event instanceof GenericEvent && !l.generic.equals(((GenericEvent<?>) event).getGenericType())) continue;
            if (event.isCanceled() && !l.info.receiveCanceled()) continue;
            standin.ModLoader.call(l.method, l.owner, event);
        }
        return event.isCanceled();
    }
}
