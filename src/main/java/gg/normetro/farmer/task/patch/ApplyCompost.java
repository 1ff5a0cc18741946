/*
 * Uses compost on plantable patches that the compost tracker has not yet marked as composted,
 * choosing either the bottomless bucket or the configured compost type according to config.
 */
package gg.normetro.farmer.task.patch;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.manager.farm.CompostTracker;
import gg.normetro.farmer.manager.farm.FarmingManager;
import gg.normetro.farmer.model.leprechaun.FarmEquipment;
import gg.normetro.farmer.model.patch.FarmingPatch;
import gg.normetro.farmer.model.patch.PatchState;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

@TaskDescriptor(name = "Applying compost", priority = 9, blocking = true)
public class ApplyCompost extends CropTask
{
	private final CompostTracker compostTracker;

	@Inject
	public ApplyCompost(FarmingManager farmingManager, SquireFarmerConfig config, Client client, CompostTracker compostTracker)
	{
		// PlantSeed is given the same PatchState::canPlant filter, so both tasks look at the same
		// patches.
		super(farmingManager, config, client, PatchState::canPlant);
		this.compostTracker = compostTracker;
	}

	@Override
	public boolean handle(FarmingPatch patch)
	{
		if (compostTracker.isComposted(patch))
		{
			return false;
		}
		// When config.bottomless() is set, only the bottomless bucket is looked for, so any
		// ordinary compost carried is ignored.
		Item compost = Inventory.getFirst(config.bottomless() ? FarmEquipment.BOTTOMLESS_BUCKET.getItemID() : config.compostType().getItemID());
		if (compost == null)
		{
			return false;
		}
		return onPatch(patch, compost::useOn);
	}
}
