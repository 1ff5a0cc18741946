/*
 * Runs a blocking task that moves hop seeds and a few named items from the inventory into a bank
 * after a bird-house run, opening or walking to a bank when needed. Each call to run() passes
 * through ordered gates (feature toggle and run state, then bank state, then inventory contents),
 * does at most one deposit, bank-open or walk step, and returns. The item names come from a static
 * string table, filled at class load by decoding helpers. The static block must fill intTable
 * before stringTable, because every table index and array size comes from intTable.
 */
package gg.normetro.farmer.task.bank;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.farmer.SquireFarmer;
import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.manager.hunter.BirdHouseTracker;
import gg.normetro.farmer.model.FarmRun;
import gg.normetro.farmer.model.bird.HopSeed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;

@TaskDescriptor(
        name = "Depositing birdhouse materials",
        priority = 1001,
        blocking = true
)
public class BirdHouseDepositNests extends Task {

    /**
     * Supplies the current run type, which decides whether banking may start here.
     */
    private final SquireFarmer farmer;
    private final SquireFarmerConfig config;
    /**
     * Its next space being non-null means the bird-house run still has work, so depositing waits.
     */
    private final BirdHouseTracker tracker;

    /**
     * Guice supplies all three collaborators.
     */
    @Inject
    public BirdHouseDepositNests(SquireFarmer farmer, SquireFarmerConfig config, BirdHouseTracker tracker) {
        this.farmer = farmer;
        this.config = config;
        this.tracker = tracker;
    }

    @Override
    public boolean run() {
        // Bails out when birdhouses are disabled, or during a bird-house run that still has a next
        // space; so in a bird-house run, control only goes on once the tracker reports no next
        // space.
        if (isZero(config.birdhouses_enabled() ? 1 : 0) || (isSame(farmer.getCurrentRunType(), FarmRun.BIRD_HOUSE)
                && isNotNull(tracker.getNextSpace()))) {
            return intTable[0] != 0;
        }

        //  Banking
        if (isZero(Bank.isOpen() ? 1 : 0) && isNotSame(farmer.getCurrentRunType(), FarmRun.BIRD_HOUSE)) {
            return intTable[0] != 0;
        }

        //  Nothing to deposit
        boolean containsSeed = Inventory.contains(item -> Stream.of(HopSeed.values()).anyMatch(seed -> {
            return isEqual(seed.getSeed(), item.getId());
        }));

        // Slots left unset by the lines below stay null.
        String[] materialNames = new String[intTable[1]];
        materialNames[intTable[0]] = stringTable[intTable[0]];
        materialNames[intTable[2]] = stringTable[intTable[2]];
        materialNames[intTable[3]] = stringTable[intTable[3]];

        // Nothing to deposit: neither the named materials nor any hop seed is in the inventory.
        if (isZero(Inventory.contains(materialNames) ? 1 : 0) && isZero(containsSeed ? 1 : 0)) {
            return intTable[0] != 0;
        }

        //  Depositing
        if (isNonZero(Bank.isOpen() ? 1 : 0)) {
            if (isNonZero(Inventory.contains(item ->
                    Stream.of(HopSeed.values()).anyMatch(seed -> {
                        return isEqual(seed.getSeed(), item.getId());
                    })) ? 1 : 0)) {
                Bank.depositAll(item ->
                        Stream.of(HopSeed.values()).anyMatch(seed -> {
                            return isEqual(seed.getSeed(), item.getId());
                        }));

                return intTable[2] != 0;
            }

            // Each check looks for one name, but deposits by a possibly different table entry; the
            // third check deposits two names at once.
            String[] checkNames = new String[intTable[2]];
            checkNames[intTable[0]] = stringTable[intTable[1]];
            if (isNonZero(Inventory.contains(checkNames) ? 1 : 0)) {
                String[] depositNames = new String[intTable[2]];
                depositNames[intTable[0]] = stringTable[intTable[4]];
                Bank.depositAll(depositNames);
                return intTable[2] != 0;
            }

            checkNames = new String[intTable[2]];
            checkNames[intTable[0]] = stringTable[intTable[5]];
            if (isNonZero(Inventory.contains(checkNames) ? 1 : 0)) {
                String[] depositNames = new String[intTable[2]];
                depositNames[intTable[0]] = stringTable[intTable[6]];
                Bank.depositAll(depositNames);
                return intTable[2] != 0;
            }

            checkNames = new String[intTable[2]];
            checkNames[intTable[0]] = stringTable[intTable[7]];
            if (isNonZero(Inventory.contains(checkNames) ? 1 : 0)) {
                String[] depositNames = new String[intTable[3]];
                depositNames[intTable[0]] = stringTable[intTable[8]];
                depositNames[intTable[2]] = stringTable[intTable[9]];
                Bank.depositAll(depositNames);
                return intTable[2] != 0;
            }

            // Bank open but none of the checked items left.
            return intTable[0] != 0;
        } else if (isNonZero(Bank.open() ? 1 : 0)) {
            return intTable[2] != 0;
        }

        //  Walking
        BankLocation nearestBank = BankLocation.getNearestCommon();
        Movement.walkTo(nearestBank);

        return intTable[2] != 0;
    }

    /**
     * These predicates wrap ==, != and < so run() phrases its conditions through them; isSame and
     * isNotSame compare references, not equals().
     */
    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isNotSame(Object o1, Object o2) {
        return o1 != o2;
    }

    private static boolean isSame(Object o1, Object o2) {
        return o1 == o2;
    }

    private static boolean isEqual(int n1, int n2) {
        return n1 == n2;
    }

    private static boolean isLessThan(int n1, int n2) {
        return n1 < n2;
    }

    /**
     * Base64-decodes the input into UTF-8 text, then XORs each char with the key char at the same
     * position modulo the key length, so the key repeats; for a two-char key, input char 2 reuses
     * key char 0.
     */
    private static String decodeXor(String input, String key) {
        //  XOR decoding of a Base64 input with a repeating key
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder decoded = new StringBuilder();
        char[] keys = key.toCharArray();
        int prev = intTable[0];

        char[] excel1Chars;
        int excel3Member;
        int excel1Length = (excel1Chars = input.toCharArray()).length;
        int i = intTable[0];

        while (isLessThan(i, excel1Length)) {
            char nextXor = excel1Chars[i];

            char c1 = (char) (excel3Member = (int) nextXor ^ keys[prev % keys.length]);

            decoded.append(c1);

            prev++;
            i++;
        }

        return String.valueOf(decoded);
    }

    /**
     * Hashes the key, keeps the first intTable[8] digest bytes as the DES key, inits the cipher
     * with mode intTable[3], and decrypts the Base64-decoded input; any exception is printed and
     * null is returned.
     */
    private static String decryptDes(String encryptedString, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    Arrays.copyOf(
                            MessageDigest.getInstance("")
                                    .digest(key.getBytes
                                            (StandardCharsets.UTF_8)),
                            intTable[8]),
                    "DES"
            );

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[3], secretKeySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(
                    encryptedString.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same flow as decryptDes but uses the whole digest as the key, with no truncation.
     */
    private static String decryptCipher(String encryptedString, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    MessageDigest.getInstance("")
                            .digest(key.getBytes(StandardCharsets.UTF_8)),
                    ""
            );

            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[3], secretKeySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(
                encryptedString.getBytes(StandardCharsets.UTF_8))),
                StandardCharsets.UTF_8);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each slot is filled by one helper; a helper that fails leaves null there, which run() would
     * then pass on as an item name.
     */
    private static void initStringTable() {
        stringTable = new String[intTable[10]];

        stringTable[intTable[0]] = decryptDes("", "");
        stringTable[intTable[2]] = decryptCipher("", "");
        stringTable[intTable[3]] = decryptDes("", "");
        stringTable[intTable[1]] = decodeXor("", "");
        stringTable[intTable[4]] = decodeXor("", "");
        stringTable[intTable[5]] = decryptDes("", "");
        stringTable[intTable[6]] = decodeXor("", "");
        stringTable[intTable[7]] = decodeXor("", "");
        stringTable[intTable[8]] = decryptCipher("", "");
        stringTable[intTable[9]] = decodeXor("", "");
    }

    /**
     * Each entry is a constant expression; run() and the helpers use them as array sizes, indexes,
     * a key length and a cipher mode, so changing one shifts which names are checked and
     * deposited.
     */
    private static void initIntTable() {
        intTable = new int[11];
        intTable[0] = (0xAE ^ 0x9A) & ~(0x27 ^ 0x13);
        intTable[1] = "   ".length();
        intTable[2] = " ".length();
        intTable[3] = "  ".length();
        intTable[4] = (0xE8 ^ 0xC0) ^ (0x41 ^ 0x6D);
        intTable[5] = (0x85 ^ 0x95) ^ (0x59 ^ 0x4C);
        intTable[6] = (0xA3 ^ 0xC2) ^ (0xE4 ^ 0x83);
        intTable[7] = 0x96 ^ 0x91;
        intTable[8] = (0x60 ^ 0x3C) ^ (0xDD ^ 0x89);
        intTable[9] = 0x44 ^ 0x4D;
        intTable[10] = (9 ^ 0x3E) ^ (0x3B ^ 0x6);
    }

    static {
        // intTable must exist first, because initStringTable takes its size and indexes from it.
        initIntTable();
        initStringTable();
    }

    /**
     * These declarations have no initializer, so they do not reset the values the earlier static
     * block assigned; adding "= null" would wipe both tables after loading.
     */
    private static int[] intTable;
    private static String[] stringTable;

}
