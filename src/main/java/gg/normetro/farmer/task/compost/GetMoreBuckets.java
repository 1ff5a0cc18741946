package gg.normetro.farmer.task.compost;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.manager.farm.FarmingManager;
import gg.normetro.farmer.manager.farm.LeprechaunManager;
import gg.normetro.farmer.model.CropState;
import gg.normetro.farmer.model.compost.CompostType;
import gg.normetro.farmer.model.leprechaun.FarmEquipment;
import gg.normetro.farmer.model.leprechaun.Leprechaun;
import gg.normetro.farmer.model.patch.FarmingPatch;
import gg.normetro.farmer.model.patch.PatchState;
import gg.normetro.farmer.model.produce.Produce;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.unethicalite.api.items.Inventory;

@TaskDescriptor(
        name = "Getting more buckets",
        priority = 35,
        blocking = true
)
public class GetMoreBuckets extends CompostTask
{
	private final LeprechaunManager leprechaunManager;

	private int buckets;

	@Override
	public boolean handle(TileObject tileObject)
	{
		if (!Inventory.contains(config.bottomless() ? FarmEquipment.BOTTOMLESS_BUCKET.getItemID() : FarmEquipment.EMPTY_BUCKET.getItemID()))
		{
			NPC leprechaun = leprechaunManager.getLeprechaun();
			if (leprechaun == null)
			{
				return false;
			}

			if (leprechaunManager.isStoreOpen())
			{
				leprechaunManager.store(FarmEquipment.ULTRA_COMPOST, Integer.MAX_VALUE);
				leprechaunManager.store(FarmEquipment.SUPER_COMPOST, Integer.MAX_VALUE);

				leprechaunManager.withdraw(config.bottomless() ? FarmEquipment.BOTTOMLESS_BUCKET : FarmEquipment.EMPTY_BUCKET,
						Integer.MAX_VALUE);
			}
			else
			{
				if (Inventory.contains(item -> Leprechaun.NOTABLE_PRODUCE.contains(item.getId())))
				{
					leprechaunManager.noteAll(config);
				}
				else
				{
					leprechaunManager.open();
				}
			}
			return true;
		}

		return false;
	}

	@Override
	public boolean stateCheck(FarmingPatch patch)
	{
		PatchState patchState = patch.getState();
		if (patchState != null)
		{
			Produce produce = patchState.getProduce();
			CompostType compostType = CompostType.matching(produce);
			if (compostType != null && compostType == config.compostType())
			{
				if (patchState.getCropState() == CropState.HARVESTABLE)
				{
					this.buckets = patchState.getStage();
					return true;
				}
				else
				{
					this.buckets = 0;
					return false;
				}
			}
			return false;
		}
		return false;
	}

	@Inject
	public GetMoreBuckets(FarmingManager farmingManager, SquireFarmerConfig config, Client client,
	                   LeprechaunManager leprechaunManager)
	{
		super(farmingManager, config, client);
		this.leprechaunManager = leprechaunManager;
	}
}
