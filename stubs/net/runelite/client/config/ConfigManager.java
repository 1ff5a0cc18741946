// Stand-in for RuneLite's ConfigManager: an in-memory key-value store for settings, plain and per RuneScape profile.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigManager
{
	/**
	 * Settings live only in memory under group.key and are never saved to disk as the client's
	 * are.
	 */
	private final Map<String, String> store = new ConcurrentHashMap<>();
	/**
	 * Starts with a fixed profile key, while the client's is null until a profile is active, so
	 * profile settings work here before any login.
	 */
	private volatile String rsProfileKey = "rsprofile.default";

	public String getConfiguration(String group, String key)
	{
		return store.get(group + "." + key);
	}

	public <T> T getConfiguration(String group, String key, Type type)
	{
		return convert(getConfiguration(group, key), type);
	}

	public void setConfiguration(String group, String key, Object value)
	{
		put(group + "." + key, value);
	}

	public void unsetConfiguration(String group, String key)
	{
		store.remove(group + "." + key);
	}

	public String getRSProfileKey()
	{
		return rsProfileKey;
	}

	// Stand-in only: selects the current RuneScape profile.
	public void setRSProfileKey(String rsProfileKey)
	{
		this.rsProfileKey = rsProfileKey;
	}

	public String getRSProfileConfiguration(String group, String key)
	{
		return store.get(profileKey(group, key));
	}

	public <T> T getRSProfileConfiguration(String group, String key, Type type)
	{
		return convert(getRSProfileConfiguration(group, key), type);
	}

	public void setRSProfileConfiguration(String group, String key, Object value)
	{
		put(profileKey(group, key), value);
	}

	public void unsetRSProfileConfiguration(String group, String key)
	{
		store.remove(profileKey(group, key));
	}

	@SuppressWarnings("unchecked")
	public <T extends Config> T getConfig(Class<T> clazz)
	{
		ConfigGroup groupAnnotation = clazz.getAnnotation(ConfigGroup.class);
		String group = groupAnnotation == null ? null : groupAnnotation.value();

		InvocationHandler handler = (proxy, method, args) ->
		{
			if (method.getDeclaringClass() == Object.class)
			{
				return objectMethod(clazz, proxy, method, args);
			}

			ConfigItem item = method.getAnnotation(ConfigItem.class);
			if (item != null)
			{
				Object value = getConfiguration(group, item.keyName(), method.getGenericReturnType());
				if (value != null)
				{
					return value;
				}
			}

			return InvocationHandler.invokeDefault(proxy, method, args);
		};

		return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, handler);
	}

	private static Object objectMethod(Class<?> clazz, Object proxy, Method method, Object[] args)
	{
		switch (method.getName())
		{
			case "equals":
				return proxy == args[0];
			case "hashCode":
				return System.identityHashCode(proxy);
			case "toString":
				return "Config(" + clazz.getName() + ")";
			default:
				throw new UnsupportedOperationException(method.getName());
		}
	}

	private String profileKey(String group, String key)
	{
		return group + ".rsprofile." + rsProfileKey + "." + key;
	}

	private void put(String wholeKey, Object value)
	{
		if (value == null)
		{
			store.remove(wholeKey);
		}
		else if (value instanceof Enum)
		{
			store.put(wholeKey, ((Enum<?>) value).name());
		}
		else
		{
			store.put(wholeKey, String.valueOf(value));
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static <T> T convert(String value, Type type)
	{
		if (value == null)
		{
			return null;
		}

		try
		{
			if (type == String.class)
			{
				return (T) value;
			}
			if (type == boolean.class || type == Boolean.class)
			{
				return (T) Boolean.valueOf(value);
			}
			if (type == int.class || type == Integer.class)
			{
				return (T) Integer.valueOf(value);
			}
			if (type == long.class || type == Long.class)
			{
				return (T) Long.valueOf(value);
			}
			if (type instanceof Class && ((Class<?>) type).isEnum())
			{
				return (T) Enum.valueOf((Class<? extends Enum>) type, value);
			}
		}
		catch (IllegalArgumentException e)
		{
			// stored text does not fit the type: treat as nothing stored
			return null;
		}

		// Only String, boolean, int, long and enum settings convert here; the client also handles
		// types such as Color and Duration.
		throw new IllegalArgumentException("Unsupported config type: " + type);
	}
}
