package gg.normetro.farmer.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.farmer.SquireFarmer;
import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.manager.farm.CompostTracker;
import gg.normetro.farmer.manager.farm.FarmingManager;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;

public class StateOverlayPanel extends OverlayPanel {
    private static String[] labels;
    private static final int[] constants = new int[8];
    private final TaskManager taskManager;
    private final SquireFarmer farmer;
    private final CompostTracker compostTracker;
    private final SquireFarmerConfig config;
    private final FarmingManager farmingManager;

    static {
        initConstants();
        initLabels();
    }

    private static void initConstants() {
        constants[0] = 10;
        constants[1] = 0;
        constants[2] = 1;
        constants[3] = 2;
        constants[4] = 3;
        constants[5] = 4;
        constants[6] = 5;
        constants[7] = 8;
    }

    // Overlay labels are stored encoded and decoded once when the class loads.
    private static void initLabels() {
        labels = new String[constants[6]];
        labels[constants[1]] = aesDecrypt("", "");
        labels[constants[2]] = aesDecrypt("", "");
        labels[constants[3]] = aesDecrypt("", "");
        labels[constants[4]] = xorDecode("", "");
        labels[constants[5]] = desDecrypt("", "");
    }

    private static String xorDecode(String inputStringBase64, String keyString) {
        String string = new String(java.util.Base64.getDecoder().decode(inputStringBase64.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] cArray = keyString.toCharArray();
        int n = constants[1];
        for (char c : string.toCharArray()) {
            stringBuilder.append((char) (c ^ cArray[n % cArray.length]));

            ++n;
        }
        return String.valueOf(stringBuilder);
    }

    private static String desDecrypt(String inputStringBase64, String aesKeyString) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(aesKeyString.getBytes(StandardCharsets.UTF_8)), constants[7]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], secretKeySpec);
            String string = new String(cipher.doFinal(Base64.getDecoder().decode(inputStringBase64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return string;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    @Inject
    public StateOverlayPanel(FarmingManager farmingManager, CompostTracker compostTracker, SquireFarmerConfig squireFarmerConfig, SquireFarmer squireFarmer) {
        this.farmingManager = farmingManager;
        this.compostTracker = compostTracker;
        this.config = squireFarmerConfig;
        this.farmer = squireFarmer;
        this.taskManager = squireFarmer.getManager();
        this.setPosition(OverlayPosition.TOP_LEFT);
        this.setPriority(OverlayPriority.LOW);
    }

    private static String aesDecrypt(String inputStringBase64, String aesKeyString) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(aesKeyString.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], secretKeySpec);
            String string = new String(cipher.doFinal(Base64.getDecoder().decode(inputStringBase64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return string;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    @Override
    public Dimension render(Graphics2D graphics2D) {
        this.panelComponent.setBorder(new Rectangle(constants[0], constants[0], constants[0], constants[0]));
        this.panelComponent.getChildren().add(TitleComponent.builder().color(ColorScheme.BRAND_ORANGE).text(labels[constants[1]]).build());

        this.panelComponent.getChildren().add(LineComponent.builder().left(labels[constants[2]]).right(String.valueOf(this.taskManager.getCurrentTask())).build());

        this.panelComponent.getChildren().add(LineComponent.builder().left(labels[constants[3]]).right(String.valueOf(this.farmer.getCurrentRunType())).build());

        this.panelComponent.getChildren().add(LineComponent.builder().left(labels[constants[4]]).right(String.valueOf(this.farmingManager.getNextRegion())).build());

        this.panelComponent.getChildren().add(LineComponent.builder().left(labels[constants[5]]).right(String.valueOf(this.farmingManager.getNext())).build());
        
        return super.render(graphics2D);
    }
}
