/*
 * Plants the seed the farming manager picks for a plantable patch, finding that seed by its
 * ProduceSeed item id and handing the item's useOn to onPatch.
 */
package gg.normetro.farmer.task.patch;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.manager.farm.FarmingManager;
import gg.normetro.farmer.model.patch.FarmingPatch;
import gg.normetro.farmer.model.patch.PatchState;
import gg.normetro.farmer.model.produce.ProduceSeed;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

@TaskDescriptor(name = "Planting seeds", priority = 8, blocking = true)
public class PlantSeed extends CropTask
{
	@Inject
	public PlantSeed(FarmingManager farmingManager, SquireFarmerConfig config, Client client)
	{
		super(farmingManager, config, client, PatchState::canPlant);
	}

	@Override
	public boolean handle(FarmingPatch patch)
	{
		ProduceSeed seed = farmingManager.getSeed(patch);
		// A null seed from getSeed and a seed that is not carried both leave item null, so either
		// case returns false without acting.
		Item item = seed == null ? null : Inventory.getFirst(seed.getSeed());
		if (item == null)
		{
			return false;
		}
		return onPatch(patch, item::useOn);
	}
}
