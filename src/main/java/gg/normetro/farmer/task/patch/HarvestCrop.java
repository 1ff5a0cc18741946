package gg.normetro.farmer.task.patch;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.manager.farm.FarmingManager;
import gg.normetro.farmer.model.CropState;
import gg.normetro.farmer.model.leprechaun.FarmEquipment;
import gg.normetro.farmer.model.patch.FarmingPatch;
import gg.normetro.farmer.model.patch.PatchAnimation;
import gg.normetro.farmer.model.patch.PatchImplementation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ClientTick;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.ItemContainerChanged;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.commons.Rand;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDescriptor(name = "Harvesting crops", priority = 5, blocking = true, register = true)
public class HarvestCrop extends CropTask
{

	private int countTickLength = 1;
	private boolean fastFarming;

	private int lastHarvestStartTick = 0;
	private int lastHarvestEndTick = Integer.MAX_VALUE;

	private int lastCountTick;
	private int lastAnimation = -1;
	private final Client client;

	private Player local;
	private boolean harvesting;

	private final ExecutorService executorService;
	private boolean thisTickCount;
	private int lastCount;

	private FarmingPatch lastPatch;
	private Future<?> clicking;

	private static int[] intConstants;

	private static String[] stringConstants;

	static {
		initIntConstants();
		initStringConstants();
	}

	@Inject
	public HarvestCrop(FarmingManager farmingManager, SquireFarmerConfig config, Client client, ExecutorService executorService)
	{
		super(farmingManager, config, client, patch -> patch.getCropState() == CropState.HARVESTABLE);
		this.client = client;
		this.executorService = executorService;
	}

	@Override
	public boolean handle(FarmingPatch patch)
	{
		TileObject object = patch.getObject(client);

		if (!Inventory.isFull() && object != null && object.hasAction(FarmingPatch.HARVEST_PREDICATE))
		{
			this.local = Players.getLocal();
			if (local.getAnimation() != -1 && patch.getImplementation() != PatchImplementation.HERB)
			{
				return false;
			}

			Item secateurs = Inventory.getFirst(7409);
			if (secateurs != null)
			{
				secateurs.interact(stringConstants[0]);
				return true;
			}

			Item bucket = Inventory.getFirst(FarmEquipment.EMPTY_BUCKET.getItemID());
			if (bucket != null)
			{
				bucket.interact(stringConstants[1]);
			}

			if (object.distanceTo(local) <= 3)
			{
				var implementation = patch.getImplementation();

				if (fastFarming && client.getTickCount() - lastHarvestStartTick <= 4)
				{
					return false;
				}

				TileObject current = patch.getObject(client);
				if (current == null || (clicking != null && !clicking.isDone()))
				{
					return false;
				}

				clicking = executorService.submit(() -> {
					var clicks = 1;

					if (implementation == PatchImplementation.ALLOTMENT || implementation == PatchImplementation.HERB)
					{
						clicks = Rand.nextInt(5, 7);
					}

					int click = 0;
					// keep clicking while the player is still moving
					do
					{
						current.interact(0);
						Time.sleep(Rand.nextInt(300, 600));
					}
					while (Players.getLocal().isMoving());

					while (click < clicks)
					{
						current.interact(0);
						Time.sleep(Rand.nextInt(300, 600));
						click++;
					}
				});

				countTickLength = implementation == PatchImplementation.ALLOTMENT ? 1 : 3;
				sleep(6);
				fastFarming = true;
				return true;
			}

			lastPatch = patch;
			return onPatch(patch, target -> target.interact(FarmingPatch.HARVEST_PREDICATE));
		}

		return false;
	}

	@Override
	public boolean invalidate()
	{
		return !Movement.shouldWalk();
	}

	@Subscribe
	public void onAnimationChanged(AnimationChanged event)
	{
		if (event.getActor() != Players.getLocal())
		{
			return;
		}

		int animation = event.getActor().getAnimation();
		if (animation == -1 && PatchAnimation.forAnimation(lastAnimation) != null)
		{
			lastHarvestEndTick = client.getTickCount();
		}
		else if (PatchAnimation.forAnimation(animation) != null)
		{
			// we're animating on a patch
			lastHarvestStartTick = client.getTickCount();
		}

		lastAnimation = animation;
	}

	@Subscribe
	public void onItemContainerChanged(ItemContainerChanged event)
	{
		if (event.getItemContainer() != client.getItemContainer(InventoryID.INVENTORY))
		{
			return;
		}

		int now = client.getTickCount();

		// if we're still tracking ticks just continue tracking
		if (now - lastCountTick == 1 && now - lastHarvestStartTick <= 4)
		{
			fastFarming = true;
		}
		else if (now - lastCountTick > countTickLength)
		{
			// reset if we've been waiting too long for a harvest event
			fastFarming = false;
		}

		lastCountTick = now;
	}

	@Subscribe
	public void onGameStateChanged(GameStateChanged event)
	{
		fastFarming = false;
	}

	@Subscribe
	public void onClientTick(ClientTick event)
	{
		if (local == null)
		{
			return;
		}

		PatchAnimation animation = PatchAnimation.forAnimation(lastAnimation);
		if (animation != PatchAnimation.HERB)
		{
			return;
		}

		if (local.getAnimationFrame() == 1)
		{
			int now = client.getTickCount();
			if (now - lastHarvestStartTick <= 3 && !fastFarming)
			{
				fastFarming = true;
				return;
			}

			lastHarvestStartTick = now;
		}
	}

	private boolean isFastFarming(Player local, FarmingPatch patch)
	{
		return switch (patch.getImplementation())
		{
			case HERB -> local.isAnimating();
			case ALLOTMENT -> local.isIdle();
			default -> true;
		};
	}

	private static String decryptBlowfish(final String s, final String s2) {
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			final Cipher instance = Cipher.getInstance("Blowfish");
			instance.init(2, secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static void initStringConstants() {
		stringConstants = new String[intConstants[13]];
		stringConstants[intConstants[1]] = decryptBlowfish("aoP3xtQ9Q5M=", "YFkkB");
		stringConstants[intConstants[3]] = decryptDes("0IfWdBEPlW0=", "snVdL");
	}

	private static void initIntConstants() {
		intConstants = new int[15];
		intConstants[0] = -1;
		intConstants[1] = ((0x1A ^ 0x7) & ~(0x3B ^ 0x26));
		intConstants[2] = (~0 & 0x7FFFFFFF);
		intConstants[3] = 1;
		intConstants[4] = (~0x202 & 0x1EF3);
		intConstants[5] = (-(~0x304 & 0x4B4F) & (~0x3010 & 0x7FDF));
		intConstants[6] = 3;
		intConstants[7] = 0x59 ^ 0x5D;
		intConstants[8] = 0xC0 ^ 0xC6;
		intConstants[9] = 0xD1 ^ 0xB8 ^ (0x1A ^ 0x76);
		intConstants[10] = 0x29 ^ 0x13 ^ (0x34 ^ 9);
		intConstants[11] = (-(~0x914 & 0x7F96) & (~0 & 0x77AD));
		intConstants[12] = (-(~0x6018 & 0x7D1E) & (~0x2080 & 0x3FDD));
		intConstants[13] = 2;
		intConstants[14] = 0x6A ^ 0x58 ^ (0xA0 ^ 0x9A);
	}

	private static String decryptDes(final String s, final String s2) {
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), intConstants[14]), "DES");
			final Cipher instance = Cipher.getInstance("DES");
			instance.init(2, secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
}
