package gg.normetro.farmer.task.leprechaun;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.manager.farm.FarmingManager;
import gg.normetro.farmer.manager.farm.LeprechaunManager;
import gg.normetro.farmer.model.leprechaun.FarmEquipment;
import gg.normetro.farmer.model.leprechaun.Leprechaun;
import gg.normetro.farmer.task.FarmingTask;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

/**
 * Blocking task that only acts while the leprechaun is nearby.
 */
@TaskDescriptor(name = "Withdrawing from leprechaun", priority = 10, blocking = true)
public class WithdrawForRegion extends FarmingTask {

    private static final String[] ITEM_NAME_PARTS = { decrypt("gMQOqVkOVp8=", "DFMmg") };

    private final LeprechaunManager leprechaunManager;

    @Inject
    public WithdrawForRegion(FarmingManager farmingManager, SquireFarmerConfig config, Client client, LeprechaunManager leprechaunManager) {
        super(farmingManager, config, client);

        this.leprechaunManager = leprechaunManager;
    }

    @Override
    public boolean run() {
        // Returning false hands control to other tasks when the leprechaun is out of reach.
        if (!this.leprechaunManager.isNearby()) {
            return false;
        }

        final Map<FarmEquipment, Integer> missingItems = this.farmingManager.getMissingItems();
        // more than four of the compost items that get stored below
        final boolean hasExcessCompost = Inventory.getCount(FarmEquipment.ULTRA_COMPOST.getItemID(), FarmEquipment.SUPER_COMPOST.getItemID(),
                FarmEquipment.COMPOST.getItemID()) > 4;

        // Nothing to do when no equipment is missing and at most four compost items are held. Five
        // or more triggers storing.
        if (missingItems.isEmpty() && !hasExcessCompost) {
            return false;
        }

        if (!this.leprechaunManager.isStoreOpen()) {
            // The store is closed and walking is not allowed yet, so report busy and wait.
            if (!Movement.shouldWalk()) {
                return true;
            }

            boolean hasGrimySpecialProduce = this.config.grimy() &&
                    Inventory.contains(item -> !item.isNoted() && item.getName().contains(ITEM_NAME_PARTS[0]));

            // Notable produce, or grimy items whose name matches when the grimy option is set, is
            // noted first. The store opens only once none is held.
            if (!Inventory.contains(item -> Leprechaun.NOTABLE_PRODUCE.contains(item.getId())) && !hasGrimySpecialProduce) {
                this.leprechaunManager.open();
                return true;
            } else {
                this.leprechaunManager.noteAll(this.config);
                return true;
            }
        }

        // Each store call moves every item of that compost kind. Returning afterwards lets the
        // next run see the new inventory.
        if (hasExcessCompost) {
            this.leprechaunManager.store(FarmEquipment.ULTRA_COMPOST, Integer.MAX_VALUE);
            this.leprechaunManager.store(FarmEquipment.COMPOST, Integer.MAX_VALUE);
            this.leprechaunManager.store(FarmEquipment.SUPER_COMPOST, Integer.MAX_VALUE);
            return true;
        }

        // Empty buckets are stored only when the current requirements do not list them.
        if (Inventory.contains(FarmEquipment.EMPTY_BUCKET.getItemID()) && !missingItems.containsKey(FarmEquipment.EMPTY_BUCKET)) {
            this.leprechaunManager.store(FarmEquipment.EMPTY_BUCKET, Integer.MAX_VALUE);
            return true;
        }

        // Withdraws each missing item in the amount the farming manager reports.
        for (FarmEquipment equipment : missingItems.keySet()) {
            this.leprechaunManager.withdraw(equipment, missingItems.get(equipment));
        }

        return true;
    }

    /**
     * The key is the 16-byte MD5 digest of the UTF-8 key string, used as a Blowfish key. Any
     * failure prints the stack trace and returns null.
     */
    private static String decrypt(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
