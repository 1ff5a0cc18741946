package gg.normetro.farmer.task.seaweed;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.model.FarmingLocation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.TileItem;
import net.unethicalite.api.entities.TileItems;

@TaskDescriptor(
        name = "Picking up seaweed spores",
        priority = Integer.MAX_VALUE,
        blocking = true
)
public class PickUpSpores extends Task {

    private static String[] strArray;
    private final SquireFarmerConfig config;
    private static int[] intArray;

    static {
        initConstants();
        initStrings();
    }

    private static void initStrings() {
        strArray = new String[intArray[1]];
        strArray[intArray[0]] = decrypt("NMb+/Ykfrs8=", "Frpzr");
    }

    // Values: 0, 1, the seaweed spore item id (21490) and Cipher.DECRYPT_MODE (2)
    private static void initConstants() {
        intArray = new int[4];
        intArray[0] = (0xa3 ^ 0xbe ^ (0xef ^ 0xa5)) & (101 + 208 - 80 + 17 ^ 146 + 110 - 239 + 144 ^ -" ".length());
        intArray[1] = " ".length();
        intArray[2] = -(~0x1962 & 0x3d67) & (~0x801 & 0x7ff7);
        intArray[3] = "  ".length();
    }

    private static String decrypt(String data, final String key) {
        try {
            // The key is the 16-byte MD5 digest of the passphrase, so a passphrase of any length
            // gives a 128-bit Blowfish key.
            final SecretKeySpec secretKeySpec=new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)),"Blowfish");
            final Cipher instance=Cipher.getInstance("Blowfish");
            instance.init(intArray[3],secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Inject
    public PickUpSpores(final SquireFarmerConfig config) {
        this.config = config;
    }

    @Override
    public boolean run() {
        // When the underwater spores option is off, nothing is attempted and false is returned.
        if (isZero(this.config.fossil_island_underwaterSpores() ? 1 : 0)) {
            return intArray[0] != 0;
        }
        // A one-element id list holding only the spore item id.
        final int[] array=new int[intArray[1]];
        array[intArray[0]]=intArray[2];
        final TileItem nearest= TileItems.getNearest(array);
        // Only pick up spores lying in the underwater region
        if (isNotNull(nearest) && !isDifferent(nearest.getWorldLocation().getRegionID(), FarmingLocation.FOSSIL_ISLAND_UNDERWATER.getRegionID())) {
            nearest.interact(strArray[intArray[0]]);
            // True only after an interaction was issued. False when no spore lies in the region.
            return intArray[1] != 0;
        }
        return intArray[0] != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isDifferent(final int first, final int second) {
        return first != second;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }
}
