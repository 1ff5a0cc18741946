package gg.normetro.farmer.model.patch;

import gg.normetro.farmer.model.CropState;
import gg.normetro.farmer.model.produce.Produce;
import lombok.Value;

/**
 * Represents a prediction for a {@link FarmingPatch}'s state.
 */
@Value
public class PatchPrediction
{
    private static int[] intConstants = new int[]{
            1,
            0,
            59,
            32,
            43
    };

    /**
     * The produce within this patch, may be null.
     */
    Produce produce;

    /**
     * The crop state of the patch.
     */
    CropState cropState;

    /**
     * Estimated time of finished growth.
     */
    long doneEstimate;

    /**
     * The stage of the patch.
     */
    int stage;

    /**
     * The number of stages of the patch.
     */
    int stages;

    @Override
    public int hashCode()
    {
        int result = intConstants[0];
        result = result * intConstants[2] + (int) ((getDoneEstimate()) >>> intConstants[3] ^ getDoneEstimate());
        result = result * intConstants[2] + getStage();
        result = result * intConstants[2] + getStages();
        result = result * intConstants[2] + (getProduce() == null ? intConstants[4] : getProduce().hashCode());
        result = result * intConstants[2] + (getCropState() == null ? intConstants[4] : getCropState().hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object o)
    {
        if (isSame(o, this))
        {
            return (intConstants[0] & intConstants[2]) != 0;
        }
        if (isZero((o instanceof PatchPrediction) ? 1 : 0))
        {
            return (intConstants[0] & intConstants[1]) != 0;
        }
        final PatchPrediction other = (PatchPrediction) o;
        if (isNonZero(compareLongs(this.getDoneEstimate(), other.getDoneEstimate())))
        {
            return (intConstants[0] & intConstants[1]) != 0;
        }
        if (intNotEquals(this.getStage(), other.getStage()))
        {
            return (intConstants[0] & intConstants[1]) != 0;
        }
        if (intNotEquals(this.getStages(), other.getStages()))
        {
            return (intConstants[0] & intConstants[1]) != 0;
        }
        Object this$produce = this.getProduce();
        Object other$produce = other.getProduce();
        if (isNull(this$produce))
        {
            if (isNonNull(other$produce)) return (intConstants[0] & intConstants[1]) != 0;
        }
        else if (isZero(this$produce.equals(other$produce) ? 1 : 0)) return (intConstants[0] & intConstants[1]) != 0;
        Object this$cropState = this.getCropState();
        Object other$cropState = other.getCropState();
        if (isNull(this$cropState))
        {
            if (isNonNull(other$cropState)) return (intConstants[0] & intConstants[1]) != 0;
        }
        else if (isZero(this$cropState.equals(other$cropState) ? 1 : 0)) return (intConstants[0] & intConstants[1]) != 0;
        return true;
    }

    private static boolean isZero(int i)
    {
        return i == 0;
    }

    private static boolean isNonZero(int i)
    {
        return i != 0;

    }

    private static boolean intNotEquals(int i, int i1)
    {
        return i != i1;
    }

    private static int compareLongs(long a, long b)
    {
        return a < b ? -1 : a == b ? 0 : 1;

    }

    private static boolean isNull(Object o)
    {
        return o == null;
    }

    private static boolean isSame(Object o, Object o1)
    {
        return o == o1;
    }

    private static boolean isNonNull(Object o)
    {
        return o != null;
    }
}
