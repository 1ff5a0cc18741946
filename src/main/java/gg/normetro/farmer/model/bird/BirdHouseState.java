/*
 * Reads a bird house varp: 0 is empty, a multiple of three up to 27 is seeded, any other value in
 * 1..27 is built, and the rest is unknown.
 */
package gg.normetro.farmer.model.bird;

public enum BirdHouseState
{
	SEEDED,
	BUILT,
	EMPTY,
	UNKNOWN;

	public static BirdHouseState fromVarpValue(int v)
	{
		if (v < 0 || v > 27)
		{
			return UNKNOWN;
		}
		if (v == 0)
		{
			return EMPTY;
		}
		if (v % 3 == 0)
		{
			return SEEDED;
		}
		return BUILT;
	}
}
