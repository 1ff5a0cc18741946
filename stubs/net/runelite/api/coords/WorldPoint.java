// Stand-in for RuneLite's WorldPoint: a tile of the game world (x, y, plane), called members only.
package net.runelite.api.coords;

import lombok.Value;
import net.runelite.api.Client;

@Value
public class WorldPoint
{
	int x;
	int y;
	int plane;

	public int getRegionID()
	{
		return ((x >> 6) << 8) | (y >> 6);
	}

	public int distanceTo(WorldPoint other)
	{
		if (other.plane != plane)
		{
			return Integer.MAX_VALUE;
		}
		return Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
	}

	public double distanceToHypotenuse(WorldPoint other)
	{
		return Math.hypot(other.x - x, other.y - y);
	}

	/**
	 * The loaded scene is the 104x104 tiles around the local player.
	 */
	public boolean isInScene(Client client)
	{
		// Centred on the player here; RuneLite measures from scene base.
		WorldPoint local = client.getLocalPlayer().getWorldLocation();
		return local.plane == plane && Math.abs(local.x - x) < 52 && Math.abs(local.y - y) < 52;
	}
}
