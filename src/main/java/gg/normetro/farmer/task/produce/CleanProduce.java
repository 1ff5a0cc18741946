package gg.normetro.farmer.task.produce;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.manager.farm.FarmingManager;
import gg.normetro.farmer.task.FarmingTask;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;

@TaskDescriptor(name = "Cleaning produce", priority = 21)
public class CleanProduce extends FarmingTask {

  private static String[] stringConstants;

  static {
    stringConstants = new String[2];
    stringConstants[0] = decrypt("", "");
    stringConstants[1] = decrypt("", "");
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

  @Inject
  public CleanProduce(FarmingManager farmingManager, SquireFarmerConfig config, Client client) {
    super(farmingManager, config, client);
  }

  @Override
  public boolean run() {
    if (config.grimy()) {
      return false;
    }

    if (Players.getLocal().isAnimating()) {
      sleep(2);
      return false;
    }

    boolean interacted = false;
    for (Item item : Inventory.getAll(candidate -> {
      final String action = stringConstants[1];
      return candidate.hasAction(itemAction -> action.equals(itemAction));
    })) {
      item.interact(stringConstants[0]);
      interacted = true;
    }
    return interacted;
  }

}
