/*
 * Base class for the bird house run steps. run() does nothing outside a bird house run; otherwise
 * it asks the shared BirdHouseTracker for the next space and returns whatever the subclass's
 * handle() returns for it.
 */
package gg.normetro.farmer.task.birdhouse;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.farmer.SquireFarmer;
import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.manager.hunter.BirdHouseTracker;
import gg.normetro.farmer.model.FarmRun;
import gg.normetro.farmer.model.bird.BirdHouseSpace;

/**
 * A step of the bird house run, acting on the tracker's next space.
 */
public abstract class BirdhouseTask extends Task
{
	protected final SquireFarmer farmer;
	protected final BirdHouseTracker tracker;
	protected final SquireFarmerConfig config;

	public BirdhouseTask(SquireFarmer farmer, BirdHouseTracker tracker, SquireFarmerConfig config)
	{
		this.farmer = farmer;
		this.tracker = tracker;
		this.config = config;
	}

	/**
	 * Returns true only if this step sent an action for the space, and false when its condition
	 * does not hold.
	 */
	public abstract boolean handle(BirdHouseSpace space);

	@Override
	public boolean run()
	{
		if (farmer.getCurrentRunType() != FarmRun.BIRD_HOUSE)
		{
			return false;
		}
		BirdHouseSpace space = tracker.getNextSpace();
		// If the tracker returns no space, handle() is skipped and run() returns false.
		return space != null && handle(space);
	}
}
