package gg.normetro.farmer.task.compost;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.manager.farm.FarmingManager;
import gg.normetro.farmer.model.CropState;
import gg.normetro.farmer.model.patch.FarmingPatch;
import gg.normetro.farmer.model.patch.PatchState;
import gg.normetro.farmer.model.produce.Produce;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Client;
import net.runelite.api.TileObject;

@TaskDescriptor(
        name = "Opening the compost bin",
        priority = 35,
        blocking = true
)
public class OpenCompostBin extends CompostTask
{
	private static final String OPEN_ACTION = decrypt("", "");

	@Override
	public boolean handle(TileObject tileObject)
	{
		tileObject.interact(OPEN_ACTION);
		return true;
	}

	@Override
	public boolean stateCheck(FarmingPatch patch)
	{
		PatchState patchState = patch.getState();
		Produce produce = patchState.getProduce();
		return patchState.getCropState() == CropState.GROWING && patchState.getStage() == (produce.getStages() - 1);
	}

	@Inject
	public OpenCompostBin(FarmingManager farmingManager, SquireFarmerConfig config, Client client)
	{
		super(farmingManager, config, client);
	}

	// Base64-decodes the data and XORs it with the repeating key
	private static String decrypt(String data, String key)
	{
		data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : data.toCharArray())
		{
			result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(result);
	}
}
