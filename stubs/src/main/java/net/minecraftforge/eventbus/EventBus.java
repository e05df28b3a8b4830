// Stand-in for the game: Forge's event bus, dispatching to @SubscribeEvent methods and added listeners by event type and priority.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private record Listener(Object owner, EventPriority priority, boolean receiveCanceled, Class<?> type, Type generic, Consumer<Event> call) {
	}

	private final List<Listener> listeners = new CopyOnWriteArrayList<>();

	/**
	 * Keeps the list sorted by priority ordinal, with a new listener placed after those of equal
	 * priority. This stub's EventPriority has only three values; Forge's also has HIGHEST and
	 * HIGH.
	 */
	private void add(Listener listener) {
		int i = 0;
		while (i < listeners.size() && listeners.get(i).priority.ordinal() <= listener.priority.ordinal())
			i++;
		listeners.add(i, listener);
	}

	@Override
	public void register(Object target) {
		boolean isClass = target instanceof Class;
		Class<?> clazz = isClass ? (Class<?>) target : target.getClass();
		for (Method method : clazz.getMethods()) {
			SubscribeEvent sub = method.getAnnotation(SubscribeEvent.class);
			if (sub == null || Modifier.isStatic(method.getModifiers()) != isClass)
				continue;
			if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0]))
				throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take one Event");
			method.setAccessible(true);
			Type param = method.getGenericParameterTypes()[0];
			Type generic = param instanceof ParameterizedType pt ? pt.getActualTypeArguments()[0] : null;
			Object receiver = isClass ? null : target;
			add(new Listener(target, sub.priority(), sub.receiveCanceled(), method.getParameterTypes()[0], generic, event -> invoke(method, receiver, event)));
		}
	}

	private static void invoke(Method method, Object receiver, Event event) {
		try {
			method.invoke(receiver, event);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException re)
				throw re;
			if (cause instanceof Error er)
				throw er;
			throw new RuntimeException(cause);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void unregister(Object target) {
		listeners.removeIf(l -> l.owner == target);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
		add(new Listener(consumer, priority, receiveCanceled, eventType, null, event -> ((Consumer<Event>) consumer).accept(event)));
	}

	@Override
	public boolean post(Event event) {
		for (Listener l : listeners) {
			if (!l.type.isInstance(event))
				continue;
			if (l.generic instanceof Class<?> && event instanceof GenericEvent<?> ge && ge.getGenericType() != l.generic)
				continue;
			if (event.isCanceled() && !l.receiveCanceled)
				continue;
			l.call.accept(event);
		}
		return event.isCanceled();
	}
}
