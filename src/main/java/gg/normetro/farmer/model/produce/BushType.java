/*
 * Lists the bush crops, each pointing at the ProduceSeed that holds its seed item id and grown
 * Produce, read through a Lombok-generated getType().
 */
package gg.normetro.farmer.model.produce;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum BushType implements ProduceType
{
	REDBERRIES(ProduceSeed.REDBERRIES),
	CADAVABERRIES(ProduceSeed.CADAVABERRIES),
	DWELLBERRIES(ProduceSeed.DWELLBERRIES),
	JANGERBERRIES(ProduceSeed.JANGERBERRIES),
	WHITEBERRIES(ProduceSeed.WHITEBERRIES),
	POISON_IVY(ProduceSeed.POISON_IVY);

	private final ProduceSeed type;
}
