package gg.normetro.farmer.model;

import gg.normetro.farmer.model.patch.FarmingPatch;

import net.runelite.api.coords.WorldPoint;

class FarmingWorld$1 extends FarmingRegion {
	final FarmingWorld this$0;
	
	@Override
	public boolean isInBounds(final WorldPoint point) {
		if (isGreaterOrEqual(point.getX(), FarmingWorld$1.bounds[0]) && isLess2(point.getY(), FarmingWorld$1.bounds[1])) {
			int i;
			if (isLess2(point.getX(), FarmingWorld$1.bounds[2]) && isGreaterOrEqual(point.getY(), FarmingWorld$1.bounds[3]) && isZero(point.getPlane())) {
				i = FarmingWorld$1.bounds[4];
				"".length();
				if (" ".length() <= 0) {
					return ((182 + 23 - 53 + 89 ^ 82 + 112 - 133 + 82) & (203 + 49 - 243 + 239 ^ 177 + 139 - 166 + 21 ^ -" ".length())) != 0x0;
				}
			}
			else {
				i = FarmingWorld$1.bounds[5];
			}
			return (i & " ".length()) != 0x0;
		}
		return FarmingWorld$1.bounds[4] != 0;
	}
	
	// Coordinate bounds checked by isInBounds
	private static void initBounds() {
		(bounds = new int[6])[0] = 2816;
		FarmingWorld$1.bounds[1] = 3456;
		FarmingWorld$1.bounds[2] = 2840;
		FarmingWorld$1.bounds[3] = 3440;
		FarmingWorld$1.bounds[4] = " ".length();
		FarmingWorld$1.bounds[5] = 0;
	}
	
	private static boolean isZero(final int value) {
		return value == 0;
	}
	
	FarmingWorld$1(final FarmingWorld this$0, final String name, final int regionID, final boolean definite, final FarmingPatch... patches) {
		super(name, regionID, definite, patches);
		this.this$0 = this$0;
	}
	
	private static boolean isLess2(final int a, final int b) {
		return a < b;
	}
	
	static {
		initBounds();
	}
	
	private static boolean isGreaterOrEqual(final int a, final int b) {
		return a >= b;
	}
	
	private static int[] bounds;
}
