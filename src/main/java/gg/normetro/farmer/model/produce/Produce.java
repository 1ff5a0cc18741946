package gg.normetro.farmer.model.produce;

import gg.normetro.farmer.model.patch.PatchImplementation;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum Produce
{
	// name, patch, item id, stages, harvest stages, minutes per stage, minutes per regrow stage
	WEEDS("Weeds", null, 6055, 4, 1, 5, 0),
	SCARECROW("Scarecrow", null, 6059, 4, 1, 5, 0),
	POTATO("Potato", PatchImplementation.ALLOTMENT, 1942, 5, 3, 10, 0),
	ONION("Onion", PatchImplementation.ALLOTMENT, 1957, 5, 3, 10, 0),
	CABBAGE("Cabbage", PatchImplementation.ALLOTMENT, 1965, 5, 3, 10, 0),
	TOMATO("Tomato", PatchImplementation.ALLOTMENT, 1982, 5, 3, 10, 0),
	SWEETCORN("Sweetcorn", PatchImplementation.ALLOTMENT, 5986, 7, 3, 10, 0),
	STRAWBERRY("Strawberry", PatchImplementation.ALLOTMENT, 5504, 7, 3, 10, 0),
	WATERMELON("Watermelon", PatchImplementation.ALLOTMENT, 5982, 9, 3, 10, 0),
	SNAPE_GRASS("Snape grass", PatchImplementation.ALLOTMENT, 231, 8, 3, 10, 0),
	MARIGOLD("Marigold", PatchImplementation.FLOWER, 6010, 5, 1, 5, 0),
	ROSEMARY("Rosemary", PatchImplementation.FLOWER, 6014, 5, 1, 5, 0),
	NASTURTIUM("Nasturtium", PatchImplementation.FLOWER, 6012, 5, 1, 5, 0),
	WOAD("Woad", PatchImplementation.FLOWER, 1793, 5, 1, 5, 0),
	LIMPWURT("Limpwurt", PatchImplementation.FLOWER, 225, 5, 1, 5, 0),
	WHITE_LILY("White lily", PatchImplementation.FLOWER, 22932, 5, 1, 5, 0),
	REDBERRIES("Redberry", PatchImplementation.BUSH, 1951, 6, 5, 20, 20),
	CADAVABERRIES("Cadavaberry", PatchImplementation.BUSH, 753, 7, 5, 20, 20),
	DWELLBERRIES("Dwellberry", PatchImplementation.BUSH, 2126, 8, 5, 20, 20),
	JANGERBERRIES("Jangerberry", PatchImplementation.BUSH, 247, 9, 5, 20, 20),
	WHITEBERRIES("Whiteberry", PatchImplementation.BUSH, 239, 9, 5, 20, 20),
	POISON_IVY("Poison ivy", PatchImplementation.BUSH, 6018, 9, 5, 20, 20),
	GUAM("Guam", PatchImplementation.HERB, 249, 5, 3, 20, 0),
	MARRENTILL("Marrentill", PatchImplementation.HERB, 251, 5, 3, 20, 0),
	TARROMIN("Tarromin", PatchImplementation.HERB, 253, 5, 3, 20, 0),
	HARRALANDER("Harralander", PatchImplementation.HERB, 255, 5, 3, 20, 0),
	RANARR("Ranarr", PatchImplementation.HERB, 257, 5, 3, 20, 0),
	TOADFLAX("Toadflax", PatchImplementation.HERB, 2998, 5, 3, 20, 0),
	IRIT("Irit", PatchImplementation.HERB, 259, 5, 3, 20, 0),
	AVANTOE("Avantoe", PatchImplementation.HERB, 261, 5, 3, 20, 0),
	KWUARM("Kwuarm", PatchImplementation.HERB, 263, 5, 3, 20, 0),
	HUASCA("Huasca", PatchImplementation.HERB, 30097, 5, 3, 20, 0),
	SNAPDRAGON("Snapdragon", PatchImplementation.HERB, 3000, 5, 3, 20, 0),
	CADANTINE("Cadantine", PatchImplementation.HERB, 265, 5, 3, 20, 0),
	LANTADYME("Lantadyme", PatchImplementation.HERB, 2481, 5, 3, 20, 0),
	DWARF_WEED("Dwarf weed", PatchImplementation.HERB, 267, 5, 3, 20, 0),
	TORSTOL("Torstol", PatchImplementation.HERB, 269, 5, 3, 20, 0),
	GOUTWEED("Goutweed", PatchImplementation.HERB, 3261, 5, 2, 20, 0),
	ANYHERB("Any herb", PatchImplementation.HERB, 249, 5, 3, 20, 0),
	APPLE("Apple", PatchImplementation.FRUIT_TREE, 1955, 7, 7, 160, 45),
	BANANA("Banana", PatchImplementation.FRUIT_TREE, 1963, 7, 7, 160, 45),
	ORANGE("Orange", PatchImplementation.FRUIT_TREE, 2108, 7, 7, 160, 45),
	CURRY("Curry", PatchImplementation.FRUIT_TREE, 5970, 7, 7, 160, 45),
	PINEAPPLE("Pineapple", PatchImplementation.FRUIT_TREE, 2114, 7, 7, 160, 45),
	PAPAYA("Papaya", PatchImplementation.FRUIT_TREE, 5972, 7, 7, 160, 45),
	PALM("Palm", PatchImplementation.FRUIT_TREE, 5974, 7, 7, 160, 45),
	DRAGONFRUIT("Dragonfruit", PatchImplementation.FRUIT_TREE, 22929, 7, 7, 160, 45),
	TEAK("Teak", PatchImplementation.HARDWOOD_TREE, 6333, 8, 1, 640, 0),
	MAHOGANY("Mahogany", PatchImplementation.HARDWOOD_TREE, 6332, 9, 1, 640, 0),
	CAMPHOR("Camphor", PatchImplementation.HARDWOOD_TREE, 32904, 9, 1, 640, 0),
	IRONWOOD("Ironwood", PatchImplementation.HARDWOOD_TREE, 32907, 9, 1, 640, 0),
	ROSEWOOD("Rosewood", PatchImplementation.HARDWOOD_TREE, 32910, 10, 1, 640, 0),
	SEAWEED("Seaweed", PatchImplementation.SEAWEED, 21504, 5, 4, 10, 0),
	SPIRIT_TREE("Spirit tree", PatchImplementation.SPIRIT_TREE, 6063, 13, 1, 320, 0),
	EMPTY_COMPOST_BIN("Compost Bin", PatchImplementation.COMPOST, 3271, 1, 0, 0, 0),
	COMPOST("Compost", PatchImplementation.COMPOST, 6032, 3, 15, 40, 0),
	SUPERCOMPOST("Supercompost", PatchImplementation.COMPOST, 6034, 3, 15, 40, 0),
	ULTRACOMPOST("Ultracompost", PatchImplementation.COMPOST, 21483, 3, 15, 0, 0),
	ROTTEN_TOMATO("Rotten Tomato", PatchImplementation.COMPOST, 2518, 3, 15, 40, 0),
	EMPTY_BIG_COMPOST_BIN("Big Compost Bin", PatchImplementation.COMPOST, 3271, 1, 0, 0, 0),
	GIANT_COMPOST("Compost", PatchImplementation.GIANT_COMPOST, 6032, 3, 30, 40, 0),
	GIANT_SUPERCOMPOST("Supercompost", PatchImplementation.GIANT_COMPOST, 6034, 3, 30, 40, 0),
	GIANT_ULTRACOMPOST("Ultracompost", PatchImplementation.GIANT_COMPOST, 21483, 3, 30, 0, 0),
	BIG_ROTTEN_TOMATO("Rotten Tomato", PatchImplementation.GIANT_COMPOST, 2518, 3, 30, 40, 0);

	private final String name;
	private final PatchImplementation patchImplementation;
	private final int itemID;
	private final int stages;
	private final int harvestStages;
	private final int tickrate;
	private final int regrowTickrate;
}
