/*
 * Links each seed-planted crop to the item id of what is planted and to the Produce entry that
 * describes its growth. The patch-type enums refer to these constants, and PlantSeed reads the
 * seed id from here. Only allotment, flower, bush, herb and seaweed crops appear; trees and
 * compost have no entry.
 */
package gg.normetro.farmer.model.produce;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum ProduceSeed
{
	// Allotment
	POTATO(5318, Produce.POTATO),
	ONION(5319, Produce.ONION),
	CABBAGE(5324, Produce.CABBAGE),
	TOMATO(5322, Produce.TOMATO),
	SWEETCORN(5320, Produce.SWEETCORN),
	STRAWBERRY(5323, Produce.STRAWBERRY),
	WATERMELON(5321, Produce.WATERMELON),
	SNAPE_GRASS(22879, Produce.SNAPE_GRASS),
	// Flower
	MARIGOLD(5096, Produce.MARIGOLD),
	ROSEMARY(5097, Produce.ROSEMARY),
	NASTURTIUM(5098, Produce.NASTURTIUM),
	WOAD(5099, Produce.WOAD),
	LIMPWURT(5100, Produce.LIMPWURT),
	WHITE_LILY(22887, Produce.WHITE_LILY),
	// Bush
	REDBERRIES(5101, Produce.REDBERRIES),
	CADAVABERRIES(5102, Produce.CADAVABERRIES),
	DWELLBERRIES(5103, Produce.DWELLBERRIES),
	JANGERBERRIES(5104, Produce.JANGERBERRIES),
	WHITEBERRIES(5105, Produce.WHITEBERRIES),
	POISON_IVY(5106, Produce.POISON_IVY),
	// Herb
	GUAM(5291, Produce.GUAM),
	MARRENTILL(5292, Produce.MARRENTILL),
	TARROMIN(5293, Produce.TARROMIN),
	HARRALANDER(5294, Produce.HARRALANDER),
	RANARR(5295, Produce.RANARR),
	TOADFLAX(5296, Produce.TOADFLAX),
	IRIT(5297, Produce.IRIT),
	AVANTOE(5298, Produce.AVANTOE),
	KWUARM(5299, Produce.KWUARM),
	HUASCA(30088, Produce.HUASCA),
	SNAPDRAGON(5300, Produce.SNAPDRAGON),
	CADANTINE(5301, Produce.CADANTINE),
	LANTADYME(5302, Produce.LANTADYME),
	DWARF_WEED(5303, Produce.DWARF_WEED),
	TORSTOL(5304, Produce.TORSTOL),
	GOUTWEED(6311, Produce.GOUTWEED),
	// Seaweed
	SEAWEED(21490, Produce.SEAWEED);

	/**
	 * Item id of the seed (gout tuber for goutweed, spore for seaweed).
	 */
	private final int seed;
	/**
	 * Each constant's produce is the Produce constant of the same name, so getProduce() is never
	 * null.
	 */
	private final Produce produce;
}
