package gg.normetro.farmer.task.compost;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.manager.farm.FarmingManager;
import gg.normetro.farmer.model.CropState;
import gg.normetro.farmer.model.compost.CompostType;
import gg.normetro.farmer.model.leprechaun.FarmEquipment;
import gg.normetro.farmer.model.patch.FarmingPatch;
import gg.normetro.farmer.model.patch.PatchState;
import gg.normetro.farmer.model.produce.Produce;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.unethicalite.api.items.Inventory;

@TaskDescriptor(
        name = "Harvesting the compost bin",
        priority = 30,
        blocking = true
)
public class HarvestCompostBin extends CompostTask
{
	@Override
	public boolean handle(TileObject tileObject)
	{
		Item bucket = config.bottomless() ? Inventory.getFirst(FarmEquipment.BOTTOMLESS_BUCKET.getItemID())
				: Inventory.getFirst(FarmEquipment.EMPTY_BUCKET.getItemID());

		if (bucket == null)
		{
			return false;
		}
		bucket.useOn(tileObject);
		return true;
	}

	@Override
	public boolean stateCheck(FarmingPatch patch)
	{
		PatchState patchState = patch.getState();
		Produce produce = patchState.getProduce();
		CompostType compostType = CompostType.matching(produce);
		if (compostType != null && compostType == config.compostType())
		{
			return patchState.getCropState() == CropState.HARVESTABLE;
		}
		return false;
	}

	@Inject
	public HarvestCompostBin(FarmingManager farmingManager, SquireFarmerConfig config, Client client)
	{
		super(farmingManager, config, client);
	}
}
