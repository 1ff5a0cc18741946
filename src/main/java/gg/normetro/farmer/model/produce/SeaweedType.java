/*
 * Wraps the single seaweed crop, linking giant seaweed to its ProduceSeed spore entry.
 */
package gg.normetro.farmer.model.produce;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum SeaweedType implements ProduceType
{
	GIANT_SEAWEED(ProduceSeed.SEAWEED);

	private final ProduceSeed type;
}
