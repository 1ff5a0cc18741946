/*
 * Uses a plant cure on the patches CropTask selects by the DISEASED crop state, and does nothing
 * when no cure is carried.
 */
package gg.normetro.farmer.task.patch;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.manager.farm.FarmingManager;
import gg.normetro.farmer.model.CropState;
import gg.normetro.farmer.model.leprechaun.FarmEquipment;
import gg.normetro.farmer.model.patch.FarmingPatch;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

@TaskDescriptor(name = "Curing the diseased patch", priority = 5, blocking = true)
public class ApplyPlantCure extends CropTask
{
	@Inject
	public ApplyPlantCure(FarmingManager farmingManager, SquireFarmerConfig config, Client client)
	{
		super(farmingManager, config, client, CropState.DISEASED);
	}

	@Override
	public boolean handle(FarmingPatch patch)
	{
		Item cure = Inventory.getFirst(FarmEquipment.PLANT_CURE.getItemID());
		if (cure == null)
		{
			return false;
		}
		// The cure's useOn is handed to onPatch as the action, so how and when it reaches the
		// patch is decided in CropTask.
		return onPatch(patch, cure::useOn);
	}
}
