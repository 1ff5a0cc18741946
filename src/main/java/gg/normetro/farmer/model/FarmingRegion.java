/*
 * Models one farming region as an id, a display name, a definite flag and a fixed array of
 * patches. The constructor links each patch back to this region, and the queries walk that array
 * in order: getCompostBin returns the first compost or giant compost patch, and getFarmers lists
 * each patch's farmer. inside compares the local player's region id with this one. A static
 * two-entry flags array, set at class load, supplies both the 0 loop start and the 0 or 1 results.
 */
package gg.normetro.farmer.model;

import gg.normetro.farmer.model.patch.FarmingPatch;
import gg.normetro.farmer.model.patch.PatchImplementation;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;

public class FarmingRegion {

    public boolean inside(Client client) {
        WorldPoint playerLocation = client.getLocalPlayer().getWorldLocation();
        // The ternary picks flags[1], which is 1, when the ids match and flags[0], which is 0,
        // otherwise, so the result is true only for an equal region id.
        return (isEqual(playerLocation.getRegionID(), regionID) ? FarmingRegion.flags[1] : FarmingRegion.flags[0]) != 0;
    }

    public boolean isInBounds(WorldPoint point) {
        return FarmingRegion.flags[1] != 0;
    }

    public FarmingPatch getCompostBin() {
        final FarmingPatch[] patches = this.patches;
        final int length = patches.length;
        int i = FarmingRegion.flags[0];
        while (isLess(i, length)) {
            final FarmingPatch patch = patches[i];
            // The first test is true when the implementation is exactly COMPOST; either kind of
            // bin ends the search, and null is returned when no patch qualifies.
            if (!isNotSame(patch.getImplementation(), PatchImplementation.COMPOST) || isSame(patch.getImplementation(), PatchImplementation.GIANT_COMPOST)) {
                return patch;
            }
            ++i;
            "".length();
            if (3 != 3) {
                return null;
            }
        }
        return null;
    }

    public boolean isDefinite() {
        return this.definite;
    }

    public String getName() {
        return this.name;
    }

    private final int regionID;
    private final String name;
    private final boolean definite;
    private final FarmingPatch[] patches;

    public List<Integer> getFarmers() {
        final List<Integer> farmers = new ArrayList<>();
        final FarmingPatch[] patches = this.patches;
        final int length = patches.length;
        int i = FarmingRegion.flags[0];
        while (isLess(i, length)) {
            final FarmingPatch patch = patches[i];
            // There is one entry per patch in array order, so the list length equals the patch
            // count and repeated farmers are kept.
            farmers.add(patch.getFarmer());
            "".length();
            ++i;
            "".length();
            if (-2 >= 0) {
                return null;
            }
        }
        return farmers;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public int getRegionID() {
        return this.regionID;
    }

    FarmingRegion(final String name, final int regionID, final boolean definite, final FarmingPatch... patches) {
        super();
        this.name = name;
        this.regionID = regionID;
        this.definite = definite;
        // The caller's array is stored as is, and getPatches returns that same array, so changes
        // made through either reference are seen by this region.
        this.patches = patches;
        for (final FarmingPatch patch : patches) {
            patch.setRegion(this);
        }
    }

    public FarmingPatch[] getPatches() {
        return this.patches;
    }

    static {
        initFlags();
    }

    private static boolean isNotSame(final Object a, final Object b) {
        return a != b;
    }

    private static int[] flags;

    private static boolean isLess(final int a, final int b) {
        return a < b;
    }

    private static boolean isSame(final Object a, final Object b) {
        return a == b;
    }

    private static void initFlags() {
        (FarmingRegion.flags = new int[2])[0] = (0x6D ^ 0x24) & ~(0x8D ^ 0xC4);
        FarmingRegion.flags[1] = " ".length();
    }

    private static boolean isEqual(final int a, final int b) {
        return a == b;
    }
}
