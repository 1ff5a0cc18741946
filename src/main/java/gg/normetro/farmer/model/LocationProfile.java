/*
 * Holds one farming location's planting choices, read from the RuneLite configuration, and answers
 * per-patch questions about them. The static factory from reads eight settings through
 * fromFarmingLocation and passes them to the constructor. Each setting sits under a shared group
 * name and a key made of the lowercased location name plus a suffix. Callers then hand a
 * FarmingPatch to supports, enabled or getSeedsForPatch, which branch on the patch's
 * PatchImplementation; for allotments they also test whether the patch name contains a stored
 * marker string, which picks the north or south choice. The group, suffix and marker strings sit
 * in the static configKeys table, which is indexed through intConstants, and the static
 * initializer fills both before any config read or patch lookup can run.
 */
package gg.normetro.farmer.model;

import gg.normetro.farmer.model.patch.FarmingPatch;
import gg.normetro.farmer.model.patch.PatchImplementation;
import gg.normetro.farmer.model.produce.AllotmentType;
import gg.normetro.farmer.model.produce.BushType;
import gg.normetro.farmer.model.produce.FlowerType;
import gg.normetro.farmer.model.produce.HerbType;
import gg.normetro.farmer.model.produce.ProduceSeed;
import gg.normetro.farmer.model.produce.ProduceType;
import gg.normetro.farmer.model.produce.SeaweedType;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.config.ConfigManager;

/**
 * Every field is final and set once by the constructor, so a profile never changes after
 * construction; equals and hashCode cover the same eight fields, so equal profiles hash alike.
 */
public final class LocationProfile {
    /**
     * Master switch for the location; when false, enabled(FarmingPatch) returns false for every
     * patch, whatever produce is chosen.
     */
    private final boolean enabled;

    private final HerbType herbType;

    /**
     * Choice for allotment patches whose name contains the marker string; south covers all other
     * allotment patches, and a null in either means no choice for that side.
     */
    private final AllotmentType north;

    private final AllotmentType south;

    private final FlowerType flower;

    private final BushType bush;

    private final SeaweedType seaweed;

    /**
     * Boxed so that an unset value can stay null; isBin reads null as false.
     */
    private final Boolean bin;

    /**
     * Reports whether a choice exists for this patch kind by testing only that the matching field
     * is non-null; unlike enabled, it ignores the master switch and the produce's seed. Any
     * implementation outside the five handled kinds returns false.
     */
    public boolean supports(FarmingPatch patch) {
        PatchImplementation implementation = patch.getImplementation();

        boolean supportsPatch;
        if (implementation == PatchImplementation.ALLOTMENT) {
            // The allotment side comes from a substring test on the patch name: a name containing
            // the marker checks north, any other name checks south.
            supportsPatch = (patch.getName().contains(configKeys[intConstants[10]])) ? isNotNull(north) : isNotNull(south);
        } else {
            supportsPatch = (implementation == PatchImplementation.HERB && !isNull(herbType))
                    || (implementation == PatchImplementation.FLOWER && !isNull(flower))
                    || (implementation == PatchImplementation.BUSH && !isNull(bush))
                    || (implementation == PatchImplementation.SEAWEED && isNotNull(seaweed));
        }
        return supportsPatch;
    }

    /**
     * Returns the seed of the produce chosen for this patch, or null when the patch kind has no
     * choice or the chosen produce yields no seed.
     */
    public ProduceSeed getSeedsForPatch(FarmingPatch farmingPatch) {
        return nullSafe(getTypeForPatch(farmingPatch));
    }

    /**
     * True only when all three hold: the profile is switched on, a produce is chosen for this
     * patch, and that produce reports a seed.
     */
    public boolean enabled(FarmingPatch farmingPatch) {
        final ProduceType typeForPatch = getTypeForPatch(farmingPatch);

        return enabled
                && isNotNull(typeForPatch)
                && isNotNull(typeForPatch.getType());
    }

    private ProduceSeed nullSafe(ProduceType produceType) {
        ProduceSeed seeds = null;
        if (!isNull(produceType)) {
            seeds = produceType.getType();
        }
        return seeds;
    }

    /**
     * Maps the patch's implementation to the matching field; the result is null for unhandled
     * implementations, for unset fields and for allotments whose name is null, so callers treat
     * null as nothing configured.
     */
    private ProduceType getTypeForPatch(FarmingPatch farmingPatch) {
        ProduceType type = null;

        PatchImplementation implementation = farmingPatch.getImplementation();
        switch (implementation) {
            case HERB:
                type = herbType;
                break;
            case FLOWER:
                type = flower;
                break;
            case ALLOTMENT:
                // Stops before calling contains on a null name, leaving the type null.
                if (isNull(farmingPatch.getName())) break;
                type = (farmingPatch.getName().contains(configKeys[intConstants[9]])) ? north : south;
                break;
            case SEAWEED:
                type = seaweed;
                break;
            case BUSH:
                type = bush;
                break;
            default:
                break;
        }
        return type;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isNull(Object obj) {
        return !isNotNull(obj);
    }

    /**
     * Reads every setting for one location: the suffixes come from configKeys indices 0 to 7 and
     * the group from index 8. Any object field can come back null when ConfigManager has no value
     * for it.
     */
    public static LocationProfile from(ConfigManager configManager, FarmingLocation location) {
        String locationKey = location.toString().toLowerCase();

        boolean enabled = fromFarmingLocation(configManager, locationKey, configKeys[intConstants[0]], boolean.class);
        HerbType herb = fromFarmingLocation(configManager, locationKey, configKeys[intConstants[1]], HerbType.class);
        FlowerType flower = fromFarmingLocation(configManager, locationKey, configKeys[intConstants[2]], FlowerType.class);
        AllotmentType north = fromFarmingLocation(configManager, locationKey, configKeys[intConstants[3]], AllotmentType.class);
        AllotmentType south = fromFarmingLocation(configManager, locationKey, configKeys[intConstants[4]], AllotmentType.class);
        BushType bushType = fromFarmingLocation(configManager, locationKey, configKeys[intConstants[5]], BushType.class);
        SeaweedType seaweedType = fromFarmingLocation(configManager, locationKey, configKeys[intConstants[6]], SeaweedType.class);
        // Assigned as a boxed Boolean, so an absent bin setting stays null instead of being
        // unboxed.
        Boolean bin = fromFarmingLocation(configManager, locationKey, configKeys[intConstants[7]], Boolean.class);

        return new LocationProfile(
                enabled,
                herb,
                north,
                south,
                flower,
                bushType,
                seaweedType,
                bin
        );
    }

    // Decodes a Base64 DES-encrypted string; the key is the truncated digest of secretKey
    private static String decryptDes(String encryptedText, String secretKey) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] key = sha.digest(secretKey.getBytes(StandardCharsets.UTF_8));
            // Keeps only the first intConstants[8] = 8 bytes of the digest, the key length DES
            // takes.
            key = Arrays.copyOf(key, intConstants[8]);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // intConstants[2] is 2, the value of Cipher.DECRYPT_MODE, so the cipher is set up to
            // decrypt.
            cipher.init(intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, such as bad Base64 or a padding error, is printed and the method
            // returns null instead of throwing.
            e.printStackTrace();
        }
        return null;
    }

    // Decodes a Base64 Blowfish-encrypted string; the key is the digest of secretKey
    private static String decryptBlowfish(String encryptedText, String secretKey) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            byte[] key = messageDigest.digest(secretKey.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            // Same decrypt mode as in decryptDes, but the full digest serves as the Blowfish key
            // with no truncation.
            cipher.init(intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Decodes a Base64 string and XORs it with the repeating secret
    private static String decryptXor(String s, String secret) {
        // The decoded bytes are first turned into UTF-8 text, so the XOR below runs over chars,
        // not raw bytes.
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        final int i = intConstants[0];
        StringBuilder str = new StringBuilder();
        char[] charArray = secret.toCharArray();
        int j = i;

        // The secret repeats through j modulo its length, starting at intConstants[0] = 0; with a
        // three-char secret the fifth input char (j = 4) is XORed with secret char 1.
        for (char eachChar : s.toCharArray()) {
            str.append((char)(eachChar ^ charArray[j % charArray.length]));
            j++;
        }
        return String.valueOf(str);
    }

    // Decoded config group and key names
    private static String[] configKeys;

    /**
     * Integers used in place of literals: entries 0 to 10 equal their own index, entries 11 to 14
     * are the multiplier and seed values hashCode uses, and entry 15 is the length of configKeys.
     */
    private static int[] intConstants;

    static {
        // Order matters: initConfigKeys sizes and indexes configKeys through intConstants, so the
        // integers must be filled in first.
        initIntConstants();
        initConfigKeys();
    }

    /**
     * Switch lookup table for PatchImplementation, indexed by its ordinal. FLOWER through SEAWEED map
     * to cases 1 to 5, and constants not listed here stay 0.
     */
    static final int[] PATCH_IMPLEMENTATION_SWITCH_MAP;

    static {
        // Sized from the enum at run time, so each constant has a slot; a catch leaves a slot at 0
        // when that constant is absent at run time.
        PATCH_IMPLEMENTATION_SWITCH_MAP = new int[PatchImplementation.values().length];
        try {
            PATCH_IMPLEMENTATION_SWITCH_MAP[PatchImplementation.FLOWER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            PATCH_IMPLEMENTATION_SWITCH_MAP[PatchImplementation.HERB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            PATCH_IMPLEMENTATION_SWITCH_MAP[PatchImplementation.ALLOTMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            PATCH_IMPLEMENTATION_SWITCH_MAP[PatchImplementation.BUSH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            PATCH_IMPLEMENTATION_SWITCH_MAP[PatchImplementation.SEAWEED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }

    private static void initConfigKeys() {
        // intConstants[15] = 11 slots, filled at indices 0 to 10: 0 to 7 are setting suffixes read
        // by from, 8 is the config group, and 9 and 10 are the allotment markers read by
        // getTypeForPatch and supports.
        configKeys = new String[intConstants[15]];
        configKeys[intConstants[0]] = decryptDes("", "");
        configKeys[intConstants[1]] = decryptDes("", "");
        configKeys[intConstants[2]] = decryptDes("", "");
        configKeys[intConstants[3]] = decryptBlowfish("", "");
        configKeys[intConstants[4]] = decryptXor("", "");
        configKeys[intConstants[5]] = decryptDes("", "");
        configKeys[intConstants[6]] = decryptXor("", "");
        configKeys[intConstants[7]] = decryptDes("", "");
        configKeys[intConstants[8]] = decryptBlowfish("", "");
        configKeys[intConstants[9]] = decryptBlowfish("", "");
        configKeys[intConstants[10]] = decryptBlowfish("", "");
    }

    private static void initIntConstants() {
        intConstants = new int[16];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 2;
        intConstants[3] = 3;
        intConstants[4] = 4;
        intConstants[5] = 5;
        intConstants[6] = 6;
        intConstants[7] = 7;
        intConstants[8] = 8;
        intConstants[9] = 9;
        intConstants[10] = 10;
        intConstants[11] = 59;
        intConstants[12] = 79;
        intConstants[13] = 97;
        intConstants[14] = 43;
        intConstants[15] = 11;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public HerbType getHerbType() {
        return herbType;
    }

    public AllotmentType getNorth() {
        return north;
    }

    public AllotmentType getSouth() {
        return south;
    }

    public FlowerType getFlower() {
        return flower;
    }

    public BushType getBush() {
        return bush;
    }

    public SeaweedType getSeaweed() {
        return seaweed;
    }

    public Boolean getBin() {
        return bin;
    }

    /**
     * Reads one typed setting from the group at configKeys[8]; the key is the location key
     * followed by the suffix, so each location keeps its own copy of every setting.
     */
    private static <T> T fromFarmingLocation(ConfigManager configManager, String key, String suffix, Class<T> type) {
        return configManager.getConfiguration(configKeys[intConstants[8]], key + "" + suffix, type);
    }

    /**
     * The null check runs first, so unboxing only happens for a non-null value, and an unset bin
     * counts as false.
     */
    public boolean isBin() {
        return isNotNull(bin) && bin;
    }

    @Override
    public String toString() {
        return "LocationProfile(" +
                "enabled=" + isEnabled() +
                ", herbType=" + getHerbType() +
                ", north=" + getNorth() +
                ", south=" + getSouth() +
                ", flower=" + getFlower() +
                ", bush=" + getBush() +
                ", seaweed=" + getSeaweed() +
                ", bin=" + getBin() +
                "";
    }

    /**
     * Stores each argument as given, without checks; a null produce field means no choice for that
     * patch kind.
     */
    public LocationProfile(boolean enabled,
                           HerbType herbType,
                           AllotmentType north,
                           AllotmentType south,
                           FlowerType flower,
                           BushType bush,
                           SeaweedType seaweed,
                           Boolean bin) {
        this.enabled = enabled;
        this.herbType = herbType;
        this.north = north;
        this.south = south;
        this.flower = flower;
        this.bush = bush;
        this.seaweed = seaweed;
        this.bin = bin;
    }

    private static boolean isSameReference(Object left, Object right) {
        return left == right;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isNotEqual(int left, int right) {
        return left != right;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    @Override
    public boolean equals(final Object o) {
        // Same reference means equal; here intConstants[1] != 0 yields true, and intConstants[0]
        // != 0 in the returns below yields false.
        if (isSameReference(o, this)) return intConstants[1] != 0;
        // instanceof is false for null, so both null and objects of other types return false here,
        // before the cast.
        if (isZero(o instanceof LocationProfile ? 1 : 0)) return intConstants[0] != 0;
        final LocationProfile other = (LocationProfile)o;
        if (isNotEqual(this.isEnabled() ? 1 : 0, other.isEnabled() ? 1 : 0)) return intConstants[0] != 0;
        final Object this$bin = this.getBin();
        final Object other$bin = other.getBin();
        // Null-safe test repeated for each object field: two nulls match, one null does not, and
        // otherwise the field's equals decides.
        if (isNull(this$bin) ? isNotNull(other$bin) : (isZero(this$bin.equals(other$bin) ? 1 : 0))) {
            return intConstants[0] != 0;
        }
        final Object this$herbType = this.getHerbType();
        final Object other$herbType = other.getHerbType();
        if (isNull(this$herbType) ? isNotNull(other$herbType) : (isZero(this$herbType.equals(other$herbType) ? 1 : 0))) {
            return intConstants[0] != 0;
        }
        final Object this$north = this.getNorth();
        final Object other$north = other.getNorth();
        if (isNull(this$north) ? isNotNull(other$north) : (isZero(this$north.equals(other$north) ? 1 : 0))) {
            return intConstants[0] != 0;
        }
        final Object this$south = this.getSouth();
        final Object other$south = other.getSouth();
        if (isNull(this$south) ? isNotNull(other$south) : (isZero(this$south.equals(other$south) ? 1 : 0))) {
            return intConstants[0] != 0;
        }
        final Object this$flower = this.getFlower();
        final Object other$flower = other.getFlower();
        if (isNull(this$flower) ? isNotNull(other$flower) : (isZero(this$flower.equals(other$flower) ? 1 : 0))) {
            return intConstants[0] != 0;
        }
        final Object this$bush = this.getBush();
        final Object other$bush = other.getBush();
        if (isNull(this$bush) ? isNotNull(other$bush) : (isZero(this$bush.equals(other$bush) ? 1 : 0))) {
            return intConstants[0] != 0;
        }
        final Object this$seaweed = this.getSeaweed();
        final Object other$seaweed = other.getSeaweed();
        if (isNull(this$seaweed) ? isNotNull(other$seaweed) : (isZero(this$seaweed.equals(other$seaweed) ? 1 : 0))) {
            return intConstants[0] != 0;
        }
        return intConstants[1] != 0;
    }

    @Override
    public int hashCode() {
        // The hash starts at 1 and, for each field, multiplies the running total by 59 and adds
        // that field's value: 79 or 97 for enabled true or false, 43 for a null field, or else the
        // field's hashCode.
        final int PRIME = intConstants[11];
        int result = intConstants[1];
        result = result * PRIME + (isNonZero(this.isEnabled() ? 1 : 0) ? intConstants[12] : intConstants[13]);
        final Object $bin = this.getBin();
        // Worked start for a disabled profile with a null bin: 1 * 59 + 97 = 156, then 156 * 59 +
        // 43 = 9247; later fields continue the same way, and int overflow simply wraps.
        result = result * PRIME + (isNull($bin) ? intConstants[14] : $bin.hashCode());
        final Object $herbType = this.getHerbType();
        result = result * PRIME + (isNull($herbType) ? intConstants[14] : $herbType.hashCode());
        final Object $north = this.getNorth();
        result = result * PRIME + (isNull($north) ? intConstants[14] : $north.hashCode());
        final Object $south = this.getSouth();
        result = result * PRIME + (isNull($south) ? intConstants[14] : $south.hashCode());
        final Object $flower = this.getFlower();
        result = result * PRIME + (isNull($flower) ? intConstants[14] : $flower.hashCode());
        final Object $bush = this.getBush();
        result = result * PRIME + (isNull($bush) ? intConstants[14] : $bush.hashCode());
        final Object $seaweed = this.getSeaweed();
        result = result * PRIME + (isNull($seaweed) ? intConstants[14] : $seaweed.hashCode());
        return result;
    }
}
