// Stand-in for RuneLite's EventBus: delivers posted events to @Subscribe methods of registered objects.
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import org.slf4j.LoggerFactory;

public class EventBus
{
	private static final class Subscriber
	{
		private final Object target;
		private final Method method;
		private final Class<?> type;

		private Subscriber(Object target, Method method)
		{
			this.target = target;
			this.method = method;
			this.type = method.getParameterTypes()[0];
		}
	}

	private final Consumer<Throwable> exceptionHandler;
	/**
	 * Handlers run in registration order, with no subscribe priority as in the client.
	 */
	private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();
	private final List<Object> registered = new CopyOnWriteArrayList<>();

	public EventBus()
	{
		this(e -> LoggerFactory.getLogger(EventBus.class).warn("Uncaught exception in event subscriber", e));
	}

	public EventBus(Consumer<Throwable> exceptionHandler)
	{
		this.exceptionHandler = exceptionHandler;
	}

	public synchronized void register(Object object)
	{
		if (isRegistered(object))
		{
			return;
		}
		registered.add(object);

		List<Subscriber> found = new ArrayList<>();
		for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass())
		{
			for (Method method : c.getDeclaredMethods())
			{
				if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1)
				{
					method.setAccessible(true);
					found.add(new Subscriber(object, method));
				}
			}
		}
		subscribers.addAll(found);
	}

	public synchronized void unregister(Object object)
	{
		subscribers.removeIf(s -> s.target == object);
		registered.removeIf(o -> o == object);
	}

	/**
	 * Stand-in only: whether the object is registered.
	 */
	public boolean isRegistered(Object object)
	{
		return registered.stream().anyMatch(o -> o == object);
	}

	public void post(Object event)
	{
		for (Subscriber s : subscribers)
		{
			// Matches any handler whose parameter is a supertype of the event, where the client
			// looks up the exact event class.
			if (!s.type.isAssignableFrom(event.getClass()))
			{
				continue;
			}

			try
			{
				s.method.invoke(s.target, event);
			}
			catch (InvocationTargetException e)
			{
				exceptionHandler.accept(e.getCause() != null ? e.getCause() : e);
			}
			catch (Exception e)
			{
				exceptionHandler.accept(e);
			}
		}
	}
}
