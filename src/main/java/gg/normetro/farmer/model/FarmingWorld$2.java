package gg.normetro.farmer.model;

import gg.normetro.farmer.model.patch.FarmingPatch;

import net.runelite.api.coords.WorldPoint;

class FarmingWorld$2 extends FarmingRegion {
	final FarmingWorld this$0;
	private static int[] bounds;
	
	static {
		initBounds();
	}
	
	FarmingWorld$2(final FarmingWorld this$0, final String name, final int regionID, final boolean definite, final FarmingPatch... patches) {
		super(name, regionID, definite, patches);
		this.this$0 = this$0;
	}
	
	// Coordinate bounds checked by isInBounds
	private static void initBounds() {
		(bounds = new int[4])[0] = 2840;
		FarmingWorld$2.bounds[1] = 3440;
		FarmingWorld$2.bounds[2] = " ".length();
		FarmingWorld$2.bounds[3] = 0;
	}
	
	@Override
	public boolean isInBounds(final WorldPoint point) {
		int i;
		if (isLess3(point.getX(), FarmingWorld$2.bounds[0]) && isGreaterOrEqual(point.getY(), FarmingWorld$2.bounds[1]) && !isEqual2(point.getPlane(), FarmingWorld$2.bounds[2])) {
			i = FarmingWorld$2.bounds[3];
			"".length();
			if (true != true) {
				return ((0x50 ^ 0x55) & ~(0xDC ^ 0x89) & 1) != 0;
			}
		}
		else {
			i = FarmingWorld$2.bounds[2];
		}
		return (i & " ".length()) != 0x0;
	}
	
	private static boolean isGreaterOrEqual(final int a, final int b) {
		return a >= b;
	}
	
	private static boolean isLess3(final int a, final int b) {
		return a < b;
	}
	
	private static boolean isEqual2(final int a, final int b) {
		return a == b;
	}
}
