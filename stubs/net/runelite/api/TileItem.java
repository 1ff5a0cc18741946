// Stand-in for RuneLite's TileItem (with Unethicalite's interactions): an item lying on the ground.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import standin.Entity;

public class TileItem extends Entity
{
	public TileItem(int id, String name, WorldPoint location, String... actions)
	{
		super(id, name, location, actions);
	}
}
