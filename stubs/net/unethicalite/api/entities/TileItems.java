// Stand-in for Unethicalite's TileItems: queries over the items on the stand-in game's ground.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.runelite.api.TileItem;
import standin.GameWorld;

public class TileItems
{
	public static List<TileItem> getAll(int... ids)
	{
		return GameWorld.current().getGroundItems().stream().filter(i -> Arrays.stream(ids).anyMatch(id -> id == i.getId()))
				.sorted(Comparator.comparingInt(i -> i.distanceTo(Players.getLocal()))).collect(Collectors.toList());
	}

	public static TileItem getNearest(int... ids)
	{
		return getAll(ids).stream().findFirst().orElse(null);
	}
}
