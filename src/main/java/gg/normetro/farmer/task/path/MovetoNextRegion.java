package gg.normetro.farmer.task.path;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.manager.farm.FarmingManager;
import gg.normetro.farmer.model.leprechaun.FarmEquipment;
import gg.normetro.farmer.task.FarmingTask;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Client;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDescriptor(name = "Moving to next region", priority = 25, blocking = true)
public class MovetoNextRegion extends FarmingTask {

  @Inject
  public MovetoNextRegion(FarmingManager farmingManager,
      SquireFarmerConfig config,
      Client client) {
    super(farmingManager, config, client);

  }

  @Override
  public boolean run() {
    final var player = Players.getLocal();
    if (player == null) {
      return false;
    }

    final var nextRegion = farmingManager.getNextRegionLocation();
    final var location = player.getWorldLocation();
    if (nextRegion != null && !farmingManager.isInRegion(location)) {
      // When walking is not possible, use an inventory item instead
      if (!Movement.shouldWalk()) {
        var item = Inventory.getFirst(FarmEquipment.EMPTY_BUCKET.getItemID());
        if (item != null)
          item.interact(stringConstants[0]);

        return true;
      }

      Movement.walkTo(nextRegion);
      return true;
    }

    return false;
  }

  private static String[] stringConstants;

  static {
    stringConstants = new String[1];
    stringConstants[0] = decrypt("", "");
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
