/*
 * Fills a built bird house with hop seeds. It acts only in the BUILT state, takes the first
 * inventory item whose id matches any HopSeed, and uses that item on the bird house object.
 */
package gg.normetro.farmer.task.birdhouse;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.farmer.SquireFarmer;
import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.manager.hunter.BirdHouseTracker;
import gg.normetro.farmer.model.bird.BirdHouseSpace;
import gg.normetro.farmer.model.bird.BirdHouseState;
import gg.normetro.farmer.model.bird.HopSeed;

import java.util.stream.Stream;

import javax.inject.Inject;

import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Reachable;

@TaskDescriptor(name = "Seeding the bird house", priority = 2, blocking = true)
public class SeedBirdhouse extends BirdhouseTask
{
	@Inject
	public SeedBirdhouse(SquireFarmer farmer, BirdHouseTracker tracker, SquireFarmerConfig config)
	{
		super(farmer, tracker, config);
	}

	@Override
	public boolean handle(BirdHouseSpace space)
	{
		if (tracker.getState(space) != BirdHouseState.BUILT)
		{
			return false;
		}
		// Each inventory item is checked against every HopSeed, so whichever seed stack comes
		// first in the inventory is used, whatever its kind.
		Item seeds = Inventory.getFirst(item -> Stream.of(HopSeed.values()).anyMatch(seed -> seed.getSeed() == item.getId()));
		TileObject birdhouse = tracker.getBirdhouse(space);
		// When no seeds are carried or the bird house is out of reach, the step sends nothing and
		// returns false.
		if (seeds == null || !Reachable.isInteractable(birdhouse))
		{
			return false;
		}
		seeds.useOn(birdhouse);
		return true;
	}
}
