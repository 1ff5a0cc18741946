/*
 * Empties a bird house once the tracker reports it ready and it can be interacted with, then marks
 * its space as completed in the tracker.
 */
package gg.normetro.farmer.task.birdhouse;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.farmer.SquireFarmer;
import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.manager.hunter.BirdHouseTracker;
import gg.normetro.farmer.model.bird.BirdHouseSpace;

import javax.inject.Inject;

import net.runelite.api.TileObject;
import net.unethicalite.api.movement.Reachable;

@TaskDescriptor(name = "Emptying the bird house", priority = 4, blocking = true)
public class CheckBirdhouse extends BirdhouseTask
{
	@Inject
	public CheckBirdhouse(SquireFarmer farmer, BirdHouseTracker tracker, SquireFarmerConfig config)
	{
		super(farmer, tracker, config);
	}

	@Override
	public boolean handle(BirdHouseSpace space)
	{
		TileObject birdhouse = tracker.getBirdhouse(space);
		if (!tracker.isReady(space) || !Reachable.isInteractable(birdhouse))
		{
			return false;
		}
		birdhouse.interact("Empty");
		// The space is recorded as completed as soon as the Empty action is sent, not when the
		// game reports the result.
		tracker.getCompleted().add(space);
		return true;
	}
}
