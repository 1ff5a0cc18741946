/*
 * Checks the fixed game rules in the model classes without a client. It covers how patch varbit
 * values decode to produce, crop state and stage; which states can be planted; how farming regions
 * split a shared id by bounds; compost matching; bird house varp states; and which items the
 * leprechaun notes.
 */
package gg.normetro.farmer.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.farmer.model.bird.BirdHouseState;
import gg.normetro.farmer.model.compost.CompostType;
import gg.normetro.farmer.model.leprechaun.Leprechaun;
import gg.normetro.farmer.model.patch.PatchImplementation;
import gg.normetro.farmer.model.patch.PatchState;
import gg.normetro.farmer.model.produce.Produce;

import java.util.List;

import net.runelite.api.coords.WorldPoint;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * The game rules the data classes decide.
 */
class ModelRulesTest
{
	/**
	 * Each row gives the patch implementation, varbit value, produce, crop state and stage; a
	 * blank produce means forVarbitValue must return null for that value.
	 */
	@ParameterizedTest
	@CsvSource({
		"ALLOTMENT, 3, WEEDS, GROWING, 0", "ALLOTMENT, 8, POTATO, GROWING, 2", "ALLOTMENT, 11, POTATO, HARVESTABLE, 1",
		"ALLOTMENT, 63, SNAPE_GRASS, GROWING, 0", "ALLOTMENT, 136, POTATO, DISEASED, 2", "ALLOTMENT, 200, POTATO, DEAD, 2",
		"HERB, 2, WEEDS, GROWING, 1", "HERB, 5, GUAM, GROWING, 1", "HERB, 9, GUAM, HARVESTABLE, 1", "HERB, 129, GUAM, DISEASED, 2",
		"HERB, 171, ANYHERB, DEAD, 2", "HERB, 196, GOUTWEED, HARVESTABLE, 1", "HERB, 115, , , 0", "HERB, 220, , , 0",
		"FLOWER, 12, MARIGOLD, HARVESTABLE, 0", "FLOWER, 34, SCARECROW, GROWING, 1", "FLOWER, 202, MARIGOLD, DEAD, 2",
		"BUSH, 11, REDBERRIES, HARVESTABLE, 1", "BUSH, 250, REDBERRIES, GROWING, 5",
		"SEAWEED, 9, SEAWEED, HARVESTABLE, 1", "SEAWEED, 15, SEAWEED, DEAD, 2",
		"COMPOST, 0, EMPTY_COMPOST_BIN, EMPTY, 0", "COMPOST, 5, COMPOST, FILLING, 4", "COMPOST, 20, COMPOST, HARVESTABLE, 4",
		"COMPOST, 94, COMPOST, GROWING, 2", "COMPOST, 70, , , 0",
		"GIANT_COMPOST, 70, GIANT_COMPOST, FILLING, 22", "GIANT_COMPOST, 180, GIANT_ULTRACOMPOST, HARVESTABLE, 4", "GIANT_COMPOST, 32, , , 0",
		"FRUIT_TREE, 15, APPLE, HARVESTABLE, 1", "FRUIT_TREE, 34, APPLE, GROWING, 6",
		"HARDWOOD_TREE, 10, TEAK, GROWING, 2", "HARDWOOD_TREE, 16, TEAK, HARVESTABLE, 0",
		"SPIRIT_TREE, 20, SPIRIT_TREE, GROWING, 12", "SPIRIT_TREE, 100, , , 0",
	})
	void varbitValuesGiveTheFactsState(PatchImplementation implementation, int value, Produce produce, CropState state, int stage)
	{
		// Blank CSV columns arrive as null, so the expected state is null whenever a row names no
		// produce.
		PatchState expected = produce == null ? null : new PatchState(produce, state, stage);
		assertEquals(expected, implementation.forVarbitValue(value));
	}

	@Test
	void onlyARakedOrEmptyPatchTakesASeedAndHarvestsCountTheirOwnStages()
	{
		// Herb 3 and compost 0 can be planted, while herb 2 (weeds growing) and herb 4 cannot.
		assertTrue(PatchImplementation.HERB.forVarbitValue(3).canPlant());
		assertTrue(PatchImplementation.COMPOST.forVarbitValue(0).canPlant());
		assertFalse(PatchImplementation.HERB.forVarbitValue(2).canPlant());
		assertFalse(PatchImplementation.HERB.forVarbitValue(4).canPlant());

		// getStages counts Produce.stages while a crop grows, giving 5 for guam at value 5, and
		// harvestStages while it is harvestable or filling, giving 3 for harvestable guam at 9 and
		// 15 for the compost bin filling at 5.
		assertEquals(5, PatchImplementation.HERB.forVarbitValue(5).getStages());
		assertEquals(3, PatchImplementation.HERB.forVarbitValue(9).getStages());
		assertEquals(15, PatchImplementation.COMPOST.forVarbitValue(5).getStages());
	}

	/**
	 * Builds a fresh FarmingWorld and takes the region with the given id from those listed for the
	 * point's region id; if that id is not listed, orElseThrow fails the test instead of returning
	 * false.
	 */
	private static boolean inBounds(int regionId, int x, int y, int plane)
	{
		WorldPoint point = new WorldPoint(x, y, plane);
		return new FarmingWorld().getRegionsForLocation(point.getRegionID()).stream()
				.filter(region -> region.getRegionID() == regionId).findFirst().orElseThrow().isInBounds(point);
	}

	@Test
	void theRegionsSharingAnIdSplitItByTheirBounds()
	{
		// 11062 and 11317 share the point 2830, 3445: 11062 holds it on plane 0 only at the higher
		// y, and 11317 holds it only on plane 1.
		assertTrue(inBounds(11062, 2830, 3445, 0));
		assertFalse(inBounds(11062, 2830, 3430, 0));
		assertFalse(inBounds(11317, 2830, 3445, 0));
		assertTrue(inBounds(11317, 2830, 3445, 1));
		// 12083 and 12082 split along y, with 3300 falling in Falador's region and 3266 in Port
		// Sarim's.
		assertTrue(inBounds(12083, 3058, 3300, 0));
		assertFalse(inBounds(12082, 3058, 3300, 0));
		assertTrue(inBounds(12082, 3058, 3266, 0));
		// 14651 contains 3760, 3800 on plane 0 only, and excludes the two other nearby points on
		// plane 0.
		assertTrue(inBounds(14651, 3760, 3800, 0));
		assertFalse(inBounds(14651, 3760, 3800, 1));
		assertFalse(inBounds(14651, 3753, 3869, 0));
		assertFalse(inBounds(14651, 3728, 3831, 0));
	}

	@Test
	void compostTypesMatchTheBinsProduce()
	{
		// Giant bins match the same compost type as the normal ones, and a rotten tomato bin
		// matches none.
		assertEquals(CompostType.COMPOST, CompostType.matching(Produce.GIANT_COMPOST));
		assertEquals(CompostType.SUPERCOMPOST, CompostType.matching(Produce.SUPERCOMPOST));
		assertEquals(CompostType.ULTRACOMPOST, CompostType.matching(Produce.GIANT_ULTRACOMPOST));
		assertNull(CompostType.matching(Produce.ROTTEN_TOMATO));
	}

	@Test
	void birdHouseVarpValuesGiveTheirState()
	{
		// Varp 0 is EMPTY, 4 is BUILT and 27 is SEEDED, while 28 and negative values fall back to
		// UNKNOWN.
		assertEquals(BirdHouseState.EMPTY, BirdHouseState.fromVarpValue(0));
		assertEquals(BirdHouseState.BUILT, BirdHouseState.fromVarpValue(4));
		assertEquals(BirdHouseState.SEEDED, BirdHouseState.fromVarpValue(27));
		assertEquals(BirdHouseState.UNKNOWN, BirdHouseState.fromVarpValue(28));
		assertEquals(BirdHouseState.UNKNOWN, BirdHouseState.fromVarpValue(-1));
	}

	@Test
	void theLeprechaunNotesWeedsAndPatchProduceButNotCompostOrLogs()
	{
		// These are the item ids of weeds, guam, limpwurt, cabbage and seaweed from Produce, while
		// compost 6032 and teak 6333 must not be notable.
		assertTrue(Leprechaun.NOTABLE_PRODUCE.containsAll(List.of(6055, 249, 225, 1965, 21504)));
		assertFalse(Leprechaun.NOTABLE_PRODUCE.contains(6032));
		assertFalse(Leprechaun.NOTABLE_PRODUCE.contains(6333));
	}
}
