package gg.normetro.farmer.model;

import gg.normetro.farmer.model.patch.PatchImplementation;

// Switch lookup table for PatchImplementation
class LocationProfile$1 {
    /**
     * Indexed by PatchImplementation ordinal. FLOWER through SEAWEED map to cases 1 to 5, and
     * constants not listed here stay 0.
     */
    static final int[] $SwitchMap$gg$squire$farmer$model$patch$PatchImplementation;

    static {
        $SwitchMap$gg$squire$farmer$model$patch$PatchImplementation = new int[PatchImplementation.values().length];
        // Each entry has its own try block, so a constant missing at run time leaves only its own
        // slot at 0.
        try {
            $SwitchMap$gg$squire$farmer$model$patch$PatchImplementation[PatchImplementation.FLOWER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$gg$squire$farmer$model$patch$PatchImplementation[PatchImplementation.HERB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$gg$squire$farmer$model$patch$PatchImplementation[PatchImplementation.ALLOTMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$gg$squire$farmer$model$patch$PatchImplementation[PatchImplementation.BUSH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$gg$squire$farmer$model$patch$PatchImplementation[PatchImplementation.SEAWEED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
