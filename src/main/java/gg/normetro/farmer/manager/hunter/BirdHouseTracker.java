package gg.normetro.farmer.manager.hunter;

import com.google.common.collect.ImmutableSet;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.model.SummaryState;
import gg.normetro.farmer.model.bird.BirdHouseData;
import gg.normetro.farmer.model.bird.BirdHouseSpace;
import gg.normetro.farmer.model.bird.BirdHouseState;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Getter;
import net.runelite.api.Client;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.Notifier;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.game.ItemManager;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;

@Singleton
public class BirdHouseTracker {
    private final Notifier notifier;

    private final SquireFarmerConfig config;
    @Getter
    private final ConcurrentMap<BirdHouseSpace, BirdHouseData> birdHouseData = new ConcurrentHashMap<>();
    @Getter
    private final Set<BirdHouseSpace> completed = new HashSet<>();

    @Getter
    private SummaryState summary = SummaryState.UNKNOWN;
    @Getter
    private long completionTime = -1;

    public static final int BIRD_HOUSE_DURATION = (int) Duration.ofMinutes(50).getSeconds();

    public static final ImmutableSet<Integer> FOSSIL_ISLAND_REGIONS = ImmutableSet.of(14650, 14651, 14652, 14906, 14907, 15162, 15163);
    public static final ImmutableSet<Integer> BIRD_HOUSE_REGIONS = ImmutableSet.of(14650, 14651, 14652, 14906, 14908);

    //string table, decoded once when the class is loaded
    private static String[] strings;

    static {
        strings = new String[8];
        strings[0] = decryptXor("", "");
        strings[1] = decryptXor("", "");
        strings[2] = decryptDes("", "");
        strings[3] = decryptCipher("", "");
        strings[4] = decryptCipher("",
                "");
        strings[5] = decryptDes("", "");
        strings[6] = decryptDes("", "");
        strings[7] = decryptXor("", "");
    }

    private final Client client;
    private final ItemManager itemManager;
    private final ConfigManager configManager;

    private BirdHouseSpace nextSpace;

    @Inject
    private BirdHouseTracker(Client client, ItemManager itemManager, ConfigManager configManager, Notifier notifier, SquireFarmerConfig config) {
        this.client = client;
        this.itemManager = itemManager;
        this.configManager = configManager;
        this.notifier = notifier;
        this.config = config;
    }

    /**
     * The function checks if the current time is greater than the completion time for a summary state
     * that is in progress and sets it to completed.
     *
     * @return true if the summary state has just been set to completed.
     */
    public boolean checkCompletion() {
        if (summary == SummaryState.IN_PROGRESS && Instant.now().getEpochSecond() > completionTime) {
            summary = SummaryState.COMPLETED;
            completionTime = 0l;
            if (Boolean.TRUE.equals(configManager.getRSProfileConfiguration(strings[2], strings[3], boolean.class)))
                notifier.notify(strings[4]);
            return true;
        }
        return false;
    }

    /**
     * The loadFromConfig function loads the bird house data from the config into the bird house data map.
     */
    public void loadFromConfig() {
        birdHouseData.clear();
        for (BirdHouseSpace space : BirdHouseSpace.values()) {
            String spaceVarpId = space.getVarp().getId() + "";
            String data = configManager.getRSProfileConfiguration(strings[0], spaceVarpId);

            if (data != null) {
                String[] parts = data.split(strings[1]);
                if (parts.length == 2) {
                    try {
                        int varp = Integer.parseInt(parts[0]);
                        long timestamp = Long.parseLong(parts[1]);
                        birdHouseData.put(space, new BirdHouseData(space, varp, timestamp));
                    } catch (NumberFormatException e) {
                        continue;
                    }
                }
            }
        }
        this.updateCompletionTime();
    }

    private void updateCompletionTime() {
        if (birdHouseData.isEmpty()) {
            this.summary = SummaryState.UNKNOWN;
            this.completionTime = -1;
        } else {
            boolean empty = true;
            long completionTime = 0;
            for (BirdHouseData bhData : birdHouseData.values()) {
                BirdHouseState state = BirdHouseState.fromVarpValue(bhData.getVarp());
                if (state != BirdHouseState.EMPTY) empty = false;
                if (state != BirdHouseState.SEEDED) continue;

                completionTime = Math.max(completionTime, bhData.getTimestamp() + BIRD_HOUSE_DURATION);
            }

            if (empty) {
                summary = SummaryState.EMPTY;
                this.completionTime = 0l;
            } else if (Instant.now().getEpochSecond() >= completionTime) {
                summary = SummaryState.COMPLETED;
                this.completionTime = 0l;
            } else {
                summary = SummaryState.IN_PROGRESS;
                this.completionTime = completionTime;
            }
        }
    }

    /**
     * The function updates the data of bird houses in the map based on the current game state.
     *
     * @param location (WorldPoint): The location of the player in the game world. It is used to determine
     *                 if the player is on the ground floor of a fossil island region and to update the data
     *                 of bird houses accordingly.
     * @return true if any stored bird house data was updated.
     */
    public boolean updateData(WorldPoint location) {
        boolean varpUpdated = false;

        //updates the map
        if (FOSSIL_ISLAND_REGIONS.contains(location.getRegionID()) && location.getPlane() == 0) {
            Map<BirdHouseSpace, BirdHouseData> toUpdate = new HashMap<>();
            long timestamp = Instant.now().getEpochSecond();
            int discrepancies = 0;

            for (BirdHouseSpace space : BirdHouseSpace.values()) {
                final int clientVarp = client.getVarpValue(space.getVarp());
                final int storedVarp;

                //stored data
                BirdHouseData data = birdHouseData.get(space);
                if (data == null) {
                    storedVarp = -1;
                }

                else storedVarp = data.getVarp();

                //check for discrepancies
                if (clientVarp != storedVarp) {
                    toUpdate.put(space, new BirdHouseData(space, clientVarp, timestamp));
                    varpUpdated = true;
                }
                if (clientVarp <= 0 && storedVarp > 0) ++discrepancies;
            }

            //if more than two discrepancies, return early
            if (discrepancies > 2) return false;

            //update global state and config when needed
            if (varpUpdated) {
                birdHouseData.putAll(toUpdate);
                this.updateCompletionTime();
                this.saveToConfig(toUpdate);
            }
        }
        return varpUpdated;
    }

    /**
     * The function saves bird house data to a configuration manager.
     *
     * @param toUpdate A map containing the bird house data that needs to be updated.
     */
    private void saveToConfig(Map<BirdHouseSpace, BirdHouseData> toUpdate) {
        for (BirdHouseData newData : toUpdate.values()) {
            String birdHouseID = newData.getSpace().getVarp().getId() + "";
            configManager.setRSProfileConfiguration(strings[5], birdHouseID, newData.getVarp() + strings[1] + newData.getTimestamp());
        }
    }

    public TileObject getBirdhouse(BirdHouseSpace space) {
        return TileObjects.getFirstAt(space.getLocation(), t -> t.getName() != null && (t.getName().toLowerCase().contains(strings[6]) || t.getName().equals(strings[7])));
    }

    /**
     * The getState function returns the state of a bird house based on its corresponding data, or
     * BirdHouseState.EMPTY if the data is null.
     *
     * @param space The parameter "space" is of type BirdHouseSpace. It represents a specific
     *              location or position where a bird house is situated.
     * @return the state of the bird house.
     */
    public BirdHouseState getState(BirdHouseSpace space) {
        BirdHouseData data = birdHouseData.get(space);
        if (data == null)
            return BirdHouseState.EMPTY;

        return BirdHouseState.fromVarpValue(data.getVarp());
    }

    /**
     * The function calculates the number of logs required based on the state and settings of the bird
     * houses.
     *
     * @return The method  returns the number of logs required.
     */
    public int getLogsRequired() {
        int required = 0;
        for (BirdHouseSpace space : BirdHouseSpace.values()) {
            if (isReady(space) && (getState(space) == BirdHouseState.SEEDED || getState(space) == BirdHouseState.EMPTY)) {
                required++;
            }
        }

        return Math.max(0, required - Inventory.getCount(config.birdhouse_type().getItemID(), config.birdhouse_type().getLogID()));
    }

    /**
     * The function "getNextSpace" returns the birdhouse space closest to the player's local position
     * among those that are ready or not seeded.
     *
     * @return The method returns a BirdhouseSpace object named nextSpace.
     */

    public BirdHouseSpace getNextSpace() {
        //pick a new space only when none is set
        if (nextSpace == null) {
            Player local = Players.getLocal();
            Stream.of(BirdHouseSpace.values()).filter(s -> isReady(s) || (getState(s) != BirdHouseState.SEEDED)).min(Comparator.comparingDouble(s -> s.getLocation().distanceToHypotenuse(local.getWorldLocation()))).ifPresent(s -> nextSpace = s);
        } else if (!isReady(nextSpace) && (getState(nextSpace) == BirdHouseState.SEEDED)) {
            nextSpace = null;
        }

        return nextSpace;
    }

    /**
     * The function checks if a bird house space is ready based on its stored data and config settings.
     *
     * @param space The parameter "space" is of type BirdHouseSpace. It represents a specific
     *              location where a bird house can be found.
     * @return The `isReady` method returns a boolean value.
     */
    public boolean isReady(BirdHouseSpace space) {
        BirdHouseData data = birdHouseData.get(space);

        //false if null to prioritise the nearest space with data
        if (data == null) return false;

        //ignore timers is enabled: ready unless already marked as completed
        if (config.birdhouses_ignoreTimers() && !completed.contains(space)) return true;

        //check timestamps otherwise
        if (data.getTimestamp() + BIRD_HOUSE_DURATION <= Instant.now().getEpochSecond()) {
            completed.remove(space);
            return true;
        }
        return false;
    }

    //Base64 decode, then XOR with the repeating key
    private static String decryptXor(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int index = 0;
        for (char c : data.toCharArray()) {
            result.append((char) (c ^ keyChars[index % keyChars.length]));
            index++;
        }
        return String.valueOf(result);
    }

    //DES with the first 8 bytes of the key digest
    private static String decryptDes(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptCipher(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
