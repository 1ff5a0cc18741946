/*
 * Lists nine bird house kinds, each holding an item id and a log id, which Lombok exposes as
 * getItemID() and getLogID().
 */
package gg.normetro.farmer.model.bird;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum BirdHouse
{
	REGULAR(21512, 1511),
	OAK(21515, 1521),
	WILLOW(21518, 1519),
	TEAK(21521, 6333),
	MAPLE(22192, 1517),
	MAHOGANY(22195, 6332),
	YEW(22198, 1515),
	MAGIC(22201, 1513),
	REDWOOD(22204, 19669);

	private final int itemID;
	private final int logID;
}
