package gg.normetro.farmer.task.compost;

import com.google.inject.Inject;

import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.manager.farm.FarmingManager;
import gg.normetro.farmer.model.FarmingRegion;
import gg.normetro.farmer.model.patch.FarmingPatch;
import gg.normetro.farmer.task.FarmingTask;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Reachable;

public abstract class CompostTask extends FarmingTask
{
    @Inject
    public CompostTask(FarmingManager farmingManager, SquireFarmerConfig config, Client client)
    {
        super(farmingManager, config, client);
    }

    public abstract boolean handle(TileObject compostBin);

    public abstract boolean stateCheck(FarmingPatch compostBin);

    public Item getCompostItem()
    {
        return Inventory.getFirst(config.compostProduce().getProduceSeed().getProduce().getItemID());
    }

    public boolean run()
    {
        FarmingRegion region = farmingManager.getNextRegion();
        if (region == null)
            return false;

        boolean isBin = farmingManager.getProfile(region).isBin();
        if (!isBin)
            return false;

        FarmingPatch compostBin = region.getCompostBin();
        if (compostBin == null || !stateCheck(compostBin))
            return false;

        TileObject compostBinObject = compostBin.getObject(client);
        if (compostBinObject == null || !Reachable.isInteractable(compostBinObject))
            return false;

        return handle(compostBinObject);
    }
}
