/*
 * The farming stops in run order, each with a region id and the tile to walk to. FarmingManager
 * walks values() in this order to choose the next region.
 */
package gg.normetro.farmer.model;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.runelite.api.coords.WorldPoint;

@Getter
@RequiredArgsConstructor
public enum FarmingLocation
{
	// region id, tile to stand on next to the herb patch (seaweed: the north patch)
	ARDOUGNE(10548, new WorldPoint(2670, 3376, 0)),
	CATHERBY(11062, new WorldPoint(2813, 3465, 0)),
	FALADOR(12083, new WorldPoint(3058, 3310, 0)),
	MORYTANIA(14391, new WorldPoint(3605, 3531, 0)),
	HOSIDIUS(6967, new WorldPoint(1738, 3552, 0)),
	CIVITAS_ILLA_FORTIS(6192, new WorldPoint(1582, 3093, 0)),
	TROLL_STRONGHOLD(11321, new WorldPoint(2826, 3693, 0)),
	WEISS(11325, new WorldPoint(2848, 3933, 0)),
	HARMONY(15148, new WorldPoint(3789, 2836, 0)),
	FARMING_GUILD(4922, new WorldPoint(1238, 3728, 0)),
	FOSSIL_ISLAND_UNDERWATER(15008, new WorldPoint(3733, 10272, 1));

	private final int regionID;
	private final WorldPoint location;

	/**
	 * Linear search over all values. An id not listed here returns null, such as Port Sarim's
	 * 12082.
	 */
	public static FarmingLocation forRegion(int regionId)
	{
		for (FarmingLocation location : values())
		{
			if (location.regionID == regionId)
			{
				return location;
			}
		}
		return null;
	}
}
