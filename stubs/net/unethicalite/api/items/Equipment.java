// Stand-in for Unethicalite's Equipment: queries over what the stand-in player wears.
package net.unethicalite.api.items;

import standin.GameWorld;

public class Equipment
{
	public static boolean contains(int... ids)
	{
		return GameWorld.current().getEquipment().stream().anyMatch(Inventory.ids(ids));
	}
}
