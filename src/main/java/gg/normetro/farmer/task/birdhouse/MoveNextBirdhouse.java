/*
 * Walks toward the next bird house space until its object can be interacted with, then stops and
 * returns false so the other bird house steps can act on that space.
 */
package gg.normetro.farmer.task.birdhouse;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.farmer.SquireFarmer;
import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.manager.hunter.BirdHouseTracker;
import gg.normetro.farmer.model.bird.BirdHouseSpace;

import javax.inject.Inject;

import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;

@TaskDescriptor(name = "Moving to the next bird house", priority = 1, blocking = true)
public class MoveNextBirdhouse extends BirdhouseTask
{
	@Inject
	public MoveNextBirdhouse(SquireFarmer farmer, BirdHouseTracker tracker, SquireFarmerConfig config)
	{
		super(farmer, tracker, config);
	}

	@Override
	public boolean handle(BirdHouseSpace space)
	{
		if (Reachable.isInteractable(tracker.getBirdhouse(space)))
		{
			return false;
		}
		// Each call sends one walkTo toward the space's location and returns true, even though
		// arriving may take several calls.
		Movement.walkTo(space.getLocation());
		return true;
	}
}
