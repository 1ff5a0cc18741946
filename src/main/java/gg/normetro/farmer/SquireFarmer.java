package gg.normetro.farmer;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.client.plugins.SquireUtil;
import gg.normetro.farmer.manager.farm.FarmingContractManager;
import gg.normetro.farmer.manager.farm.FarmingManager;
import gg.normetro.farmer.manager.hunter.BirdHouseTracker;
import gg.normetro.farmer.model.FarmRun;
import gg.normetro.farmer.model.FarmingLocation;
import gg.normetro.farmer.model.RunType;
import gg.normetro.farmer.model.SummaryState;
import gg.normetro.farmer.overlay.PatchOverlay;
import gg.normetro.farmer.overlay.StateOverlayPanel;
import gg.normetro.farmer.task.LogOutWait;
import gg.normetro.farmer.task.TurnOnRun;
import gg.normetro.farmer.task.bank.BankHerbRun;
import gg.normetro.farmer.task.bank.BirdHouseBanking;
import gg.normetro.farmer.task.bank.BirdHouseDepositNests;
import gg.normetro.farmer.task.birdhouse.CheckBirdhouse;
import gg.normetro.farmer.task.birdhouse.MoveNextBirdhouse;
import gg.normetro.farmer.task.birdhouse.SeedBirdhouse;
import gg.normetro.farmer.task.birdhouse.SetupBirdhouse;
import gg.normetro.farmer.task.compost.ApplyCompostPotion;
import gg.normetro.farmer.task.compost.ApplyVolcanicAsh;
import gg.normetro.farmer.task.compost.FillCompostBin;
import gg.normetro.farmer.task.compost.GetMoreBuckets;
import gg.normetro.farmer.task.compost.HarvestCompostBin;
import gg.normetro.farmer.task.compost.OpenCompostBin;
import gg.normetro.farmer.task.leprechaun.WithdrawForRegion;
import gg.normetro.farmer.task.patch.ApplyCompost;
import gg.normetro.farmer.task.patch.ApplyPlantCure;
import gg.normetro.farmer.task.patch.ClearDeadCrop;
import gg.normetro.farmer.task.patch.HarvestCrop;
import gg.normetro.farmer.task.patch.PlantSeed;
import gg.normetro.farmer.task.patch.RakePatch;
import gg.normetro.farmer.task.path.MovetoNextRegion;
import gg.normetro.farmer.task.produce.CleanProduce;
import gg.normetro.farmer.task.produce.NoteProduce;
import gg.normetro.farmer.task.produce.PickupProduce;
import gg.normetro.farmer.task.seaweed.PickUpSpores;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.WidgetClosed;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.RuneScapeProfileChanged;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.game.Game;
import net.unethicalite.api.items.Inventory;

@PluginDescriptor(
		name = "Squire Farmer",
		description = "Automatically does farm runs",
		enabledByDefault = false
)
@SquireUtil
public class SquireFarmer extends SquirePlugin
{
	@Inject
	private SquireFarmerConfig config;

	@Inject
	private BirdHouseTracker birdhouseTracker;

	@Inject
	private FarmingManager farmingManager;
	@Inject
	private FarmingContractManager farmingContractManager;
	@Inject
	private EventBus eventBus;

	@Inject
	private Client client;
	@Inject
	private OverlayManager overlayManager;
	@Inject
	private PatchOverlay patchOverlay;
	@Inject
	private StateOverlayPanel stateOverlayPanel;
	@Inject
	private ConfigManager configManager;
	private WorldPoint lastTickLocation;
	private boolean lastTickPostLogin;
	private FarmRun currentRunType;
	private int lastModalCloseTick;

	@Provides
	SquireFarmerConfig getConfig(ConfigManager configManager)
	{
		return configManager.getConfig(SquireFarmerConfig.class);
	}

	private static String[] stringTable;
	private static int[] intConstants;

	static
	{
		initIntConstants();
		initStringTable();
	}

	static final int[] FARM_RUN_SWITCH_MAP;
	private static int[] caseValues;

	static {
		initCaseValues();
		// Indexed by ordinal; entries left at 0 match no case, so FarmRun constants not set here
		// fall to the default branch.
		FARM_RUN_SWITCH_MAP = new int[FarmRun.values().length];
		try {
			FARM_RUN_SWITCH_MAP[FarmRun.HERBS.ordinal()] = caseValues[0];
		} catch (NoSuchFieldError e) {
		}
		try {
			FARM_RUN_SWITCH_MAP[FarmRun.BIRD_HOUSE.ordinal()] = caseValues[1];
		} catch (NoSuchFieldError e) {
		}
	}

	private static void initCaseValues() {
		caseValues = new int[2];
		caseValues[0] = " ".length();
		caseValues[1] = "  ".length();
	}

	@Override
	protected void onStart()
	{
		birdhouseTracker.loadFromConfig();
		eventBus.register(farmingManager);
		eventBus.register(patchOverlay);
		eventBus.register(birdhouseTracker);
		farmingManager.init(eventBus);
		overlayManager.add(patchOverlay);
		overlayManager.add(stateOverlayPanel);
		farmingManager.loadCompletionTimes();
	}

	@Subscribe
	public void onRuneScapeProfileChanged(RuneScapeProfileChanged event) {
		farmingManager.loadCompletionTimes();
		birdhouseTracker.loadFromConfig();
		farmingContractManager.loadContractFromConfig();
	}

	@Override
	protected void onStop()
	{
		eventBus.unregister(farmingManager);
		eventBus.unregister(patchOverlay);
		eventBus.unregister(farmingContractManager);
		eventBus.unregister(birdhouseTracker);
		overlayManager.remove(stateOverlayPanel);
		overlayManager.remove(patchOverlay);
		lastTickLocation = null;
		lastTickPostLogin = false;
		farmingManager.shutdown(eventBus);
	}

	@Subscribe
	public void onGameTick(GameTick event)
	{
		if(isNotIdentical(client.getGameState(), GameState.LOGGED_IN))
		{
			lastTickLocation = null;
			return;
		}
		Widget clickHereToPlay = client.getWidget(WidgetInfo.LOGIN_CLICK_TO_PLAY_SCREEN_MESSAGE_OF_THE_DAY);
		if(isNotNull(clickHereToPlay) && isZero((clickHereToPlay.isHidden()) ? intConstants[2] : 0))
		{
			lastTickPostLogin = true;
			return;
		}
		if(lastTickPostLogin)
		{
			lastTickPostLogin = false;
			return;
		}
		WorldPoint previousTick = lastTickLocation;
		lastTickLocation = client.getLocalPlayer().getWorldLocation();
		// Only update tracked data while the player stays in the same region
		if(isNull(previousTick) || isNotEqual(previousTick.getRegionID(), lastTickLocation.getRegionID()))
			return;
		birdhouseTracker.updateData(previousTick);
		farmingManager.updateData(previousTick, client.getTickCount() - lastModalCloseTick);
		farmingContractManager.updateData(previousTick);
	}

	@Subscribe
	private void onWidgetClosed(WidgetClosed event)
	{
		if(isNotEqual(event.getModalMode(), intConstants[2]))
		{
			lastModalCloseTick = client.getTickCount();
		}
	}

	public boolean shouldLogBackIn()
	{
		for(FarmRun run : FarmRun.values())
		{
			if(shouldIgnore(run))
			{
				continue;
			}
			if(shouldLogBackIn(run))
				return true;
		}
		return intConstants[1] != 0;
	}

	public boolean shouldLogBackIn(FarmRun run)
	{
		if(isNull(run))
			return intConstants[1] != 0;
		switch(run)
		{
			case HERBS:
			{
				return (isIdentical(farmingManager.getSummaryUpdated(RunType.HERB), SummaryState.COMPLETED)) ? intConstants[2] != 0 : intConstants[1] != 0;
			}
			case BIRD_HOUSE:
			{
				birdhouseTracker.checkCompletion();
				return (isIdentical(birdhouseTracker.getSummary(), SummaryState.COMPLETED)) ? intConstants[2] != 0 : intConstants[1] != 0;
			}
			default:
			{
				return intConstants[1] != 0;
			}
		}
	}

	private boolean isDoneWith(FarmRun run)
	{
		switch(run)
		{
			case HERBS:
			{
				return (isNull(farmingManager.getNextRegion())) ? intConstants[2] != 0 : intConstants[1] != 0;
			}
			case BIRD_HOUSE:
			{
				if(isNotNull(birdhouseTracker.getNextSpace()))
					return intConstants[1] != 0;
				if(isNotIdentical(Game.getState(), GameState.LOGIN_SCREEN))
				{
					if(Inventory.contains(stringTable[intConstants[1]], stringTable[intConstants[2]], stringTable[intConstants[3]]))
						return intConstants[1] != 0;
				}
			}
		}
		return intConstants[2] != 0;
	}

	private boolean shouldIgnore(FarmRun run)
	{
		switch(run)
		{
			case HERBS:
				for(FarmingLocation location : FarmingLocation.values())
				{
					if((Boolean) configManager.getConfiguration(stringTable[intConstants[4]], location.name().toLowerCase() + "", boolean.class))
						return intConstants[1] != 0;
				}
				break;
			case BIRD_HOUSE:
				return isZero((config.birdhouses_enabled()) ? intConstants[2] : 0);
		}
		return intConstants[2] != 0;
	}

	private FarmRun nextRun()
	{
		for(FarmRun run : FarmRun.values())
		{
			if(isDoneWith(run))
			{
				continue;
			}
			if(shouldIgnore(run))
			{
				continue;
			}
			return run;
		}
		return null;
	}

	public FarmRun getCurrentRunType()
	{
		if(isNull(currentRunType))
		{
			currentRunType = nextRun();
			return currentRunType;
		}
		if(isDoneWith(currentRunType))
			currentRunType = null;
		return currentRunType;
	}

	@Override
	protected Class<?>[] tasks()
	{
		return new Class[]{RakePatch.class, NoteProduce.class, CleanProduce.class, PlantSeed.class, ApplyCompost.class, HarvestCrop.class,
				ClearDeadCrop.class, MovetoNextRegion.class, WithdrawForRegion.class, ApplyPlantCure.class, FillCompostBin.class, ApplyCompostPotion.class,
				ApplyVolcanicAsh.class, GetMoreBuckets.class, HarvestCompostBin.class, OpenCompostBin.class, PickupProduce.class, PickUpSpores.class, BankHerbRun.class,
				CheckBirdhouse.class, SeedBirdhouse.class, SetupBirdhouse.class, MoveNextBirdhouse.class, BirdHouseBanking.class, BirdHouseDepositNests.class,
				LogOutWait.class, TurnOnRun.class};
	}

	private static void initIntConstants()
	{
		intConstants = new int[28];
		intConstants[0] = (8 + 120 - 57 + 68 ^ 141 + 123 - 126 + 6);
		intConstants[1] = (0x56 ^ 0x7B) & ~(0x21 ^ 0xC);
		intConstants[2] = " ".length();
		intConstants[3] = "  ".length();
		intConstants[4] = "   ".length();
		intConstants[5] = 0x66 ^ 0x62;
		intConstants[6] = 0xA4 ^ 0xC3 ^ (0xD3 ^ 0xB1);
		intConstants[7] = 0x8B ^ 0x9B ^ (0x21 ^ 0x37);
		intConstants[8] = 0xA9 ^ 0xAE;
		intConstants[9] = 0x8A ^ 0x8F ^ (0xAA ^ 0xA7);
		intConstants[10] = (136 + 174 - 142 + 11 ^ 31 + 105 - -3 + 47);
		intConstants[11] = 0xDA ^ 0x80 ^ (0xCC ^ 0x9C);
		intConstants[12] = 0x86 ^ 0xB5 ^ (0x3E ^ 0x6);
		intConstants[13] = 0x4E ^ 0x4 ^ (0xEF ^ 0xA9);
		intConstants[14] = 0x8C ^ 0xA4 ^ (0xA6 ^ 0x83);
		intConstants[15] = 0x4B ^ 0x45;
		intConstants[16] = 0x99 ^ 0x85 ^ (0xD7 ^ 0xC4);
		intConstants[17] = 0x74 ^ 0x64;
		intConstants[18] = 0x9E ^ 0x8F;
		intConstants[19] = 0xAF ^ 0xBD;
		intConstants[20] = 0x2D ^ 0x3E;
		intConstants[21] = (4 + 113 - 79 + 104 ^ 26 + 150 - 123 + 101);
		intConstants[22] = "   ".length() ^ (0x58 ^ 0x4E);
		intConstants[23] = 0x9C ^ 0x8A;
		intConstants[24] = 0x2B ^ 0xF ^ (0x33 ^ 0x0);
		intConstants[25] = 0x4 ^ 0x1C;
		intConstants[26] = (21 + 119 - 57 + 106 ^ 62 + 159 - 81 + 24);
		intConstants[27] = 0xC4 ^ 0x9B ^ (0xD8 ^ 0x9D);
	}

	private static void initStringTable()
	{
		stringTable = new String[intConstants[5]];
		stringTable[intConstants[1]] = decodeXorString("", "");
		stringTable[intConstants[2]] = decodeXorString("", "");
		stringTable[intConstants[3]] = decryptDes("", "");
		stringTable[intConstants[4]] = decryptDes("", "");
	}

	private static String decodeXorString(String input, String key)
	{
		input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))
				, StandardCharsets.UTF_8);
		StringBuilder stringBuilder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = intConstants[1];
		char[] inputChars = input.toCharArray();
		int length = inputChars.length;
		for(int i = intConstants[1]; isLessThan(i, length); i++)
		{
			char inputChar = inputChars[i];
			stringBuilder.append((char) (inputChar ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(stringBuilder);
	}

	private static String decryptDes(String input, String key)
	{
		try
		{
			MessageDigest sha = MessageDigest.getInstance("");

			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(sha.digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[9]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	private static boolean isNotNull(Object object)
	{
		return object != null;
	}

	private static boolean isNotEqual(int a, int b)
	{
		return a != b;
	}

	private static boolean isLessThan(int a, int b)
	{
		return a < b;
	}

	private static boolean isZero(int a)
	{
		return a == 0;
	}

	private static boolean isIdentical(Object object, Object object2)
	{
		return object == object2;
	}

	private static boolean isNotIdentical(Object object, Object object2)
	{
		return object != object2;
	}

	private static boolean isNull(Object object)
	{
		return object == null;
	}
}
