/*
 * Lists eight produce kinds, each wrapping the ProduceSeed constant of the same name, which Lombok
 * exposes through getProduceSeed().
 */
package gg.normetro.farmer.model.compost;

import gg.normetro.farmer.model.produce.ProduceSeed;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum CompostProduce
{
	POTATO(ProduceSeed.POTATO),
	ONION(ProduceSeed.ONION),
	CABBAGE(ProduceSeed.CABBAGE),
	TOMATO(ProduceSeed.TOMATO),
	SWEETCORN(ProduceSeed.SWEETCORN),
	STRAWBERRY(ProduceSeed.STRAWBERRY),
	WATERMELON(ProduceSeed.WATERMELON),
	SNAPE_GRASS(ProduceSeed.SNAPE_GRASS);

	private final ProduceSeed produceSeed;
}
