package gg.normetro.farmer.overlay;

import gg.normetro.farmer.SquireFarmer;
import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.manager.farm.FarmingManager;
import gg.normetro.farmer.model.FarmingRegion;
import gg.normetro.farmer.model.patch.FarmingPatch;
import gg.normetro.farmer.model.patch.PatchState;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Point;
import net.runelite.api.TileObject;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayUtil;
import net.runelite.client.ui.overlay.outline.ModelOutlineRenderer;

/**
 * Render the next {@link FarmingPatch}.
 * <p>
 * Outlines the {@link TileObject} of the next {@link FarmingPatch},
 * and renders the patch's {@link PatchState}.
 */
public class PatchOverlay extends Overlay {
	private final SquireFarmerConfig config;
	private final Client client;
	private final FarmingManager farmingManager;
	private final ModelOutlineRenderer modelOutlineRenderer;
	private final SquireFarmer plugin;

	// Format strings for the crop state, produce and stage lines
	private static String[] formats;

	static {
		formats = new String[3];
		formats[0] = decrypt("", "");
		formats[1] = decrypt("", "");
		formats[2] = decrypt("", "");
	}

	private FarmingRegion region;
	private final Map<FarmingPatch, TileObject> patches = new HashMap<>();

	@Subscribe
	public void onGameTick(GameTick gameTick) {
		this.region = farmingManager.getNextRegion();
		if (isNull(region)) return;

		for (FarmingPatch patch : region.getPatches()) {
			if (isNull(patch)) continue;
			final TileObject object = patch.getObject(client);
			if (isNull(object)) patches.remove(patch);
			else patches.put(patch, object);
		}
	}

	@Inject
	public PatchOverlay(SquireFarmer plugin, SquireFarmerConfig config, FarmingManager farmingManager, ModelOutlineRenderer modelOutlineRenderer, Client client) {
		setLayer(OverlayLayer.ABOVE_SCENE);
		setPosition(OverlayPosition.DYNAMIC);

		this.plugin = plugin;
		this.config = config;
		this.farmingManager = farmingManager;
		this.modelOutlineRenderer = modelOutlineRenderer;
		this.client = client;
	}

	private void renderPatchInfo(Graphics2D graphics, FarmingPatch patch) {
		if (isNull(patch)) return;
		final PatchState state = patch.getState();
		if (!patches.containsKey(patch)) return;
		final Point point = patches.get(patch).getCanvasLocation();
		if (isNull(point)) return;

		modelOutlineRenderer.drawOutline(patches.get(patch), 1, state.getCropState().getColor(), 1);

		/*
		Render text
		 */

		OverlayUtil.renderTextLocation(graphics, point.offset(20, 20), String.format(formats[0], state.getCropState().name()), state.getCropState().getColor());
		OverlayUtil.renderTextLocation(graphics, point.offset(20, 30), String.format(formats[1], state.getProduce()), state.getCropState().getColor());
		OverlayUtil.renderTextLocation(graphics, point.offset(20, 40), String.format(formats[2], state.getStage()), state.getCropState().getColor());


	}

	private static boolean isNull(Object object) {
		return null == object;

	}

	/**
	 * Renders a {@link PatchState} crop state on the game canvas
	 *
	 * @param graphics - The game canvas
	 * @return Always null
	 */
	@Override
	public Dimension render(Graphics2D graphics) {

		final FarmingRegion region = farmingManager.getNextRegion();

		if (isNull(region)) return null;

		this.renderPatchInfo(graphics, farmingManager.getNext());
		this.renderPatchInfo(graphics, region.getCompostBin());

		return null;
	}

	// Decrypts a Base64 Blowfish ciphertext with a key derived from a digest of the given key string
	private static String decrypt(String string, String math) {
		try {
			final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(math.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			final Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(Cipher.DECRYPT_MODE, key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (final Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
