/*
 * Builds the table of farming regions and their patches once, and answers which regions cover a
 * region id. A region is filed under its own id and under any extra ids passed to add, so one
 * lookup can return several regions, as 12083 does for Falador and Port Sarim. Callers then use
 * each region's isInBounds to tell them apart. The nested subclasses override isInBounds with
 * coordinate tests for regions that share ground. The Farming Guild region is also kept in its own
 * field.
 */
package gg.normetro.farmer.model;

import com.google.inject.Singleton;

import gg.normetro.farmer.model.patch.FarmingPatch;
import gg.normetro.farmer.model.patch.PatchImplementation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.runelite.api.coords.WorldPoint;

@Singleton
public class FarmingWorld
{
	/**
	 * Regions by region id; a region is listed under its own id and under its extra ids.
	 */
	private final Map<Integer, List<FarmingRegion>> regions = new HashMap<>();

	/**
	 * FarmingContractManager compares against this by identity, so it must be the very instance
	 * added to the map.
	 */
	private final FarmingRegion farmingGuildRegion;

	public FarmingWorld()
	{
		// Varbit ids repeat from region to region; FarmingManager only reads the ones for regions
		// the player is in bounds of.
		add(new FarmingRegion("Ardougne", 10548, false,
			new FarmingPatch("North", 4771, PatchImplementation.ALLOTMENT, 2665),
			new FarmingPatch("South", 4772, PatchImplementation.ALLOTMENT, 2665),
			new FarmingPatch("", 4773, PatchImplementation.FLOWER),
			new FarmingPatch("", 4774, PatchImplementation.HERB),
			new FarmingPatch("", 4775, PatchImplementation.COMPOST)
		));

		// Also filed under 11061, 11318 and 11317, and 11317 is the fruit tree region's own id, so
		// the two isInBounds tests divide that ground.
		add(new CatherbyRegion(this, "Catherby", 11062, false,
			new FarmingPatch("North", 4771, PatchImplementation.ALLOTMENT, 2664),
			new FarmingPatch("South", 4772, PatchImplementation.ALLOTMENT, 2664),
			new FarmingPatch("", 4773, PatchImplementation.FLOWER),
			new FarmingPatch("", 4774, PatchImplementation.HERB),
			new FarmingPatch("", 4775, PatchImplementation.COMPOST)
		), 11061, 11318, 11317);

		// Filed only under its own id 11317, which Catherby also claims.
		add(new CatherbyFruitTreeRegion(this, "Catherby", 11317, false,
			new FarmingPatch("", 4771, PatchImplementation.FRUIT_TREE, 2670)
		));

		add(new FaladorRegion(this, "Falador", 12083, false,
			new FarmingPatch("North West", 4771, PatchImplementation.ALLOTMENT, 2663),
			new FarmingPatch("South East", 4772, PatchImplementation.ALLOTMENT, 2663),
			new FarmingPatch("", 4773, PatchImplementation.FLOWER),
			new FarmingPatch("", 4774, PatchImplementation.HERB),
			new FarmingPatch("", 4775, PatchImplementation.COMPOST)
		));

		// Filed under 12083 too, next to Falador. Both split that ground at y 3272: Port Sarim
		// takes the part below and Falador the part at or above.
		add(new PortSarimRegion(this, "Port Sarim", 12082, false,
			new FarmingPatch("", 4771, PatchImplementation.SPIRIT_TREE, 2684)
		), 12083);

		// Filed under eight more ids around the island, and its bounds test decides which points
		// belong.
		add(new FossilIslandRegion(this, "Fossil Island", 14651, false,
			new FarmingPatch("East", 4771, PatchImplementation.HARDWOOD_TREE, 7754),
			new FarmingPatch("Middle", 4772, PatchImplementation.HARDWOOD_TREE, 7755),
			new FarmingPatch("West", 4773, PatchImplementation.HARDWOOD_TREE, 7756)
		), 14907, 14908, 15164, 14652, 14906, 14650, 15162, 15163);

		// Its id matches FarmingLocation.FOSSIL_ISLAND_UNDERWATER, whose tile is on plane 1.
		add(new FarmingRegion("Seaweed", 15008, false,
			new FarmingPatch("North", 4771, PatchImplementation.SEAWEED, 7758),
			new FarmingPatch("South", 4772, PatchImplementation.SEAWEED, 7758)
		));

		add(new FarmingRegion("Morytania", 14391, false,
			new FarmingPatch("North West", 4771, PatchImplementation.ALLOTMENT, 2666),
			new FarmingPatch("South East", 4772, PatchImplementation.ALLOTMENT, 2666),
			new FarmingPatch("", 4773, PatchImplementation.FLOWER),
			new FarmingPatch("", 4774, PatchImplementation.HERB),
			new FarmingPatch("", 4775, PatchImplementation.COMPOST)
		), 14390);

		add(new FarmingRegion("Kourend", 6967, false,
			new FarmingPatch("North East", 4771, PatchImplementation.ALLOTMENT, 6921),
			new FarmingPatch("South West", 4772, PatchImplementation.ALLOTMENT, 6921),
			new FarmingPatch("", 4773, PatchImplementation.FLOWER),
			new FarmingPatch("", 4774, PatchImplementation.HERB),
			new FarmingPatch("", 4775, PatchImplementation.COMPOST),
			new FarmingPatch("", 7904, PatchImplementation.SPIRIT_TREE, 6814)
		), 6711);

		add(new FarmingRegion("Civitas illa Fortis", 6192, false,
			new FarmingPatch("North", 4771, PatchImplementation.ALLOTMENT, 12766),
			new FarmingPatch("South", 4772, PatchImplementation.ALLOTMENT, 12766),
			new FarmingPatch("", 4773, PatchImplementation.FLOWER),
			new FarmingPatch("", 4774, PatchImplementation.HERB),
			new FarmingPatch("", 4775, PatchImplementation.COMPOST)
		), 6447, 6448, 6449, 6191, 6193);

		add(new FarmingRegion("Troll Stronghold", 11321, true,
			new FarmingPatch("", 4771, PatchImplementation.HERB)
		));

		add(new FarmingRegion("Weiss", 11325, false,
			new FarmingPatch("", 4771, PatchImplementation.HERB)
		));

		add(new FarmingRegion("Harmony", 15148, false,
			new FarmingPatch("", 4771, PatchImplementation.ALLOTMENT),
			new FarmingPatch("", 4772, PatchImplementation.HERB)
		));

		// Only the guild patches that have a PatchImplementation here (no tree, cactus, anima, celastrus, redwood)
		farmingGuildRegion = new FarmingRegion("Farming Guild", 4922, true,
			new FarmingPatch("", 4775, PatchImplementation.HERB),
			new FarmingPatch("", 4772, PatchImplementation.BUSH, 8535),
			new FarmingPatch("", 7906, PatchImplementation.FLOWER),
			new FarmingPatch("North", 4773, PatchImplementation.ALLOTMENT, 8535),
			new FarmingPatch("South", 4774, PatchImplementation.ALLOTMENT, 8535),
			new FarmingPatch("", 7912, PatchImplementation.GIANT_COMPOST),
			new FarmingPatch("", 4771, PatchImplementation.SPIRIT_TREE, 8537),
			new FarmingPatch("", 7909, PatchImplementation.FRUIT_TREE, 8533)
		);
		// Added last, under its own id and eight neighbours, so the guild is found from any of
		// them.
		add(farmingGuildRegion, 5177, 5178, 5179, 4921, 4923, 4665, 4666, 4667);
	}

	public Collection<FarmingRegion> getRegionsForLocation(int regionId)
	{
		// An unknown id gives an empty list, never null, so callers can loop without a check.
		return regions.getOrDefault(regionId, Collections.emptyList());
	}

	public FarmingRegion getFarmingGuildRegion()
	{
		return farmingGuildRegion;
	}

	private void add(FarmingRegion region, int... extraRegions)
	{
		// computeIfAbsent makes the list the first time an id is used. Adding a region twice under
		// one id would list it twice.
		regions.computeIfAbsent(region.getRegionID(), id -> new ArrayList<>()).add(region);
		for (int extraRegion : extraRegions)
		{
			regions.computeIfAbsent(extraRegion, id -> new ArrayList<>()).add(region);
		}
	}

	/**
	 * Catherby's herb-side region, with a bounds test that leaves the fruit tree block out.
	 */
	private static class CatherbyRegion extends FarmingRegion {
		final FarmingWorld world;

		@Override
		public boolean isInBounds(final WorldPoint point) {
			// Outside x >= 2816, y < 3456 every point counts as in. Inside it, only x 2816 to
			// 2839, y 3440 to 3455 on plane 0 does. For example, (2830, 3445, 0) is in and (2845,
			// 3445, 0) is out.
			if (isGreaterOrEqual(point.getX(), CatherbyRegion.bounds[0]) && isLess(point.getY(), CatherbyRegion.bounds[1])) {
				int i;
				if (isLess(point.getX(), CatherbyRegion.bounds[2]) && isGreaterOrEqual(point.getY(), CatherbyRegion.bounds[3]) && isZero(point.getPlane())) {
					i = CatherbyRegion.bounds[4];
					"".length();
					if (" ".length() <= 0) {
						return ((182 + 23 - 53 + 89 ^ 82 + 112 - 133 + 82) & (203 + 49 - 243 + 239 ^ 177 + 139 - 166 + 21 ^ -" ".length())) != 0x0;
					}
				}
				else {
					i = CatherbyRegion.bounds[5];
				}
				return (i & " ".length()) != 0x0;
			}
			// Reached when x is below 2816 or y is 3456 or more; bounds[4] is one, so the point
			// counts as in.
			return CatherbyRegion.bounds[4] != 0;
		}

		// Coordinate bounds checked by isInBounds
		private static void initBounds() {
			(bounds = new int[6])[0] = 2816;
			CatherbyRegion.bounds[1] = 3456;
			CatherbyRegion.bounds[2] = 2840;
			CatherbyRegion.bounds[3] = 3440;
			// One, the flag picked for the in-box case.
			CatherbyRegion.bounds[4] = " ".length();
			CatherbyRegion.bounds[5] = 0;
		}

		private static boolean isZero(final int value) {
			return value == 0;
		}

		CatherbyRegion(final FarmingWorld world, final String name, final int regionID, final boolean definite, final FarmingPatch... patches) {
			super(name, regionID, definite, patches);
			this.world = world;
		}

		private static boolean isLess(final int a, final int b) {
			return a < b;
		}

		static {
			// Runs when the class loads, so bounds is filled before any isInBounds call.
			initBounds();
		}

		private static boolean isGreaterOrEqual(final int a, final int b) {
			return a >= b;
		}

		private static int[] bounds;
	}

	/**
	 * Catherby's fruit tree region, whose bounds test gives back the block Catherby keeps.
	 */
	private static class CatherbyFruitTreeRegion extends FarmingRegion {
		final FarmingWorld world;
		private static int[] bounds;

		static {
			initBounds();
		}

		CatherbyFruitTreeRegion(final FarmingWorld world, final String name, final int regionID, final boolean definite, final FarmingPatch... patches) {
			super(name, regionID, definite, patches);
			this.world = world;
		}

		// Coordinate bounds checked by isInBounds
		private static void initBounds() {
			(bounds = new int[4])[0] = 2840;
			CatherbyFruitTreeRegion.bounds[1] = 3440;
			CatherbyFruitTreeRegion.bounds[2] = " ".length();
			CatherbyFruitTreeRegion.bounds[3] = 0;
		}

		@Override
		public boolean isInBounds(final WorldPoint point) {
			int i;
			// A point is out only when x < 2840, y >= 3440 and the plane is not 1. Everything else
			// counts as in; for example, (2845, 3445, 0) is in and (2830, 3445, 0) is out.
			if (isLess(point.getX(), CatherbyFruitTreeRegion.bounds[0]) && isGreaterOrEqual(point.getY(), CatherbyFruitTreeRegion.bounds[1]) && !isEqual(point.getPlane(), CatherbyFruitTreeRegion.bounds[2])) {
				i = CatherbyFruitTreeRegion.bounds[3];
				"".length();
				if (true != true) {
					return ((0x50 ^ 0x55) & ~(0xDC ^ 0x89) & 1) != 0;
				}
			}
			else {
				// bounds[2] holds one, so this branch answers true.
				i = CatherbyFruitTreeRegion.bounds[2];
			}
			return (i & " ".length()) != 0x0;
		}

		private static boolean isGreaterOrEqual(final int a, final int b) {
			return a >= b;
		}

		private static boolean isLess(final int a, final int b) {
			return a < b;
		}

		private static boolean isEqual(final int a, final int b) {
			return a == b;
		}
	}

	/**
	 * Falador's region, sharing id 12083 with Port Sarim.
	 */
	private static class FaladorRegion extends FarmingRegion {
		final FarmingWorld world;
		private static int[] bounds;

		FaladorRegion(final FarmingWorld world, final String name, final int regionID, final boolean definite, final FarmingPatch... patches) {
			super(name, regionID, definite, patches);
			this.world = world;
		}

		private static boolean isGreaterOrEqual(final int a, final int b) {
			return a >= b;
		}

		static {
			initBounds();
		}

		// Coordinate bound checked by isInBounds
		private static void initBounds() {
			(bounds = new int[3])[0] = 3272;
			FaladorRegion.bounds[1] = " ".length();
			FaladorRegion.bounds[2] = 0;
		}

		@Override
		public boolean isInBounds(final WorldPoint point) {
			int i;
			// Falador covers y 3272 and up in the shared 12083 ground. For example, the herb tile
			// at y 3310 is in and y 3271 is out.
			if (isGreaterOrEqual(point.getY(), FaladorRegion.bounds[0])) {
				i = FaladorRegion.bounds[1];
				"".length();
				if (true != true) {
					return ((59 + 21 - -24 + 15 ^ 143 + 116 - 38 + 34) & (0x8D ^ 0xBA)) != 0x0;
				}
			}
			else {
				// bounds[2] is zero, so points below y 3272 are out.
				i = FaladorRegion.bounds[2];
			}
			return (i & " ".length()) != 0x0;
		}
	}

	/**
	 * Fossil Island's hardwood region, spread over nine ids.
	 */
	private static class FossilIslandRegion extends FarmingRegion {
		final FarmingWorld world;
		private static int[] bounds;

		@Override
		public boolean isInBounds(final WorldPoint point) {
			// Points with x 3753 and y 3868 to 3870 are out first.
			if (isEqual(point.getX(), FossilIslandRegion.bounds[0]) && isGreaterOrEqual(point.getY(), FossilIslandRegion.bounds[1]) && isLessOrEqual(point.getY(), FossilIslandRegion.bounds[2])) {
				return FossilIslandRegion.bounds[3] != 0;
			}
			// Also out are x 3728, 3729, 3746 or 3747 with y 3830 to 3832. Any other point is in
			// only on plane 0. For example, (3730, 3831, 0) is in, while (3728, 3831, 0) and
			// (3730, 3831, 1) are out.
			if (isNotEqual(point.getX(), FossilIslandRegion.bounds[4]) && isNotEqual(point.getX(), FossilIslandRegion.bounds[5]) && isNotEqual(point.getX(), FossilIslandRegion.bounds[6]) && !isEqual(point.getX(), FossilIslandRegion.bounds[7]) || !isLessOrEqual(point.getY(), FossilIslandRegion.bounds[8]) || !isGreaterOrEqual(point.getY(), FossilIslandRegion.bounds[9])) {
				int i;
				if (isZero(point.getPlane())) {
					i = FossilIslandRegion.bounds[10];
					"".length();
					if (1 <= 0) {
						return ((0x24 ^ 0x3A) & (0x31 ^ 0xFE) & 1) != 0;
					}
				}
				else {
					i = FossilIslandRegion.bounds[3];
				}
				return (i & " ".length()) != 0x0;
			}
			// Reached only for the four x values inside y 3830 to 3832; bounds[3] is zero, so they
			// are out.
			return FossilIslandRegion.bounds[3] != 0;
		}

		static {
			initBounds();
		}

		// Coordinate bounds checked by isInBounds
		private static void initBounds() {
			(bounds = new int[11])[0] = 3753;
			FossilIslandRegion.bounds[1] = 3868;
			FossilIslandRegion.bounds[2] = 3870;
			FossilIslandRegion.bounds[3] = 0;
			FossilIslandRegion.bounds[4] = 3729;
			FossilIslandRegion.bounds[5] = 3728;
			FossilIslandRegion.bounds[6] = 3747;
			FossilIslandRegion.bounds[7] = 3746;
			FossilIslandRegion.bounds[8] = 3832;
			FossilIslandRegion.bounds[9] = 3830;
			FossilIslandRegion.bounds[10] = " ".length();
		}

		private static boolean isZero(final int value) {
			return value == 0;
		}

		private static boolean isGreaterOrEqual(final int a, final int b) {
			return a >= b;
		}

		private static boolean isNotEqual(final int a, final int b) {
			return a != b;
		}

		private static boolean isEqual(final int a, final int b) {
			return a == b;
		}

		FossilIslandRegion(final FarmingWorld world, final String name, final int regionID, final boolean definite, final FarmingPatch... patches) {
			super(name, regionID, definite, patches);
			this.world = world;
		}

		private static boolean isLessOrEqual(final int a, final int b) {
			return a <= b;
		}
	}

	/**
	 * Port Sarim's spirit tree region, filed under its own 12082 and under Falador's 12083.
	 */
	private static class PortSarimRegion extends FarmingRegion {
		final FarmingWorld world;
		private static int[] bounds;

		// Coordinate bound checked by isInBounds
		private static void initBounds() {
			(bounds = new int[3])[0] = 3272;
			PortSarimRegion.bounds[1] = " ".length();
			PortSarimRegion.bounds[2] = (0x5D ^ 0x5) & (0x20D ^ 0x18D) & (0x25 ^ 0x74) & ((0x21 ^ 0x65) & (29 + 7 - 34 + 179 ^ 40 + 12 - -31 + 105 ^ -" ".length()));
		}

		PortSarimRegion(final FarmingWorld world, final String name, final int regionID, final boolean definite, final FarmingPatch... patches) {
			super(name, regionID, definite, patches);
			this.world = world;
		}

		private static boolean isLess(final int a, final int b) {
			return a < b;
		}

		@Override
		public boolean isInBounds(final WorldPoint point) {
			int i;
			// Below y 3272 this region answers true, the ground Falador leaves out.
			if (isLess(point.getY(), PortSarimRegion.bounds[0])) {
				i = PortSarimRegion.bounds[1];
				"".length();
				if (" ".length() <= -" ".length()) {
					return ((75 + 19 - -58 + 68 ^ 7 + 110 - -41 + 17) & (144 + 65 - 64 + 106 ^ 72 + 0 - -12 + 132 ^ -" ".length())) != 0x0;
				}
			}
			else {
				i = PortSarimRegion.bounds[2];
			}
			return (i & " ".length()) != 0x0;
		}

		static {
			// Fills bounds when the class loads, before any isInBounds call.
			initBounds();
		}
	}
}
