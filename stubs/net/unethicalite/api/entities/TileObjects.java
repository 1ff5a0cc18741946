// Stand-in for Unethicalite's TileObjects: queries over the stand-in game's objects.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;
import java.util.function.Predicate;

import net.runelite.api.TileObject;
import standin.GameWorld;

public class TileObjects
{
	public static TileObject getNearest(Predicate<TileObject> filter)
	{
		return GameWorld.current().getObjects().stream().filter(filter)
				.min(Comparator.comparingInt(o -> o.distanceTo(Players.getLocal()))).orElse(null);
	}

	public static TileObject getNearest(String... names)
	{
		return getNearest(o -> Arrays.asList(names).contains(o.getName()));
	}

	public static TileObject getFirstAt(net.runelite.api.coords.WorldPoint point, Predicate<TileObject> filter)
	{
		return GameWorld.current().getObjects().stream().filter(o -> point.equals(o.getWorldLocation())).filter(filter)
				.findFirst().orElse(null);
	}
}
