package gg.normetro.farmer.task.produce;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.manager.farm.FarmingManager;
import gg.normetro.farmer.model.produce.Produce;
import gg.normetro.farmer.task.FarmingTask;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Inventory;

@TaskDescriptor(name = "Picking up produce", priority = 6, blocking = true)
public class PickupProduce extends FarmingTask {

  private static String[] stringConstants;

  static {
    stringConstants = new String[1];
    stringConstants[0] = decrypt("", "");
  }

  /**
   * Decrypts a Base64 Blowfish string with a key derived from the digest of the given key.
   */
  private static String decrypt(final String encoded, final String key) {
    try {
      final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
          .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
      final Cipher cipher = Cipher.getInstance("Blowfish");
      cipher.init(Cipher.DECRYPT_MODE, keySpec);
      return new String(cipher.doFinal(Base64.getDecoder()
          .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  @Inject
  public PickupProduce(FarmingManager farmingManager, SquireFarmerConfig config, Client client) {
    super(farmingManager, config, client);
  }

  @Override
  public boolean run() {
    if (Inventory.isFull()) {
      return false;
    }

    List<TileItem> items = TileItems.getAll(Produce.LIMPWURT.getItemID());
    if (items.isEmpty()) {
      return false;
    }

    items.get(0).interact(stringConstants[0]);
    return true;
  }
}
