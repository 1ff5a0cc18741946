package gg.normetro.farmer.task.produce;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.manager.farm.FarmingManager;
import gg.normetro.farmer.manager.farm.LeprechaunManager;
import gg.normetro.farmer.model.leprechaun.Leprechaun;
import gg.normetro.farmer.task.FarmingTask;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.items.Inventory;

@TaskDescriptor(name = "Noting produce", priority = 20, blocking = true)
public class NoteProduce extends FarmingTask {

  private static String[] stringConstants;

  static {
    stringConstants = new String[1];
    stringConstants[0] = decrypt("", "");
  }

  private boolean noting;
  private final LeprechaunManager leprechaunManager;

  @Inject
  public NoteProduce(FarmingManager farmingManager,
                     SquireFarmerConfig config,
                     Client client,
                     LeprechaunManager leprechaunManager) {
    super(farmingManager, config, client);
    this.leprechaunManager = leprechaunManager;
  }

  @Override
  public boolean run() {

    WorldPoint nextRegionLocation = farmingManager.getNextRegionLocation();

    boolean containsGrimy = config.grimy() && Inventory.contains(item ->
        !item.isNoted() && item.getName().contains(stringConstants[0]));

    if (Inventory.contains(item -> Leprechaun.NOTABLE_PRODUCE.contains(item.getId())) && !containsGrimy) {
      // Note when the inventory is full or the next region is not loaded
      if (Inventory.isFull() || nextRegionLocation == null || !nextRegionLocation.isInScene(client)) {
        noting = true;
      }
    } else {
      noting = false;
    }

    if (!leprechaunManager.isNearby()) {
      return false;
    }

    return noting && leprechaunManager.noteAll(config);
  }

  /**
   * Base64-decodes the given text and XORs it with the key.
   */
  private static String decrypt(final String encoded, final String key) {
    final String decoded = new String(Base64.getDecoder()
        .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    final StringBuilder builder = new StringBuilder();
    final char[] keyChars = key.toCharArray();
    int keyIndex = 0;
    for (final char c : decoded.toCharArray()) {
      builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
      keyIndex++;
    }
    return String.valueOf(builder);
  }

}
