package gg.normetro.farmer.task.compost;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.manager.farm.FarmingManager;
import gg.normetro.farmer.manager.farm.LeprechaunManager;
import gg.normetro.farmer.model.CropState;
import gg.normetro.farmer.model.leprechaun.Leprechaun;
import gg.normetro.farmer.model.patch.FarmingPatch;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;

@TaskDescriptor(name = "Filling compost bin", priority = 30, blocking = true)
public class FillCompostBin extends CompostTask
{
    private final LeprechaunManager leprechaunManager;

    private static String[] strings;

    private boolean filling;

    static
    {
        strings = new String[2];
        strings[0] = xorDecrypt("", "");
        strings[1] = decrypt("", "");
    }

    @Inject
    public FillCompostBin(FarmingManager farmingManager, SquireFarmerConfig config, Client client, LeprechaunManager leprechaunManager)
    {
        super(farmingManager, config, client);
        this.leprechaunManager = leprechaunManager;
    }

    @Override
    public boolean stateCheck(FarmingPatch compostPatch)
    {
        if (compostPatch.getState().getCropState() == CropState.GROWING || compostPatch.getState().getCropState() == CropState.HARVESTABLE)
        {
            filling = false;
            return false;
        }

        return true;
    }

    @Override
    public boolean handle(TileObject compostBin)
    {
        if (compostBin.hasAction(strings[0]))
        {
            compostBin.interact(strings[1]);
            return true;
        }

        Item compostItem = getCompostItem();
        if (Inventory.isFull() && compostItem != null)
            filling = true;
        else if (compostItem == null)
        {
            filling = false;
            return false;
        }

        if (!filling)
            return false;

        Item ingredient = Inventory.getFirst(item -> Leprechaun.NOTABLE_PRODUCE.contains(item.getId()) && item.getId() != compostItem.getId());
        if (ingredient != null)
        {
            leprechaunManager.note(ingredient);
            return true;
        }

        if (!Players.getLocal().isMoving() && !Players.getLocal().isAnimating())
            compostItem.useOn(compostBin);

        return true;
    }

    // Decodes an encrypted string constant with DES.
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

    // Decodes an encrypted string constant by XOR with the key's characters.
    private static String xorDecrypt(String encoded, String key)
    {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray())
        {
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }
}
