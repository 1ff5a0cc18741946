package gg.normetro.farmer;

import gg.normetro.farmer.model.FarmRun;

class SquireFarmer$1 {
    static final int[] $SwitchMap$gg$squire$farmer$model$FarmRun;
    private static int[] caseValues;

    static {
        initCaseValues();
        // Indexed by ordinal; entries left at 0 match no case, so FarmRun constants not set here
        // fall to the default branch.
        $SwitchMap$gg$squire$farmer$model$FarmRun = new int[FarmRun.values().length];
        try {
            $SwitchMap$gg$squire$farmer$model$FarmRun[FarmRun.HERBS.ordinal()] = caseValues[0];
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$gg$squire$farmer$model$FarmRun[FarmRun.BIRD_HOUSE.ordinal()] = caseValues[1];
        } catch (NoSuchFieldError e) {
        }
    }

    private static void initCaseValues() {
        caseValues = new int[2];
        caseValues[0] = " ".length();
        caseValues[1] = "  ".length();
    }
}
