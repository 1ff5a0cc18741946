/*
 * Holds the growth data for every kind of farming patch, from allotments to compost bins. Each
 * entry records the patch implementation it belongs to, the item it yields, and how many stages it
 * passes through at what pace. ProduceSeed and the patch-type enums point into this table, while
 * each entry here points only at its PatchImplementation, so it is the shared reference they look
 * up. All values are constants and nothing changes at run time.
 */
package gg.normetro.farmer.model.produce;

import gg.normetro.farmer.model.patch.PatchImplementation;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum Produce
{
	// patch, item id, stages, harvest stages, minutes per stage, minutes per regrow stage
	WEEDS(null, 6055, 4, 1, 5, 0),
	/**
	 * WEEDS and SCARECROW are the only entries with no patch implementation, so
	 * getPatchImplementation() returns null for them.
	 */
	SCARECROW(null, 6059, 4, 1, 5, 0),
	POTATO(PatchImplementation.ALLOTMENT, 1942, 5, 3, 10, 0),
	ONION(PatchImplementation.ALLOTMENT, 1957, 5, 3, 10, 0),
	CABBAGE(PatchImplementation.ALLOTMENT, 1965, 5, 3, 10, 0),
	TOMATO(PatchImplementation.ALLOTMENT, 1982, 5, 3, 10, 0),
	SWEETCORN(PatchImplementation.ALLOTMENT, 5986, 7, 3, 10, 0),
	STRAWBERRY(PatchImplementation.ALLOTMENT, 5504, 7, 3, 10, 0),
	WATERMELON(PatchImplementation.ALLOTMENT, 5982, 9, 3, 10, 0),
	SNAPE_GRASS(PatchImplementation.ALLOTMENT, 231, 8, 3, 10, 0),
	MARIGOLD(PatchImplementation.FLOWER, 6010, 5, 1, 5, 0),
	ROSEMARY(PatchImplementation.FLOWER, 6014, 5, 1, 5, 0),
	NASTURTIUM(PatchImplementation.FLOWER, 6012, 5, 1, 5, 0),
	WOAD(PatchImplementation.FLOWER, 1793, 5, 1, 5, 0),
	LIMPWURT(PatchImplementation.FLOWER, 225, 5, 1, 5, 0),
	WHITE_LILY(PatchImplementation.FLOWER, 22932, 5, 1, 5, 0),
	/**
	 * Bushes and fruit trees are the only entries with a nonzero regrow time: 20 minutes per
	 * regrow stage for bushes and 45 for fruit trees.
	 */
	REDBERRIES(PatchImplementation.BUSH, 1951, 6, 5, 20, 20),
	CADAVABERRIES(PatchImplementation.BUSH, 753, 7, 5, 20, 20),
	DWELLBERRIES(PatchImplementation.BUSH, 2126, 8, 5, 20, 20),
	JANGERBERRIES(PatchImplementation.BUSH, 247, 9, 5, 20, 20),
	WHITEBERRIES(PatchImplementation.BUSH, 239, 9, 5, 20, 20),
	POISON_IVY(PatchImplementation.BUSH, 6018, 9, 5, 20, 20),
	GUAM(PatchImplementation.HERB, 249, 5, 3, 20, 0),
	MARRENTILL(PatchImplementation.HERB, 251, 5, 3, 20, 0),
	TARROMIN(PatchImplementation.HERB, 253, 5, 3, 20, 0),
	HARRALANDER(PatchImplementation.HERB, 255, 5, 3, 20, 0),
	RANARR(PatchImplementation.HERB, 257, 5, 3, 20, 0),
	TOADFLAX(PatchImplementation.HERB, 2998, 5, 3, 20, 0),
	IRIT(PatchImplementation.HERB, 259, 5, 3, 20, 0),
	AVANTOE(PatchImplementation.HERB, 261, 5, 3, 20, 0),
	KWUARM(PatchImplementation.HERB, 263, 5, 3, 20, 0),
	HUASCA(PatchImplementation.HERB, 30097, 5, 3, 20, 0),
	SNAPDRAGON(PatchImplementation.HERB, 3000, 5, 3, 20, 0),
	CADANTINE(PatchImplementation.HERB, 265, 5, 3, 20, 0),
	LANTADYME(PatchImplementation.HERB, 2481, 5, 3, 20, 0),
	DWARF_WEED(PatchImplementation.HERB, 267, 5, 3, 20, 0),
	TORSTOL(PatchImplementation.HERB, 269, 5, 3, 20, 0),
	/**
	 * Goutweed has two harvest stages, where every other herb entry has three.
	 */
	GOUTWEED(PatchImplementation.HERB, 3261, 5, 2, 20, 0),
	/**
	 * ANYHERB reuses guam's item id 249 and all its timings, so the item id alone does not tell it
	 * apart from GUAM.
	 */
	ANYHERB(PatchImplementation.HERB, 249, 5, 3, 20, 0),
	/**
	 * A fruit tree runs 7 stages of 160 minutes each, which is 1120 minutes of growth.
	 */
	APPLE(PatchImplementation.FRUIT_TREE, 1955, 7, 7, 160, 45),
	BANANA(PatchImplementation.FRUIT_TREE, 1963, 7, 7, 160, 45),
	ORANGE(PatchImplementation.FRUIT_TREE, 2108, 7, 7, 160, 45),
	CURRY(PatchImplementation.FRUIT_TREE, 5970, 7, 7, 160, 45),
	PINEAPPLE(PatchImplementation.FRUIT_TREE, 2114, 7, 7, 160, 45),
	PAPAYA(PatchImplementation.FRUIT_TREE, 5972, 7, 7, 160, 45),
	PALM(PatchImplementation.FRUIT_TREE, 5974, 7, 7, 160, 45),
	DRAGONFRUIT(PatchImplementation.FRUIT_TREE, 22929, 7, 7, 160, 45),
	TEAK(PatchImplementation.HARDWOOD_TREE, 6333, 8, 1, 640, 0),
	MAHOGANY(PatchImplementation.HARDWOOD_TREE, 6332, 9, 1, 640, 0),
	CAMPHOR(PatchImplementation.HARDWOOD_TREE, 32904, 9, 1, 640, 0),
	IRONWOOD(PatchImplementation.HARDWOOD_TREE, 32907, 9, 1, 640, 0),
	ROSEWOOD(PatchImplementation.HARDWOOD_TREE, 32910, 10, 1, 640, 0),
	SEAWEED(PatchImplementation.SEAWEED, 21504, 5, 4, 10, 0),
	SPIRIT_TREE(PatchImplementation.SPIRIT_TREE, 6063, 13, 1, 320, 0),
	/**
	 * The two empty bin entries are identical in every field, so only the constant itself tells
	 * them apart.
	 */
	EMPTY_COMPOST_BIN(PatchImplementation.COMPOST, 3271, 1, 0, 0, 0),
	COMPOST(PatchImplementation.COMPOST, 6032, 3, 15, 40, 0),
	SUPERCOMPOST(PatchImplementation.COMPOST, 6034, 3, 15, 40, 0),
	/**
	 * The ultracompost entries have a tickrate of 0, unlike the 40 minutes of the other filled
	 * bins.
	 */
	ULTRACOMPOST(PatchImplementation.COMPOST, 21483, 3, 15, 0, 0),
	ROTTEN_TOMATO(PatchImplementation.COMPOST, 2518, 3, 15, 40, 0),
	EMPTY_BIG_COMPOST_BIN(PatchImplementation.COMPOST, 3271, 1, 0, 0, 0),
	/**
	 * Giant bins reuse the item ids of the normal bins' produce but count 30 harvest stages
	 * instead of 15.
	 */
	GIANT_COMPOST(PatchImplementation.GIANT_COMPOST, 6032, 3, 30, 40, 0),
	GIANT_SUPERCOMPOST(PatchImplementation.GIANT_COMPOST, 6034, 3, 30, 40, 0),
	GIANT_ULTRACOMPOST(PatchImplementation.GIANT_COMPOST, 21483, 3, 30, 0, 0),
	BIG_ROTTEN_TOMATO(PatchImplementation.GIANT_COMPOST, 2518, 3, 30, 40, 0);

	private final PatchImplementation patchImplementation;
	private final int itemID;
	private final int stages;
	private final int harvestStages;
	private final int tickrate;
	private final int regrowTickrate;
}
