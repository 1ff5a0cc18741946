/*
 * Builds a bird house on an empty space over two separate calls. If the configured bird house item
 * is not carried, it first uses a chisel on that type's logs; once the item is in the inventory,
 * it interacts with the space to build it. It returns false whenever a needed tool, log or
 * reachable object is missing.
 */
package gg.normetro.farmer.task.birdhouse;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.farmer.SquireFarmer;
import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.manager.hunter.BirdHouseTracker;
import gg.normetro.farmer.model.bird.BirdHouse;
import gg.normetro.farmer.model.bird.BirdHouseSpace;
import gg.normetro.farmer.model.bird.BirdHouseState;

import javax.inject.Inject;

import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Reachable;

@TaskDescriptor(name = "Building the bird house", priority = 3, blocking = true)
public class SetupBirdhouse extends BirdhouseTask
{
	private static final int CHISEL = 1755;
	private static final int HAMMER = 2347;

	@Inject
	public SetupBirdhouse(SquireFarmer farmer, BirdHouseTracker tracker, SquireFarmerConfig config)
	{
		super(farmer, tracker, config);
	}

	@Override
	public boolean handle(BirdHouseSpace space)
	{
		if (tracker.getState(space) != BirdHouseState.EMPTY)
		{
			return false;
		}
		BirdHouse type = config.birdhouse_type();
		if (!Inventory.contains(type.getItemID()))
		{
			// Craft the bird house from its logs first
			Item chisel = Inventory.getFirst(CHISEL);
			Item logs = Inventory.getFirst(type.getLogID());
			// The hammer must also be carried before crafting starts, so all three items have to
			// be present.
			if (chisel == null || logs == null || !Inventory.contains(HAMMER))
			{
				return false;
			}
			chisel.useOn(logs);
			// Returning right after crafting leaves the build to a later call, once the contains
			// check above finds the crafted item.
			return true;
		}
		TileObject spaceObject = tracker.getBirdhouse(space);
		if (!Reachable.isInteractable(spaceObject))
		{
			return false;
		}
		spaceObject.interact("Build");
		return true;
	}
}
