package gg.normetro.farmer.model;

import gg.normetro.farmer.model.patch.FarmingPatch;

import net.runelite.api.coords.WorldPoint;

class FarmingWorld$3 extends FarmingRegion {
	final FarmingWorld this$0;
	private static int[] bounds;
	
	FarmingWorld$3(final FarmingWorld this$0, final String name, final int regionID, final boolean definite, final FarmingPatch... patches) {
		super(name, regionID, definite, patches);
		this.this$0 = this$0;
	}
	
	private static boolean isGreaterOrEqual(final int a, final int b) {
		return a >= b;
	}
	
	static {
		initBounds();
	}
	
	// Coordinate bound checked by isInBounds
	private static void initBounds() {
		(bounds = new int[3])[0] = 3272;
		FarmingWorld$3.bounds[1] = " ".length();
		FarmingWorld$3.bounds[2] = 0;
	}
	
	@Override
	public boolean isInBounds(final WorldPoint point) {
		int i;
		if (isGreaterOrEqual(point.getY(), FarmingWorld$3.bounds[0])) {
			i = FarmingWorld$3.bounds[1];
			"".length();
			if (true != true) {
				return ((59 + 21 - -24 + 15 ^ 143 + 116 - 38 + 34) & (0x8D ^ 0xBA)) != 0x0;
			}
		}
		else {
			i = FarmingWorld$3.bounds[2];
		}
		return (i & " ".length()) != 0x0;
	}
}
