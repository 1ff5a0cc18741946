/*
 * Turns a patch's raw varbit value into a PatchState by looking it up in a table of value ranges
 * for that patch kind. forVarbitValue fetches this constant's Row array from Table and finds the
 * row whose inclusive range holds the value. It then derives the stage linearly from the value's
 * offset into that range. Blank rows, and values outside 0..255, give null. Table is filled once,
 * the first time forVarbitValue runs, and is only read after that.
 */
package gg.normetro.farmer.model.patch;

import static gg.normetro.farmer.model.CropState.DEAD;
import static gg.normetro.farmer.model.CropState.DISEASED;
import static gg.normetro.farmer.model.CropState.EMPTY;
import static gg.normetro.farmer.model.CropState.FILLING;
import static gg.normetro.farmer.model.CropState.GROWING;
import static gg.normetro.farmer.model.CropState.HARVESTABLE;

import gg.normetro.farmer.model.CropState;
import gg.normetro.farmer.model.produce.Produce;

import java.util.EnumMap;
import java.util.Map;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum PatchImplementation
{
	/**
	 * Each constant has its own table in Table.ROWS. The string is returned by the Lombok getter
	 * getName(), which is separate from the enum's own name(): HERB.getName() is "Herb patch",
	 * while name() is "HERB".
	 */
	ALLOTMENT("Allotment"),
	HERB("Herb patch"),
	FLOWER("Flower Patch"),
	BUSH("Bush Patch"),
	SEAWEED("Seaweed patch"),
	COMPOST("Compost Bin"),
	GIANT_COMPOST("Big Compost Bin"),
	FRUIT_TREE("Fruit Tree Patch"),
	HARDWOOD_TREE("Tree patch"),
	SPIRIT_TREE("Spirit Tree Patch");

	/**
	 * The in-game name of the patch object.
	 */
	private final String name;

	/**
	 * Returns the state for a varbit value of this patch, or null when the value has no known state.
	 */
	public PatchState forVarbitValue(int value)
	{
		// Rows are scanned in order and the first one whose range holds the value wins. In every
		// table the ranges are disjoint and together cover 0..255, so exactly one row matches any
		// value in that span. If ROWS lacked this constant, get would return null and the loop
		// would throw NullPointerException; all ten constants have tables.
		for (Row row : Table.ROWS.get(this))
		{
			// Both ends of a range are inclusive, so a one-value row such as HERB 67..67 matches
			// only 67. A new row that overlapped an earlier one would be shadowed by it.
			if (value >= row.from() && value <= row.to())
			{
				// A blank row stops the search with null instead of building a PatchState with
				// null fields. For example, HERB 115 and SPIRIT_TREE 100 both return null.
				if (row.produce() == null)
				{
					return null;
				}
				// For HERB 5, the row 4..7 starts at stage 0 with step 1, giving GUAM GROWING 1.
				// For HERB 9, the row 8..10 starts at 2 with step -1, giving GUAM HARVESTABLE 1. A
				// step of 0 fixes the stage for the whole range, so HERB 180 is WEEDS GROWING 3.
				// Each call builds a new PatchState.
				return new PatchState(row.produce(), row.state(), row.stage() + row.step() * (value - row.from()));
			}
		}
		// Reached only for values outside 0..255, such as -1 or 256.
		return null;
	}

	/**
	 * Inclusive value range from..to; stage at value v is stage + step * (v - from).
	 * A row without produce means the game uses these values but they have no known state.
	 */
	private record Row(int from, int to, Produce produce, CropState state, int stage, int step)
	{
	}

	/**
	 * Built on first use, so that it never sees Produce constants before they exist
	 * (Produce refers back to this enum while it is initialised).
	 */
	private static final class Table
	{
		/**
		 * One Row array per constant, with each array in ascending value order. The static block
		 * fills the map once, and nothing in this enum writes to it afterwards.
		 */
		private static final Map<PatchImplementation, Row[]> ROWS = new EnumMap<>(PatchImplementation.class);

		/**
		 * The JVM runs this block once, when forVarbitValue first touches Table, and finishes it
		 * before any thread can read ROWS.
		 */
		static
		{
			// Values 0..3 are weeds whose stage falls 3, 2, 1, 0. Each crop then has a growing
			// range counting up from 0 and a harvestable range counting 0..2, so 11 is POTATO
			// HARVESTABLE 1. From 70 to 134 each crop appears again as GROWING with the same
			// stages, so 7 and 71 both give POTATO GROWING 1. Diseased and dead ranges start at
			// stage 1. SNAPE_GRASS has two of each, the second starting at 4, so 203 is
			// SNAPE_GRASS DISEASED 5.
			ROWS.put(ALLOTMENT, new Row[]{
				new Row(0, 3, Produce.WEEDS, GROWING, 3, -1),
				new Row(4, 5, Produce.WEEDS, GROWING, 3, 0),
				new Row(6, 9, Produce.POTATO, GROWING, 0, 1),
				new Row(10, 12, Produce.POTATO, HARVESTABLE, 0, 1),
				new Row(13, 16, Produce.ONION, GROWING, 0, 1),
				new Row(17, 19, Produce.ONION, HARVESTABLE, 0, 1),
				new Row(20, 23, Produce.CABBAGE, GROWING, 0, 1),
				new Row(24, 26, Produce.CABBAGE, HARVESTABLE, 0, 1),
				new Row(27, 30, Produce.TOMATO, GROWING, 0, 1),
				new Row(31, 33, Produce.TOMATO, HARVESTABLE, 0, 1),
				new Row(34, 39, Produce.SWEETCORN, GROWING, 0, 1),
				new Row(40, 42, Produce.SWEETCORN, HARVESTABLE, 0, 1),
				new Row(43, 48, Produce.STRAWBERRY, GROWING, 0, 1),
				new Row(49, 51, Produce.STRAWBERRY, HARVESTABLE, 0, 1),
				new Row(52, 59, Produce.WATERMELON, GROWING, 0, 1),
				new Row(60, 62, Produce.WATERMELON, HARVESTABLE, 0, 1),
				new Row(63, 69, Produce.SNAPE_GRASS, GROWING, 0, 1),
				new Row(70, 73, Produce.POTATO, GROWING, 0, 1),
				new Row(74, 76, Produce.WEEDS, GROWING, 3, 0),
				new Row(77, 80, Produce.ONION, GROWING, 0, 1),
				new Row(81, 83, Produce.WEEDS, GROWING, 3, 0),
				new Row(84, 87, Produce.CABBAGE, GROWING, 0, 1),
				new Row(88, 90, Produce.WEEDS, GROWING, 3, 0),
				new Row(91, 94, Produce.TOMATO, GROWING, 0, 1),
				new Row(95, 97, Produce.WEEDS, GROWING, 3, 0),
				new Row(98, 103, Produce.SWEETCORN, GROWING, 0, 1),
				new Row(104, 106, Produce.WEEDS, GROWING, 3, 0),
				new Row(107, 112, Produce.STRAWBERRY, GROWING, 0, 1),
				new Row(113, 115, Produce.WEEDS, GROWING, 3, 0),
				new Row(116, 123, Produce.WATERMELON, GROWING, 0, 1),
				new Row(124, 127, Produce.WEEDS, GROWING, 3, 0),
				new Row(128, 134, Produce.SNAPE_GRASS, GROWING, 0, 1),
				new Row(135, 137, Produce.POTATO, DISEASED, 1, 1),
				new Row(138, 140, Produce.SNAPE_GRASS, HARVESTABLE, 0, 1),
				new Row(141, 141, Produce.WEEDS, GROWING, 3, 0),
				new Row(142, 144, Produce.ONION, DISEASED, 1, 1),
				new Row(145, 148, Produce.WEEDS, GROWING, 3, 0),
				new Row(149, 151, Produce.CABBAGE, DISEASED, 1, 1),
				new Row(152, 155, Produce.WEEDS, GROWING, 3, 0),
				new Row(156, 158, Produce.TOMATO, DISEASED, 1, 1),
				new Row(159, 162, Produce.WEEDS, GROWING, 3, 0),
				new Row(163, 167, Produce.SWEETCORN, DISEASED, 1, 1),
				new Row(168, 171, Produce.WEEDS, GROWING, 3, 0),
				new Row(172, 176, Produce.STRAWBERRY, DISEASED, 1, 1),
				new Row(177, 180, Produce.WEEDS, GROWING, 3, 0),
				new Row(181, 187, Produce.WATERMELON, DISEASED, 1, 1),
				new Row(188, 192, Produce.WEEDS, GROWING, 3, 0),
				new Row(193, 195, Produce.SNAPE_GRASS, DEAD, 1, 1),
				new Row(196, 198, Produce.SNAPE_GRASS, DISEASED, 1, 1),
				new Row(199, 201, Produce.POTATO, DEAD, 1, 1),
				new Row(202, 204, Produce.SNAPE_GRASS, DISEASED, 4, 1),
				new Row(205, 205, Produce.WEEDS, GROWING, 3, 0),
				new Row(206, 208, Produce.ONION, DEAD, 1, 1),
				new Row(209, 211, Produce.SNAPE_GRASS, DEAD, 4, 1),
				new Row(212, 212, Produce.WEEDS, GROWING, 3, 0),
				new Row(213, 215, Produce.CABBAGE, DEAD, 1, 1),
				new Row(216, 219, Produce.WEEDS, GROWING, 3, 0),
				new Row(220, 222, Produce.TOMATO, DEAD, 1, 1),
				new Row(223, 226, Produce.WEEDS, GROWING, 3, 0),
				new Row(227, 231, Produce.SWEETCORN, DEAD, 1, 1),
				new Row(232, 235, Produce.WEEDS, GROWING, 3, 0),
				new Row(236, 240, Produce.STRAWBERRY, DEAD, 1, 1),
				new Row(241, 244, Produce.WEEDS, GROWING, 3, 0),
				new Row(245, 251, Produce.WATERMELON, DEAD, 1, 1),
				new Row(252, 255, Produce.WEEDS, GROWING, 3, 0)
			});

			// Each herb grows over four values (stages 0..3), and its harvestable range counts
			// down from 2: 36 is RANARR HARVESTABLE 2 and 38 is RANARR HARVESTABLE 0. Diseased
			// herbs take three values each from 128, with stages 1..3. HUASCA's diseased range
			// comes after the shared ANYHERB DEAD range at 170..172. GOUTWEED has its own block at
			// 192..203, where harvestable runs 1, 0.
			ROWS.put(HERB, new Row[]{
				new Row(0, 3, Produce.WEEDS, GROWING, 3, -1),
				new Row(4, 7, Produce.GUAM, GROWING, 0, 1),
				new Row(8, 10, Produce.GUAM, HARVESTABLE, 2, -1),
				new Row(11, 14, Produce.MARRENTILL, GROWING, 0, 1),
				new Row(15, 17, Produce.MARRENTILL, HARVESTABLE, 2, -1),
				new Row(18, 21, Produce.TARROMIN, GROWING, 0, 1),
				new Row(22, 24, Produce.TARROMIN, HARVESTABLE, 2, -1),
				new Row(25, 28, Produce.HARRALANDER, GROWING, 0, 1),
				new Row(29, 31, Produce.HARRALANDER, HARVESTABLE, 2, -1),
				new Row(32, 35, Produce.RANARR, GROWING, 0, 1),
				new Row(36, 38, Produce.RANARR, HARVESTABLE, 2, -1),
				new Row(39, 42, Produce.TOADFLAX, GROWING, 0, 1),
				new Row(43, 45, Produce.TOADFLAX, HARVESTABLE, 2, -1),
				new Row(46, 49, Produce.IRIT, GROWING, 0, 1),
				new Row(50, 52, Produce.IRIT, HARVESTABLE, 2, -1),
				new Row(53, 56, Produce.AVANTOE, GROWING, 0, 1),
				new Row(57, 59, Produce.AVANTOE, HARVESTABLE, 2, -1),
				new Row(60, 63, Produce.HUASCA, GROWING, 0, 1),
				new Row(64, 66, Produce.HUASCA, HARVESTABLE, 2, -1),
				new Row(67, 67, Produce.WEEDS, GROWING, 3, 0),
				new Row(68, 71, Produce.KWUARM, GROWING, 0, 1),
				new Row(72, 74, Produce.KWUARM, HARVESTABLE, 2, -1),
				new Row(75, 78, Produce.SNAPDRAGON, GROWING, 0, 1),
				new Row(79, 81, Produce.SNAPDRAGON, HARVESTABLE, 2, -1),
				new Row(82, 85, Produce.CADANTINE, GROWING, 0, 1),
				new Row(86, 88, Produce.CADANTINE, HARVESTABLE, 2, -1),
				new Row(89, 92, Produce.LANTADYME, GROWING, 0, 1),
				new Row(93, 95, Produce.LANTADYME, HARVESTABLE, 2, -1),
				new Row(96, 99, Produce.DWARF_WEED, GROWING, 0, 1),
				new Row(100, 102, Produce.DWARF_WEED, HARVESTABLE, 2, -1),
				new Row(103, 106, Produce.TORSTOL, GROWING, 0, 1),
				new Row(107, 109, Produce.TORSTOL, HARVESTABLE, 2, -1),
				new Row(110, 127, null, null, 0, 0),
				new Row(128, 130, Produce.GUAM, DISEASED, 1, 1),
				new Row(131, 133, Produce.MARRENTILL, DISEASED, 1, 1),
				new Row(134, 136, Produce.TARROMIN, DISEASED, 1, 1),
				new Row(137, 139, Produce.HARRALANDER, DISEASED, 1, 1),
				new Row(140, 142, Produce.RANARR, DISEASED, 1, 1),
				new Row(143, 145, Produce.TOADFLAX, DISEASED, 1, 1),
				new Row(146, 148, Produce.IRIT, DISEASED, 1, 1),
				new Row(149, 151, Produce.AVANTOE, DISEASED, 1, 1),
				new Row(152, 154, Produce.KWUARM, DISEASED, 1, 1),
				new Row(155, 157, Produce.SNAPDRAGON, DISEASED, 1, 1),
				new Row(158, 160, Produce.CADANTINE, DISEASED, 1, 1),
				new Row(161, 163, Produce.LANTADYME, DISEASED, 1, 1),
				new Row(164, 166, Produce.DWARF_WEED, DISEASED, 1, 1),
				new Row(167, 169, Produce.TORSTOL, DISEASED, 1, 1),
				new Row(170, 172, Produce.ANYHERB, DEAD, 1, 1),
				new Row(173, 175, Produce.HUASCA, DISEASED, 1, 1),
				new Row(176, 191, Produce.WEEDS, GROWING, 3, 0),
				new Row(192, 195, Produce.GOUTWEED, GROWING, 0, 1),
				new Row(196, 197, Produce.GOUTWEED, HARVESTABLE, 1, -1),
				new Row(198, 200, Produce.GOUTWEED, DISEASED, 1, 1),
				new Row(201, 203, Produce.GOUTWEED, DEAD, 1, 1),
				new Row(204, 219, Produce.WEEDS, GROWING, 3, 0),
				new Row(220, 220, null, null, 0, 0),
				new Row(221, 255, Produce.WEEDS, GROWING, 3, 0)
			});

			// Each flower grows over four values (stages 0..3) and is HARVESTABLE at a single
			// value with stage 0, such as 12 for MARIGOLD. SCARECROW runs GROWING 2, 1, 0 over
			// 33..35 and stays at 0 on 36, with no other states. The other flowers grow again at
			// 72..104. Their diseased ranges span three values and their dead ranges span four, so
			// 203 is MARIGOLD DEAD 3.
			ROWS.put(FLOWER, new Row[]{
				new Row(0, 3, Produce.WEEDS, GROWING, 3, -1),
				new Row(4, 7, Produce.WEEDS, GROWING, 3, 0),
				new Row(8, 11, Produce.MARIGOLD, GROWING, 0, 1),
				new Row(12, 12, Produce.MARIGOLD, HARVESTABLE, 0, 0),
				new Row(13, 16, Produce.ROSEMARY, GROWING, 0, 1),
				new Row(17, 17, Produce.ROSEMARY, HARVESTABLE, 0, 0),
				new Row(18, 21, Produce.NASTURTIUM, GROWING, 0, 1),
				new Row(22, 22, Produce.NASTURTIUM, HARVESTABLE, 0, 0),
				new Row(23, 26, Produce.WOAD, GROWING, 0, 1),
				new Row(27, 27, Produce.WOAD, HARVESTABLE, 0, 0),
				new Row(28, 31, Produce.LIMPWURT, GROWING, 0, 1),
				new Row(32, 32, Produce.LIMPWURT, HARVESTABLE, 0, 0),
				new Row(33, 35, Produce.SCARECROW, GROWING, 2, -1),
				new Row(36, 36, Produce.SCARECROW, GROWING, 0, 0),
				new Row(37, 40, Produce.WHITE_LILY, GROWING, 0, 1),
				new Row(41, 41, Produce.WHITE_LILY, HARVESTABLE, 0, 0),
				new Row(42, 71, Produce.WEEDS, GROWING, 3, 0),
				new Row(72, 75, Produce.MARIGOLD, GROWING, 0, 1),
				new Row(76, 76, Produce.WEEDS, GROWING, 3, 0),
				new Row(77, 80, Produce.ROSEMARY, GROWING, 0, 1),
				new Row(81, 81, Produce.WEEDS, GROWING, 3, 0),
				new Row(82, 85, Produce.NASTURTIUM, GROWING, 0, 1),
				new Row(86, 86, Produce.WEEDS, GROWING, 3, 0),
				new Row(87, 90, Produce.WOAD, GROWING, 0, 1),
				new Row(91, 91, Produce.WEEDS, GROWING, 3, 0),
				new Row(92, 95, Produce.LIMPWURT, GROWING, 0, 1),
				new Row(96, 100, Produce.WEEDS, GROWING, 3, 0),
				new Row(101, 104, Produce.WHITE_LILY, GROWING, 0, 1),
				new Row(105, 136, Produce.WEEDS, GROWING, 3, 0),
				new Row(137, 139, Produce.MARIGOLD, DISEASED, 1, 1),
				new Row(140, 141, Produce.WEEDS, GROWING, 3, 0),
				new Row(142, 144, Produce.ROSEMARY, DISEASED, 1, 1),
				new Row(145, 146, Produce.WEEDS, GROWING, 3, 0),
				new Row(147, 149, Produce.NASTURTIUM, DISEASED, 1, 1),
				new Row(150, 151, Produce.WEEDS, GROWING, 3, 0),
				new Row(152, 154, Produce.WOAD, DISEASED, 1, 1),
				new Row(155, 156, Produce.WEEDS, GROWING, 3, 0),
				new Row(157, 159, Produce.LIMPWURT, DISEASED, 1, 1),
				new Row(160, 165, Produce.WEEDS, GROWING, 3, 0),
				new Row(166, 168, Produce.WHITE_LILY, DISEASED, 1, 1),
				new Row(169, 200, Produce.WEEDS, GROWING, 3, 0),
				new Row(201, 204, Produce.MARIGOLD, DEAD, 1, 1),
				new Row(205, 205, Produce.WEEDS, GROWING, 3, 0),
				new Row(206, 209, Produce.ROSEMARY, DEAD, 1, 1),
				new Row(210, 210, Produce.WEEDS, GROWING, 3, 0),
				new Row(211, 214, Produce.NASTURTIUM, DEAD, 1, 1),
				new Row(215, 215, Produce.WEEDS, GROWING, 3, 0),
				new Row(216, 219, Produce.WOAD, DEAD, 1, 1),
				new Row(220, 220, Produce.WEEDS, GROWING, 3, 0),
				new Row(221, 224, Produce.LIMPWURT, DEAD, 1, 1),
				new Row(225, 229, Produce.WEEDS, GROWING, 3, 0),
				new Row(230, 233, Produce.WHITE_LILY, DEAD, 1, 1),
				new Row(234, 255, Produce.WEEDS, GROWING, 3, 0)
			});

			// Growing ranges lengthen by bush, from five values for REDBERRIES (stages 0..4) to
			// eight for JANGERBERRIES, WHITEBERRIES and POISON_IVY (0..7). Every harvestable range
			// counts 0..4. Values 250..255 each fix one bush at the stage just past its growing
			// range: 250 is REDBERRIES GROWING 5 and 255 is POISON_IVY GROWING 8. Likewise, 225 is
			// POISON_IVY DISEASED 8, one past the 1..7 of 210..216.
			ROWS.put(BUSH, new Row[]{
				new Row(0, 3, Produce.WEEDS, GROWING, 3, -1),
				new Row(4, 4, Produce.WEEDS, GROWING, 3, 0),
				new Row(5, 9, Produce.REDBERRIES, GROWING, 0, 1),
				new Row(10, 14, Produce.REDBERRIES, HARVESTABLE, 0, 1),
				new Row(15, 20, Produce.CADAVABERRIES, GROWING, 0, 1),
				new Row(21, 25, Produce.CADAVABERRIES, HARVESTABLE, 0, 1),
				new Row(26, 32, Produce.DWELLBERRIES, GROWING, 0, 1),
				new Row(33, 37, Produce.DWELLBERRIES, HARVESTABLE, 0, 1),
				new Row(38, 45, Produce.JANGERBERRIES, GROWING, 0, 1),
				new Row(46, 50, Produce.JANGERBERRIES, HARVESTABLE, 0, 1),
				new Row(51, 58, Produce.WHITEBERRIES, GROWING, 0, 1),
				new Row(59, 63, Produce.WHITEBERRIES, HARVESTABLE, 0, 1),
				new Row(64, 69, Produce.WEEDS, GROWING, 3, 0),
				new Row(70, 74, Produce.REDBERRIES, DISEASED, 1, 1),
				new Row(75, 79, Produce.WEEDS, GROWING, 3, 0),
				new Row(80, 85, Produce.CADAVABERRIES, DISEASED, 1, 1),
				new Row(86, 90, Produce.WEEDS, GROWING, 3, 0),
				new Row(91, 97, Produce.DWELLBERRIES, DISEASED, 1, 1),
				new Row(98, 102, Produce.WEEDS, GROWING, 3, 0),
				new Row(103, 110, Produce.JANGERBERRIES, DISEASED, 1, 1),
				new Row(111, 115, Produce.WEEDS, GROWING, 3, 0),
				new Row(116, 123, Produce.WHITEBERRIES, DISEASED, 1, 1),
				new Row(124, 133, Produce.WEEDS, GROWING, 3, 0),
				new Row(134, 138, Produce.REDBERRIES, DEAD, 1, 1),
				new Row(139, 143, Produce.WEEDS, GROWING, 3, 0),
				new Row(144, 149, Produce.CADAVABERRIES, DEAD, 1, 1),
				new Row(150, 154, Produce.WEEDS, GROWING, 3, 0),
				new Row(155, 161, Produce.DWELLBERRIES, DEAD, 1, 1),
				new Row(162, 166, Produce.WEEDS, GROWING, 3, 0),
				new Row(167, 174, Produce.JANGERBERRIES, DEAD, 1, 1),
				new Row(175, 179, Produce.WEEDS, GROWING, 3, 0),
				new Row(180, 187, Produce.WHITEBERRIES, DEAD, 1, 1),
				new Row(188, 196, Produce.WEEDS, GROWING, 3, 0),
				new Row(197, 204, Produce.POISON_IVY, GROWING, 0, 1),
				new Row(205, 209, Produce.POISON_IVY, HARVESTABLE, 0, 1),
				new Row(210, 216, Produce.POISON_IVY, DISEASED, 1, 1),
				new Row(217, 224, Produce.POISON_IVY, DEAD, 1, 1),
				new Row(225, 225, Produce.POISON_IVY, DISEASED, 8, 0),
				new Row(226, 249, Produce.WEEDS, GROWING, 3, 0),
				new Row(250, 250, Produce.REDBERRIES, GROWING, 5, 0),
				new Row(251, 251, Produce.CADAVABERRIES, GROWING, 6, 0),
				new Row(252, 252, Produce.DWELLBERRIES, GROWING, 7, 0),
				new Row(253, 253, Produce.JANGERBERRIES, GROWING, 8, 0),
				new Row(254, 254, Produce.WHITEBERRIES, GROWING, 8, 0),
				new Row(255, 255, Produce.POISON_IVY, GROWING, 8, 0)
			});

			// Values 4..7 grow through stages 0..3 and 8..10 are harvestable 0..2, so 9 gives
			// SEAWEED HARVESTABLE 1. Diseased and dead each take three values from stage 1, and
			// 17..255 are all WEEDS GROWING 3.
			ROWS.put(SEAWEED, new Row[]{
				new Row(0, 3, Produce.WEEDS, GROWING, 3, -1),
				new Row(4, 7, Produce.SEAWEED, GROWING, 0, 1),
				new Row(8, 10, Produce.SEAWEED, HARVESTABLE, 0, 1),
				new Row(11, 13, Produce.SEAWEED, DISEASED, 1, 1),
				new Row(14, 16, Produce.SEAWEED, DEAD, 1, 1),
				new Row(17, 255, Produce.WEEDS, GROWING, 3, 0)
			});

			// Value 0 is the empty bin with CropState EMPTY. Filling and harvestable ranges each
			// span fifteen values with stages 0..14, so 20 is COMPOST HARVESTABLE 4. GROWING is
			// split: COMPOST is 0 and 1 at 31..32 and 2 at 94, while SUPERCOMPOST is 0 and 1 at
			// 95..96 and 2 at 126. ULTRACOMPOST appears only as HARVESTABLE, at 176..190. The
			// blank ranges return null.
			ROWS.put(COMPOST, new Row[]{
				new Row(0, 0, Produce.EMPTY_COMPOST_BIN, EMPTY, 0, 0),
				new Row(1, 15, Produce.COMPOST, FILLING, 0, 1),
				new Row(16, 30, Produce.COMPOST, HARVESTABLE, 0, 1),
				new Row(31, 32, Produce.COMPOST, GROWING, 0, 1),
				new Row(33, 47, Produce.SUPERCOMPOST, FILLING, 0, 1),
				new Row(48, 62, Produce.SUPERCOMPOST, HARVESTABLE, 0, 1),
				new Row(63, 93, null, null, 0, 0),
				new Row(94, 94, Produce.COMPOST, GROWING, 2, 0),
				new Row(95, 96, Produce.SUPERCOMPOST, GROWING, 0, 1),
				new Row(97, 125, null, null, 0, 0),
				new Row(126, 126, Produce.SUPERCOMPOST, GROWING, 2, 0),
				new Row(127, 128, null, null, 0, 0),
				new Row(129, 143, Produce.ROTTEN_TOMATO, FILLING, 0, 1),
				new Row(144, 158, Produce.ROTTEN_TOMATO, HARVESTABLE, 0, 1),
				new Row(159, 160, Produce.ROTTEN_TOMATO, GROWING, 0, 1),
				new Row(161, 175, null, null, 0, 0),
				new Row(176, 190, Produce.ULTRACOMPOST, HARVESTABLE, 0, 1),
				new Row(191, 255, null, null, 0, 0)
			});

			// The fill and harvest counts of GIANT_COMPOST, GIANT_SUPERCOMPOST and
			// BIG_ROTTEN_TOMATO span thirty stages over two ranges, the second starting at stage
			// 15. So 5 is GIANT_COMPOST FILLING 4, while 70 is GIANT_COMPOST FILLING 22 (15 + 70 -
			// 63). GIANT_ULTRACOMPOST has a single range, 176..205, for HARVESTABLE 0..29.
			// GIANT_COMPOST GROWING runs 0 and 1 at 127..128, then 2 at 93. BIG_ROTTEN_TOMATO
			// GROWING runs 0 and 1 at 159..160, then 2 at 222. GIANT_SUPERCOMPOST GROWING takes
			// 0..2 at 97..99.
			ROWS.put(GIANT_COMPOST, new Row[]{
				new Row(0, 0, Produce.EMPTY_BIG_COMPOST_BIN, EMPTY, 0, 0),
				new Row(1, 15, Produce.GIANT_COMPOST, FILLING, 0, 1),
				new Row(16, 30, Produce.GIANT_COMPOST, HARVESTABLE, 0, 1),
				new Row(31, 32, null, null, 0, 0),
				new Row(33, 47, Produce.GIANT_SUPERCOMPOST, FILLING, 0, 1),
				new Row(48, 62, Produce.GIANT_SUPERCOMPOST, HARVESTABLE, 0, 1),
				new Row(63, 77, Produce.GIANT_COMPOST, FILLING, 15, 1),
				new Row(78, 92, Produce.GIANT_COMPOST, HARVESTABLE, 15, 1),
				new Row(93, 93, Produce.GIANT_COMPOST, GROWING, 2, 0),
				new Row(94, 96, null, null, 0, 0),
				new Row(97, 99, Produce.GIANT_SUPERCOMPOST, GROWING, 0, 1),
				new Row(100, 114, Produce.GIANT_SUPERCOMPOST, HARVESTABLE, 15, 1),
				new Row(115, 126, null, null, 0, 0),
				new Row(127, 128, Produce.GIANT_COMPOST, GROWING, 0, 1),
				new Row(129, 143, Produce.BIG_ROTTEN_TOMATO, FILLING, 0, 1),
				new Row(144, 158, Produce.BIG_ROTTEN_TOMATO, HARVESTABLE, 0, 1),
				new Row(159, 160, Produce.BIG_ROTTEN_TOMATO, GROWING, 0, 1),
				new Row(161, 175, Produce.GIANT_SUPERCOMPOST, FILLING, 15, 1),
				new Row(176, 205, Produce.GIANT_ULTRACOMPOST, HARVESTABLE, 0, 1),
				new Row(206, 206, null, null, 0, 0),
				new Row(207, 221, Produce.BIG_ROTTEN_TOMATO, HARVESTABLE, 15, 1),
				new Row(222, 222, Produce.BIG_ROTTEN_TOMATO, GROWING, 2, 0),
				new Row(223, 237, Produce.BIG_ROTTEN_TOMATO, FILLING, 15, 1),
				new Row(238, 255, null, null, 0, 0)
			});

			// Each tree has a block of 27 values with the same layout. GROWING covers six values
			// (0..5), HARVESTABLE covers seven (0..6), and DISEASED and DEAD cover six each
			// (1..6). Then come one fixed HARVESTABLE 0 and one fixed GROWING 6. So 17 is APPLE
			// HARVESTABLE 3 and 34 is APPLE GROWING 6. ORANGE's diseased range has only five
			// values, and 90 fixes DISEASED 6 before its dead range begins.
			ROWS.put(FRUIT_TREE, new Row[]{
				new Row(0, 3, Produce.WEEDS, GROWING, 3, -1),
				new Row(4, 7, Produce.WEEDS, GROWING, 3, 0),
				new Row(8, 13, Produce.APPLE, GROWING, 0, 1),
				new Row(14, 20, Produce.APPLE, HARVESTABLE, 0, 1),
				new Row(21, 26, Produce.APPLE, DISEASED, 1, 1),
				new Row(27, 32, Produce.APPLE, DEAD, 1, 1),
				new Row(33, 33, Produce.APPLE, HARVESTABLE, 0, 0),
				new Row(34, 34, Produce.APPLE, GROWING, 6, 0),
				new Row(35, 40, Produce.BANANA, GROWING, 0, 1),
				new Row(41, 47, Produce.BANANA, HARVESTABLE, 0, 1),
				new Row(48, 53, Produce.BANANA, DISEASED, 1, 1),
				new Row(54, 59, Produce.BANANA, DEAD, 1, 1),
				new Row(60, 60, Produce.BANANA, HARVESTABLE, 0, 0),
				new Row(61, 61, Produce.BANANA, GROWING, 6, 0),
				new Row(62, 71, Produce.WEEDS, GROWING, 3, 0),
				new Row(72, 77, Produce.ORANGE, GROWING, 0, 1),
				new Row(78, 84, Produce.ORANGE, HARVESTABLE, 0, 1),
				new Row(85, 89, Produce.ORANGE, DISEASED, 1, 1),
				new Row(90, 90, Produce.ORANGE, DISEASED, 6, 0),
				new Row(91, 96, Produce.ORANGE, DEAD, 1, 1),
				new Row(97, 97, Produce.ORANGE, HARVESTABLE, 0, 0),
				new Row(98, 98, Produce.ORANGE, GROWING, 6, 0),
				new Row(99, 104, Produce.CURRY, GROWING, 0, 1),
				new Row(105, 111, Produce.CURRY, HARVESTABLE, 0, 1),
				new Row(112, 117, Produce.CURRY, DISEASED, 1, 1),
				new Row(118, 123, Produce.CURRY, DEAD, 1, 1),
				new Row(124, 124, Produce.CURRY, HARVESTABLE, 0, 0),
				new Row(125, 125, Produce.CURRY, GROWING, 6, 0),
				new Row(126, 135, Produce.WEEDS, GROWING, 3, 0),
				new Row(136, 141, Produce.PINEAPPLE, GROWING, 0, 1),
				new Row(142, 148, Produce.PINEAPPLE, HARVESTABLE, 0, 1),
				new Row(149, 154, Produce.PINEAPPLE, DISEASED, 1, 1),
				new Row(155, 160, Produce.PINEAPPLE, DEAD, 1, 1),
				new Row(161, 161, Produce.PINEAPPLE, HARVESTABLE, 0, 0),
				new Row(162, 162, Produce.PINEAPPLE, GROWING, 6, 0),
				new Row(163, 168, Produce.PAPAYA, GROWING, 0, 1),
				new Row(169, 175, Produce.PAPAYA, HARVESTABLE, 0, 1),
				new Row(176, 181, Produce.PAPAYA, DISEASED, 1, 1),
				new Row(182, 187, Produce.PAPAYA, DEAD, 1, 1),
				new Row(188, 188, Produce.PAPAYA, HARVESTABLE, 0, 0),
				new Row(189, 189, Produce.PAPAYA, GROWING, 6, 0),
				new Row(190, 199, Produce.WEEDS, GROWING, 3, 0),
				new Row(200, 205, Produce.PALM, GROWING, 0, 1),
				new Row(206, 212, Produce.PALM, HARVESTABLE, 0, 1),
				new Row(213, 218, Produce.PALM, DISEASED, 1, 1),
				new Row(219, 224, Produce.PALM, DEAD, 1, 1),
				new Row(225, 225, Produce.PALM, HARVESTABLE, 0, 0),
				new Row(226, 226, Produce.PALM, GROWING, 6, 0),
				new Row(227, 232, Produce.DRAGONFRUIT, GROWING, 0, 1),
				new Row(233, 239, Produce.DRAGONFRUIT, HARVESTABLE, 0, 1),
				new Row(240, 245, Produce.DRAGONFRUIT, DISEASED, 1, 1),
				new Row(246, 251, Produce.DRAGONFRUIT, DEAD, 1, 1),
				new Row(252, 252, Produce.DRAGONFRUIT, HARVESTABLE, 0, 0),
				new Row(253, 253, Produce.DRAGONFRUIT, GROWING, 6, 0),
				new Row(254, 255, Produce.WEEDS, GROWING, 3, 0)
			});

			// Each growing range counts up from 0 and is followed by one fixed GROWING row a stage
			// higher. TEAK 8..14 gives 0..6 and 15 gives 7; ROSEWOOD 105..113 gives 0..8 and 114
			// gives 9. Each tree then has two adjacent one-value HARVESTABLE 0 rows that return
			// identical states. Diseased and dead ranges start at stage 1, and 133..255 are weeds.
			ROWS.put(HARDWOOD_TREE, new Row[]{
				new Row(0, 3, Produce.WEEDS, GROWING, 3, -1),
				new Row(4, 7, Produce.WEEDS, GROWING, 3, 0),
				new Row(8, 14, Produce.TEAK, GROWING, 0, 1),
				new Row(15, 15, Produce.TEAK, GROWING, 7, 0),
				new Row(16, 16, Produce.TEAK, HARVESTABLE, 0, 0),
				new Row(17, 17, Produce.TEAK, HARVESTABLE, 0, 0),
				new Row(18, 23, Produce.TEAK, DISEASED, 1, 1),
				new Row(24, 29, Produce.TEAK, DEAD, 1, 1),
				new Row(30, 37, Produce.MAHOGANY, GROWING, 0, 1),
				new Row(38, 38, Produce.MAHOGANY, GROWING, 8, 0),
				new Row(39, 39, Produce.MAHOGANY, HARVESTABLE, 0, 0),
				new Row(40, 40, Produce.MAHOGANY, HARVESTABLE, 0, 0),
				new Row(41, 47, Produce.MAHOGANY, DISEASED, 1, 1),
				new Row(48, 54, Produce.MAHOGANY, DEAD, 1, 1),
				new Row(55, 62, Produce.CAMPHOR, GROWING, 0, 1),
				new Row(63, 63, Produce.CAMPHOR, GROWING, 8, 0),
				new Row(64, 64, Produce.CAMPHOR, HARVESTABLE, 0, 0),
				new Row(65, 65, Produce.CAMPHOR, HARVESTABLE, 0, 0),
				new Row(66, 72, Produce.CAMPHOR, DISEASED, 1, 1),
				new Row(73, 79, Produce.CAMPHOR, DEAD, 1, 1),
				new Row(80, 87, Produce.IRONWOOD, GROWING, 0, 1),
				new Row(88, 88, Produce.IRONWOOD, GROWING, 8, 0),
				new Row(89, 89, Produce.IRONWOOD, HARVESTABLE, 0, 0),
				new Row(90, 90, Produce.IRONWOOD, HARVESTABLE, 0, 0),
				new Row(91, 97, Produce.IRONWOOD, DISEASED, 1, 1),
				new Row(98, 104, Produce.IRONWOOD, DEAD, 1, 1),
				new Row(105, 113, Produce.ROSEWOOD, GROWING, 0, 1),
				new Row(114, 114, Produce.ROSEWOOD, GROWING, 9, 0),
				new Row(115, 115, Produce.ROSEWOOD, HARVESTABLE, 0, 0),
				new Row(116, 116, Produce.ROSEWOOD, HARVESTABLE, 0, 0),
				new Row(117, 124, Produce.ROSEWOOD, DISEASED, 1, 1),
				new Row(125, 132, Produce.ROSEWOOD, DEAD, 1, 1),
				new Row(133, 255, Produce.WEEDS, GROWING, 3, 0)
			});

			// Values 8..19 grow through stages 0..11, and both 20 and 44 give SPIRIT_TREE GROWING
			// 12. Diseased and dead ranges each run stages 1..11. Values 64..255 form one blank
			// row, so they all return null.
			ROWS.put(SPIRIT_TREE, new Row[]{
				new Row(0, 3, Produce.WEEDS, GROWING, 3, -1),
				new Row(4, 7, Produce.WEEDS, GROWING, 3, 0),
				new Row(8, 19, Produce.SPIRIT_TREE, GROWING, 0, 1),
				new Row(20, 20, Produce.SPIRIT_TREE, GROWING, 12, 0),
				new Row(21, 31, Produce.SPIRIT_TREE, DISEASED, 1, 1),
				new Row(32, 43, Produce.SPIRIT_TREE, DEAD, 1, 1),
				new Row(44, 44, Produce.SPIRIT_TREE, GROWING, 12, 0),
				new Row(45, 63, Produce.WEEDS, GROWING, 3, 0),
				new Row(64, 255, null, null, 0, 0)
			});
		}
	}
}
