/*
 * During a herb run, this blocking task gets seeds into the inventory one bank action per call. It
 * returns false unless the current run is herbs and seeds remain. With the bank open, it first
 * withdraws magic secateurs if none are carried, then withdraws the first remaining seed, or stops
 * the farmer when the bank holds too few. With the bank closed, it opens it or walks to the
 * nearest common bank, but only if a remaining seed matches a herb or the giant seaweed seed.
 */
package gg.normetro.farmer.task.bank;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.farmer.SquireFarmer;
import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.manager.farm.FarmingManager;
import gg.normetro.farmer.model.FarmRun;
import gg.normetro.farmer.model.produce.HerbType;
import gg.normetro.farmer.model.produce.SeaweedType;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.extern.slf4j.Slf4j;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;

@Slf4j
@TaskDescriptor(
    name = "Banking for herb run seeds",
    priority = 1000,
    blocking = true
)
public class BankHerbRun extends Task {

    private static final int MAGIC_SECATEURS = 7409;

    private final SquireFarmerConfig config;
    private final SquireFarmer farmer;
    private final FarmingManager farmingManager;

    @Inject
    public BankHerbRun(SquireFarmerConfig config, SquireFarmer farmer, FarmingManager farmingManager) {
        this.config = config;
        this.farmer = farmer;
        this.farmingManager = farmingManager;
    }

    @Override
    public boolean run() {
        if (farmer.getCurrentRunType() != FarmRun.HERBS) {
            return false;
        }

        // An empty map means no seeds are still needed, so the task yields.
        Map<Integer, Integer> remainingSeeds = farmingManager.getRemainingSeeds();
        if (remainingSeeds.isEmpty()) {
            return false;
        }

        if (Bank.isOpen()) {
            // Secateurs count as held whether carried or worn, so they are only withdrawn once.
            boolean hasSecateurs = Inventory.contains(MAGIC_SECATEURS)
                || Equipment.contains(MAGIC_SECATEURS);

            if (!hasSecateurs
                && Bank.contains(MAGIC_SECATEURS)) {
                Bank.withdraw(MAGIC_SECATEURS, 1, Bank.WithdrawMode.ITEM);
                return true;
            }

            // Only the first key is handled per call; each branch below returns, so later seeds
            // wait for later calls.
            Iterator<Integer> seeds = remainingSeeds.keySet().iterator();
            if (seeds.hasNext()) {
                Integer seed = seeds.next();
                Integer amount = remainingSeeds.get(seed);

                // The bank must hold at least the remaining amount. For example, 4 needed with 3
                // banked logs the seed and stops the whole farmer.
                if (Bank.getCount(true, seed) < amount) {
                    log.info(messages[0], seed);
                    farmer.forceStop();
                    return true;
                }

                // All of the seed is withdrawn, not just the amount needed, so 10 banked against 4
                // needed takes 10.
                Bank.withdrawAll(seed, Bank.WithdrawMode.ITEM);
                return true;
            }
        }

        // Nothing to bank for unless a remaining seed is a herb or giant seaweed seed
        if (remainingSeeds.keySet().stream().noneMatch(seed -> {
            for (HerbType herbType : HerbType.values()) {
                if (herbType == HerbType.NOTHING) {
                    continue;
                }

                if (herbType == HerbType.DEFAULT) {
                    continue;
                }

                if (herbType.getType().getSeed() == seed) {
                    return true;
                }
            }

            return seed == SeaweedType.GIANT_SEAWEED.getType().getSeed();
        })) {
            return false;
        }

        // If the bank opens, this call ends; otherwise the player walks toward a bank and tries
        // again on a later call.
        if (Bank.open()) {
            return true;
        }

        BankLocation bank = BankLocation.getNearestCommon();
        Movement.walkTo(bank);

        return true;
    }

    /**
     * The UTF-8 key is hashed with MD5 into a 16-byte Blowfish key; mode 2 is Cipher.DECRYPT_MODE;
     * Base64 text is decoded and deciphered; any failure prints the trace and yields null.
     */
    private static String decrypt(String data, String key) {
    MessageDigest messageDigest = null;
    SecretKeySpec secretKeySpec = null;
    Cipher cipher = null;
    try {
      messageDigest = MessageDigest.getInstance("MD5");
      byte[] arrayOfByte = messageDigest.digest(key.getBytes(StandardCharsets.UTF_8));
      secretKeySpec = new SecretKeySpec(arrayOfByte, "Blowfish");
      cipher = Cipher.getInstance("Blowfish");
      cipher.init(0x2, secretKeySpec);
      byte[] arrayOfByteCipher = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
      String plainText = new String(cipher.doFinal(arrayOfByteCipher), StandardCharsets.UTF_8);
      return plainText;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

    /**
     * Holds the log format used when the bank lacks seeds.
     */
    private static String[] messages;
    private static void initMessages() {
        messages = new String[1];
        messages[0] = decrypt("Fsyr1mIko01iBO6H4SdSm+vkDiMwAAsOtQCrXtM1+zjnDanVo8FespvnQsxxj8ADiZ8vbkC7hmo=",
            "ihEEF");
    }

    static {
        // Runs at class load, so messages is filled before run can log.
        initMessages();
    }

}
