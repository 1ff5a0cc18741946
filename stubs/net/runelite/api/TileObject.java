// Stand-in for RuneLite's TileObject (with Unethicalite's interactions): a game object on a tile.
package net.runelite.api;

import lombok.Getter;
import lombok.Setter;
import net.runelite.api.coords.WorldPoint;
import standin.Entity;

@Getter
@Setter
public class TileObject extends Entity
{
	/**
	 * Where the object shows on the game canvas; null while it is off screen.
	 */
	private Point canvasLocation;
	/**
	 * The varbit the object's definition reads (-1 for none).
	 */
	private int varbitId = -1;

	public TileObject(int id, String name, WorldPoint location, String... actions)
	{
		super(id, name, location, actions);
	}
}
