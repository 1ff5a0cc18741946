package gg.normetro.farmer.model;

import gg.normetro.farmer.model.patch.FarmingPatch;

import net.runelite.api.coords.WorldPoint;

class FarmingWorld$5 extends FarmingRegion {
	final FarmingWorld this$0;
	private static int[] bounds;
	
	// Coordinate bound checked by isInBounds
	private static void initBounds() {
		(bounds = new int[3])[0] = 3272;
		FarmingWorld$5.bounds[1] = " ".length();
		FarmingWorld$5.bounds[2] = (0x5D ^ 0x5) & (0x20D ^ 0x18D) & (0x25 ^ 0x74) & ((0x21 ^ 0x65) & (29 + 7 - 34 + 179 ^ 40 + 12 - -31 + 105 ^ -" ".length()));
	}
	
	FarmingWorld$5(final FarmingWorld this$0, final String name, final int regionID, final boolean definite, final FarmingPatch... patches) {
		super(name, regionID, definite, patches);
		this.this$0 = this$0;
	}
	
	private static boolean isLess4(final int a, final int b) {
		return a < b;
	}
	
	@Override
	public boolean isInBounds(final WorldPoint point) {
		int i;
		if (isLess4(point.getY(), FarmingWorld$5.bounds[0])) {
			i = FarmingWorld$5.bounds[1];
			"".length();
			if (" ".length() <= -" ".length()) {
				return ((75 + 19 - -58 + 68 ^ 7 + 110 - -41 + 17) & (144 + 65 - 64 + 106 ^ 72 + 0 - -12 + 132 ^ -" ".length())) != 0x0;
			}
		}
		else {
			i = FarmingWorld$5.bounds[2];
		}
		return (i & " ".length()) != 0x0;
	}
	
	static {
		initBounds();
	}
}
