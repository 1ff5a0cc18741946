/*
 * Names the herb crops, each linked to the ProduceSeed whose item id is planted and whose Produce
 * gives the growth data.
 */
package gg.normetro.farmer.model.produce;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum HerbType implements ProduceType
{
	/**
	 * NOTHING and DEFAULT carry no seed, so getType() returns null for them and callers must check
	 * before reading the seed.
	 */
	NOTHING(null),
	DEFAULT(null),
	GUAM(ProduceSeed.GUAM),
	MARRENTILL(ProduceSeed.MARRENTILL),
	TARROMIN(ProduceSeed.TARROMIN),
	HARRALANDER(ProduceSeed.HARRALANDER),
	RANARR(ProduceSeed.RANARR),
	TOADFLAX(ProduceSeed.TOADFLAX),
	IRIT(ProduceSeed.IRIT),
	AVANTOE(ProduceSeed.AVANTOE),
	KWUARM(ProduceSeed.KWUARM),
	HUASCA(ProduceSeed.HUASCA),
	SNAPDRAGON(ProduceSeed.SNAPDRAGON),
	CADANTINE(ProduceSeed.CADANTINE),
	LANTADYME(ProduceSeed.LANTADYME),
	DWARF_WEED(ProduceSeed.DWARF_WEED),
	TORSTOL(ProduceSeed.TORSTOL),
	GOUTWEED(ProduceSeed.GOUTWEED);

	private final ProduceSeed type;
}
