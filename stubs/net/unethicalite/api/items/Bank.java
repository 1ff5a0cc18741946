// Stand-in for Unethicalite's Bank: queries over the stand-in game's bank, and bank actions, which are
// recorded (the items do not move: the example or a test changes the world).
package net.unethicalite.api.items;

import java.util.function.Predicate;

import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Reachable;
import standin.GameWorld;

public class Bank
{
	public enum WithdrawMode
	{
		ITEM
	}

	public static boolean isOpen()
	{
		return GameWorld.current().isBankOpen();
	}

	/**
	 * Clicks a bank booth or chest that can be reached from here; false when there is none.
	 */
	public static boolean open()
	{
		if (isOpen())
		{
			return true;
		}
		TileObject booth = TileObjects.getNearest(o -> o.hasAction("Bank"));
		if (booth == null || !Reachable.isInteractable(booth))
		{
			return false;
		}
		booth.interact("Bank");
		return true;
	}

	public static boolean contains(int... ids)
	{
		return GameWorld.current().getBank().stream().anyMatch(Inventory.ids(ids));
	}

	public static int getCount(boolean stacks, int... ids)
	{
		return GameWorld.current().getBank().stream().filter(Inventory.ids(ids)).mapToInt(item -> stacks ? item.getQuantity() : 1).sum();
	}

	public static void withdraw(int id, int amount, WithdrawMode mode)
	{
		withdraw(Inventory.ids(id), amount, mode);
	}

	public static void withdraw(Predicate<Item> filter, int amount, WithdrawMode mode)
	{
		GameWorld.current().getBank().stream().filter(filter).findFirst()
				.ifPresent(item -> GameWorld.current().record("withdraw " + amount + " of " + item + " as " + mode));
	}

	public static void withdrawAll(int id, WithdrawMode mode)
	{
		withdrawAll(Inventory.ids(id), mode);
	}

	public static void withdrawAll(Predicate<Item> filter, WithdrawMode mode)
	{
		withdraw(filter, Integer.MAX_VALUE, mode);
	}

	public static void depositAll(int... ids)
	{
		depositAll(Inventory.ids(ids));
	}

	public static void depositAll(String... names)
	{
		depositAll(Inventory.names(names));
	}

	public static void depositAll(Predicate<Item> filter)
	{
		Inventory.getAll(filter).forEach(item -> GameWorld.current().record("deposit all of " + item));
	}
}
