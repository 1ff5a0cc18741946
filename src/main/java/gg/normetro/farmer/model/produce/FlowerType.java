/*
 * Maps each flower crop to its ProduceSeed, whose Produce entry gives the flower patch data, read
 * through a Lombok-generated getType().
 */
package gg.normetro.farmer.model.produce;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum FlowerType implements ProduceType
{
	MARIGOLD(ProduceSeed.MARIGOLD),
	ROSEMARY(ProduceSeed.ROSEMARY),
	NASTURTIUM(ProduceSeed.NASTURTIUM),
	WOAD(ProduceSeed.WOAD),
	LIMPWURT(ProduceSeed.LIMPWURT),
	WHITE_LILY(ProduceSeed.WHITE_LILY);

	private final ProduceSeed type;
}
