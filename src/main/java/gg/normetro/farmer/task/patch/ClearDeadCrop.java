package gg.normetro.farmer.task.patch;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.manager.farm.FarmingManager;
import gg.normetro.farmer.model.CropState;
import gg.normetro.farmer.model.patch.FarmingPatch;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;

@TaskDescriptor(name = "Clearing dead crop", priority = 5, blocking = true)
public class ClearDeadCrop extends CropTask {

    @Inject
    public ClearDeadCrop(FarmingManager farmingManager, SquireFarmerConfig config, Client client) {
        // Matches only patches whose crop state is DEAD.
        super(farmingManager, config, client, patchState -> patchState.getCropState() == CropState.DEAD);
    }

    @Override
    public boolean invalidate() {
        // On a positive invalidate, pause before reporting it so the next check comes later.
        if (super.invalidate()) {
            sleep(4);
            return true;
        }

        return false;
    }

    @Override
    public boolean handle(final FarmingPatch patch) {
        // Pause before interacting. onPatch returns false without acting when the patch object is
        // null.
        sleep(3);
        return super.onPatch(patch, tileObject -> {
            // The click picks only the menu option exactly equal to this action string.
            String action = ACTIONS[0];
            tileObject.interact(option -> action.equals(option));
        });
    }

    /**
     * Decoded once at class load. It holds null if decoding fails.
     */
    private static final String[] ACTIONS = { decrypt("emAfWNATMoQ=", "nDFRY") };

    private static String decrypt(String encoded, String key) {
        try {
            // DES needs an 8-byte key, so only the first 8 of the 16 MD5 bytes are kept.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
