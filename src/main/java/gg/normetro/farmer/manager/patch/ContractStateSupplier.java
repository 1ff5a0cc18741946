/*
 * Supplies the farming patch to work on while a farming contract is held, always within the
 * farming guild region taken from the world. active reports whether the contract manager holds a
 * contract; patch reads the contracted produce and passes the guild's patches to getPatchFor.
 * getPatchFor prefers a matching or weedy allotment and otherwise falls back to the first patch of
 * the produce's patch type. The static constants array is filled once at class load and read by
 * the stream filters as zero or nonzero flags.
 */
package gg.normetro.farmer.manager.patch;

import gg.normetro.farmer.manager.farm.FarmingContractManager;
import gg.normetro.farmer.manager.farm.FarmingManager;
import gg.normetro.farmer.model.FarmingRegion;
import gg.normetro.farmer.model.FarmingWorld;
import gg.normetro.farmer.model.patch.FarmingPatch;
import gg.normetro.farmer.model.patch.PatchImplementation;
import gg.normetro.farmer.model.produce.Produce;

import java.util.Comparator;
import java.util.stream.Stream;

import javax.inject.Inject;

public class ContractStateSupplier implements FarmingStateSupplier {

    @Override
    public boolean active() {
        return contractManager.hasContract();
    }

    @Inject
    public ContractStateSupplier(FarmingContractManager contractManager,
                                 FarmingManager farmingManager, FarmingWorld world)
    {
        this.contractManager = contractManager;
        this.farmingManager = farmingManager;
        this.world = world;
    }

    @Override
    public FarmingPatch patch() {
        Produce produce = contractManager.getContract();
        // No contract means no patch, so callers get null here rather than any fallback patch.
        if (isNull(produce)) {
            return null;
        }
        return getPatchFor(region().getPatches(), produce);
    }

    private final FarmingContractManager contractManager;
    private final FarmingManager farmingManager;
    private final FarmingWorld world;
    /**
     * Index 0 holds 1 and index 1 holds 0; each filter below returns one of them and tests it
     * against zero, so index 0 means keep and index 1 means drop.
     */
    private static int[] constants;

    static {
        ContractStateSupplier.initConstants();
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static void initConstants() {
        (ContractStateSupplier.constants = new int[2])[0] = " ".length();
        ContractStateSupplier.constants[1] = (0x42 ^ 0x75 ^ (0x5d ^ 0x6c)) & (0x45 ^ 0x72 ^ (0x82 ^ 0xb3) ^ -" ".length());
    }

    private static boolean isSame(Object first, Object second) {
        return first == second;
    }

    @Override
    public FarmingRegion region() {
        return world.getFarmingGuildRegion();
    }

    private FarmingPatch getPatchFor(FarmingPatch[] patches, Produce produce) {
        FarmingPatch farmingPatch = null;
        // Only allotment contracts get this preference pass; any other patch type goes straight to
        // the fallback below.
        if (isSame(produce.getPatchImplementation(), PatchImplementation.ALLOTMENT)) {
            // Among allotments that are weedy or already grow the contract produce, take the highest produce
            farmingPatch = Stream.of(patches).filter(patch -> (isSame(patch.getImplementation(), PatchImplementation.ALLOTMENT) ? ContractStateSupplier.constants[0] : ContractStateSupplier.constants[1]) != 0).filter(patch -> ((isNotSame(patch.getState().getProduce(), produce)) && (!isSame(patch.getState().getProduce(), Produce.WEEDS)) ? ContractStateSupplier.constants[1] : ContractStateSupplier.constants[0]) != 0).max(Comparator.comparingInt(patch -> patch.getState().getProduce().ordinal())).orElse(null);
        }
        // Reached when the contract is not an allotment or no allotment qualified; it takes the
        // first patch, in region order, whose implementation matches the produce's, or null if the
        // region has none.
        if (isNull(farmingPatch)) {
            farmingPatch = Stream.of(patches).filter(patch -> (isSame(patch.getImplementation(), produce.getPatchImplementation()) ? ContractStateSupplier.constants[0] : ContractStateSupplier.constants[1]) != 0).findFirst().orElse(null);
        }
        return farmingPatch;
    }

    private static boolean isNotSame(Object first, Object second) {
        return first != second;
    }
}
