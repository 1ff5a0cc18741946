package gg.normetro.farmer.model.patch;

import gg.normetro.farmer.model.CropState;
import gg.normetro.farmer.model.produce.Produce;
import lombok.Data;

@Data
public final class PatchState {
    private final Produce produce;
    private final CropState cropState;
    private final int stage;

    public PatchState(final Produce produce, final CropState cropState, final int stage) {
        this.produce = produce;
        this.cropState = cropState;
        this.stage = stage;
    }

    public int getStages() {
        if (cropState == CropState.HARVESTABLE || cropState == CropState.FILLING) {
            return produce.getHarvestStages();
        }
        return produce.getStages();
    }

    public boolean canPlant() {
        return (cropState == CropState.EMPTY || (stage == 0 && produce == Produce.WEEDS));
    }

    public int getTickRate() {
        switch (cropState) {
            case GROWING:
                return produce.getTickrate();
            case HARVESTABLE:
                return produce.getRegrowTickrate();
        }
        return 0;
    }

    @Override
    public int hashCode() {
        final int prime = 59;
        int result = 1;
        result = result * prime + this.getStage();
        final Object $produce = this.getProduce();
        result = result * prime + ($produce == null ? 43 : $produce.hashCode());
        final Object $cropState = this.getCropState();
        result = result * prime + ($cropState == null ? 43 : $cropState.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PatchState(produce=" + this.getProduce() + ", cropState=" + this.getCropState() + ", stage=" + this.getStage() + ")";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PatchState)) return false;
        final PatchState other = (PatchState) o;
        if (this.getStage() != other.getStage()) return false;
        final Object this$produce = this.getProduce();
        final Object other$produce = other.getProduce();
        if (this$produce == null) {
            if (other$produce != null) return false;
        } else if (!this$produce.equals(other$produce)) return false;
        final Object this$cropState = this.getCropState();
        final Object other$cropState = other.getCropState();
        if (this$cropState == null) {
            if (other$cropState != null) return false;
        } else if (!this$cropState.equals(other$cropState)) return false;
        return true;
    }
}
