/*
 * Seven hop kinds, each holding one seed item id, read through getSeed().
 */
package gg.normetro.farmer.model.bird;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum HopSeed
{
	BARLEY(5305),
	JUTE(5306),
	HAMMERSTONE(5307),
	ASGARNIAN(5308),
	YANILLIAN(5309),
	KRANDORIAN(5310),
	WILDBLOOD(5311);

	private final int seed;
}
