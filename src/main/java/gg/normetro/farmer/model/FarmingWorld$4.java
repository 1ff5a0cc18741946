package gg.normetro.farmer.model;

import gg.normetro.farmer.model.patch.FarmingPatch;

import net.runelite.api.coords.WorldPoint;

class FarmingWorld$4 extends FarmingRegion {
	final FarmingWorld this$0;
	private static int[] bounds;
	
	@Override
	public boolean isInBounds(final WorldPoint point) {
		if (isEqual3(point.getX(), FarmingWorld$4.bounds[0]) && isGreaterOrEqual(point.getY(), FarmingWorld$4.bounds[1]) && isLessOrEqual(point.getY(), FarmingWorld$4.bounds[2])) {
			return FarmingWorld$4.bounds[3] != 0;
		}
		if (isNotEqual(point.getX(), FarmingWorld$4.bounds[4]) && isNotEqual(point.getX(), FarmingWorld$4.bounds[5]) && isNotEqual(point.getX(), FarmingWorld$4.bounds[6]) && !isEqual3(point.getX(), FarmingWorld$4.bounds[7]) || !isLessOrEqual(point.getY(), FarmingWorld$4.bounds[8]) || !isGreaterOrEqual(point.getY(), FarmingWorld$4.bounds[9])) {
			int i;
			if (isZero(point.getPlane())) {
				i = FarmingWorld$4.bounds[10];
				"".length();
				if (1 <= 0) {
					return ((0x24 ^ 0x3A) & (0x31 ^ 0xFE) & 1) != 0;
				}
			}
			else {
				i = FarmingWorld$4.bounds[3];
			}
			return (i & " ".length()) != 0x0;
		}
		return FarmingWorld$4.bounds[3] != 0;
	}
	
	static {
		initBounds();
	}
	
	// Coordinate bounds checked by isInBounds
	private static void initBounds() {
		(bounds = new int[11])[0] = 3753;
		FarmingWorld$4.bounds[1] = 3868;
		FarmingWorld$4.bounds[2] = 3870;
		FarmingWorld$4.bounds[3] = 0;
		FarmingWorld$4.bounds[4] = 3729;
		FarmingWorld$4.bounds[5] = 3728;
		FarmingWorld$4.bounds[6] = 3747;
		FarmingWorld$4.bounds[7] = 3746;
		FarmingWorld$4.bounds[8] = 3832;
		FarmingWorld$4.bounds[9] = 3830;
		FarmingWorld$4.bounds[10] = " ".length();
	}
	
	private static boolean isZero(final int value) {
		return value == 0;
	}
	
	private static boolean isGreaterOrEqual(final int a, final int b) {
		return a >= b;
	}
	
	private static boolean isNotEqual(final int a, final int b) {
		return a != b;
	}
	
	private static boolean isEqual3(final int a, final int b) {
		return a == b;
	}
	
	FarmingWorld$4(final FarmingWorld this$0, final String name, final int regionID, final boolean definite, final FarmingPatch... patches) {
		super(name, regionID, definite, patches);
		this.this$0 = this$0;
	}
	
	private static boolean isLessOrEqual(final int a, final int b) {
		return a <= b;
	}
}
