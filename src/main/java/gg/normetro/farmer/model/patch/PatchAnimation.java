/*
 * Names eleven patch-work animation ids. forAnimation scans every constant and returns the one
 * whose id matches, or null for any other id.
 */
package gg.normetro.farmer.model.patch;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum PatchAnimation
{
	RAKE(2273),
	SEED_DIBBING(2291),
	COMPOST(2283),
	BOTTOMLESS_COMPOST(8197),
	PLANT_CURE(2288),
	WATERING(2293),
	HERB(2282),
	BUSH(2281),
	FRUIT_TREE(2280),
	FLOWER(2292),
	SPADE(830);

	private final int id;

	public static PatchAnimation forAnimation(int id)
	{
		for (PatchAnimation animation : values())
		{
			if (animation.id == id)
			{
				return animation;
			}
		}
		return null;
	}
}
