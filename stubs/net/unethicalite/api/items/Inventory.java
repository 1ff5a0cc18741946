// Stand-in for Unethicalite's Inventory: queries over the stand-in game's inventory.
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.Item;
import standin.GameWorld;

public class Inventory
{
	private static final int SIZE = 28;

	static Predicate<Item> ids(int... ids)
	{
		return item -> Arrays.stream(ids).anyMatch(id -> id == item.getId());
	}

	static Predicate<Item> names(String... names)
	{
		return item -> Arrays.asList(names).contains(item.getName());
	}

	public static List<Item> getAll(Predicate<Item> filter)
	{
		return GameWorld.current().getInventory().stream().filter(filter).collect(Collectors.toList());
	}

	public static Item getFirst(Predicate<Item> filter)
	{
		return getAll(filter).stream().findFirst().orElse(null);
	}

	public static Item getFirst(int... ids)
	{
		return getFirst(ids(ids));
	}

	public static boolean contains(Predicate<Item> filter)
	{
		return getFirst(filter) != null;
	}

	public static boolean contains(int... ids)
	{
		return contains(ids(ids));
	}

	public static boolean contains(String... names)
	{
		return contains(names(names));
	}

	/**
	 * The number of inventory slots that hold one of the items.
	 */
	public static int getCount(int... ids)
	{
		return getCount(false, ids);
	}

	/**
	 * With stacks, the summed quantity; else the number of slots.
	 */
	public static int getCount(boolean stacks, int... ids)
	{
		return getAll(ids(ids)).stream().mapToInt(item -> stacks ? item.getQuantity() : 1).sum();
	}

	public static boolean isFull()
	{
		return GameWorld.current().getInventory().size() >= SIZE;
	}
}
