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
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.unethicalite.api.items.Inventory;

@TaskDescriptor(name = "Applying compost potion to the bin", priority = 31, blocking = true)
public class ApplyCompostPotion extends CompostTask
{
    private static String[] strings;

    static
    {
        strings = new String[1];
        strings[0] = decrypt("", "");
    }

    @Inject
    public ApplyCompostPotion(FarmingManager farmingManager, SquireFarmerConfig config, Client client)
    {
        super(farmingManager, config, client);
    }

    @Override
    public boolean stateCheck(FarmingPatch compostPatch)
    {
        if (!config.applyCompostPotion())
            return false;

        PatchState state = compostPatch.getState();
        Produce producePlanted = state.getProduce();
        return state.getCropState() == CropState.HARVESTABLE && (producePlanted == Produce.COMPOST || producePlanted == Produce.GIANT_COMPOST);
    }

    @Override
    public boolean handle(TileObject compostBin)
    {
        Item item = Inventory.getFirst(i -> i.getName().toLowerCase().contains(strings[0]));
        if (item == null)
            return false;

        item.useOn(compostBin);
        return true;
    }

    // Decodes the class's encrypted string constants.
    private static String decrypt(String encoded, String key)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
}
