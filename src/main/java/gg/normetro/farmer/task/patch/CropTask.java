package gg.normetro.farmer.task.patch;

import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.manager.farm.FarmingManager;
import gg.normetro.farmer.model.CropState;
import gg.normetro.farmer.model.patch.FarmingPatch;
import gg.normetro.farmer.model.patch.PatchState;
import gg.normetro.farmer.model.produce.Produce;
import gg.normetro.farmer.task.FarmingTask;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;

/**
 * Base for tasks that act on the farming manager's next patch only when its state passes
 * stateTest.
 */
public abstract class CropTask extends FarmingTask {

    private final Predicate<PatchState> stateTest;

    public CropTask(FarmingManager farmingManager, SquireFarmerConfig config, Client client, CropState expected) {
        super(farmingManager, config, client);

        // Matches by crop state identity, since enum values compare with ==.
        this.stateTest = patchState -> patchState.getCropState() == expected;
    }

    public CropTask(FarmingManager farmingManager, SquireFarmerConfig config, Client client, Produce expected) {
        super(farmingManager, config, client);

        // Matches when the patch produce is the same instance as expected.
        this.stateTest = patchState -> patchState.getProduce() == expected;
    }

    public CropTask(FarmingManager farmingManager, SquireFarmerConfig config, Client client, Predicate<PatchState> stateTest) {
        super(farmingManager, config, client);

        this.stateTest = stateTest;
    }

    @Override
    public boolean run() {
        // Returning false here yields to other tasks while walking is disallowed or the player is
        // animating.
        if (this.invalidate()) {
            return false;
        }

        final FarmingPatch patch = this.farmingManager.getNext();
        final WorldPoint location = Players.getLocal().getWorldLocation();

        // Needs both a queued patch and a player inside the farming region.
        if (patch == null || !this.farmingManager.isInRegion(location)) {
            return false;
        }

        final PatchState state = patch.getState();
        if (!this.stateTest.test(state)) {
            return false;
        }

        final TileObject object = patch.getObject(this.client);
        // The patch object must be interactable from the current position before handle runs.
        if (!Reachable.isInteractable(object)) {
            return false;
        }

        return this.handle(patch);
    }

    public abstract boolean handle(FarmingPatch patch);

    /**
     * Returns false without calling the consumer when the patch object is null. Otherwise it
     * returns true after the consumer runs.
     */
    public boolean onPatch(FarmingPatch patch, Consumer<TileObject> consumer) {
        TileObject object = patch.getObject(this.client);
        if (object == null) {
            return false;
        }

        consumer.accept(object);
        return true;
    }

    /**
     * True means the task should not act now. Subclasses may add waits around it.
     */
    public boolean invalidate() {
        return !Movement.shouldWalk() || Players.getLocal().isAnimating();
    }
}
