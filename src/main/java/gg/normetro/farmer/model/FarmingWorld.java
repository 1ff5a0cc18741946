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

@Singleton
public class FarmingWorld
{
	/**
	 * Regions by region id; a region is listed under its own id and under its extra ids.
	 */
	private final Map<Integer, List<FarmingRegion>> regions = new HashMap<>();

	private final FarmingRegion farmingGuildRegion;

	public FarmingWorld()
	{
		add(new FarmingRegion("Ardougne", 10548, false,
			new FarmingPatch("North", 4771, PatchImplementation.ALLOTMENT, 2665),
			new FarmingPatch("South", 4772, PatchImplementation.ALLOTMENT, 2665),
			new FarmingPatch("", 4773, PatchImplementation.FLOWER),
			new FarmingPatch("", 4774, PatchImplementation.HERB),
			new FarmingPatch("", 4775, PatchImplementation.COMPOST)
		));

		add(new FarmingWorld$1(this, "Catherby", 11062, false,
			new FarmingPatch("North", 4771, PatchImplementation.ALLOTMENT, 2664),
			new FarmingPatch("South", 4772, PatchImplementation.ALLOTMENT, 2664),
			new FarmingPatch("", 4773, PatchImplementation.FLOWER),
			new FarmingPatch("", 4774, PatchImplementation.HERB),
			new FarmingPatch("", 4775, PatchImplementation.COMPOST)
		), 11061, 11318, 11317);

		add(new FarmingWorld$2(this, "Catherby", 11317, false,
			new FarmingPatch("", 4771, PatchImplementation.FRUIT_TREE, 2670)
		));

		add(new FarmingWorld$3(this, "Falador", 12083, false,
			new FarmingPatch("North West", 4771, PatchImplementation.ALLOTMENT, 2663),
			new FarmingPatch("South East", 4772, PatchImplementation.ALLOTMENT, 2663),
			new FarmingPatch("", 4773, PatchImplementation.FLOWER),
			new FarmingPatch("", 4774, PatchImplementation.HERB),
			new FarmingPatch("", 4775, PatchImplementation.COMPOST)
		));

		add(new FarmingWorld$5(this, "Port Sarim", 12082, false,
			new FarmingPatch("", 4771, PatchImplementation.SPIRIT_TREE, 2684)
		), 12083);

		add(new FarmingWorld$4(this, "Fossil Island", 14651, false,
			new FarmingPatch("East", 4771, PatchImplementation.HARDWOOD_TREE, 7754),
			new FarmingPatch("Middle", 4772, PatchImplementation.HARDWOOD_TREE, 7755),
			new FarmingPatch("West", 4773, PatchImplementation.HARDWOOD_TREE, 7756)
		), 14907, 14908, 15164, 14652, 14906, 14650, 15162, 15163);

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
		add(farmingGuildRegion, 5177, 5178, 5179, 4921, 4923, 4665, 4666, 4667);
	}

	public Collection<FarmingRegion> getRegionsForLocation(int regionId)
	{
		return regions.getOrDefault(regionId, Collections.emptyList());
	}

	public FarmingRegion getFarmingGuildRegion()
	{
		return farmingGuildRegion;
	}

	private void add(FarmingRegion region, int... extraRegions)
	{
		regions.computeIfAbsent(region.getRegionID(), id -> new ArrayList<>()).add(region);
		for (int extraRegion : extraRegions)
		{
			regions.computeIfAbsent(extraRegion, id -> new ArrayList<>()).add(region);
		}
	}
}
