/*
 * Keeps the patch varbits in RuneLite's time tracking config, turns them into growth predictions,
 * and from these and the location profiles picks the region and patch the herb run works next.
 * updateData writes changed varbits and reloads the predictions. getSummaryUpdated summarises them
 * and resets the finished set when every crop is ready. getNextRegion, getNext, getSeed,
 * getRemainingSeeds and getMissingItems walk FarmingLocation order and skip finished regions. The
 * contract patch is folded in through ContractStateSupplier. init and shutdown register and
 * unregister the compost tracker.
 */
package gg.normetro.farmer.manager.farm;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.farmer.SquireFarmer;
import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.manager.patch.ContractStateSupplier;
import gg.normetro.farmer.model.CropState;
import gg.normetro.farmer.model.FarmRun;
import gg.normetro.farmer.model.FarmingLocation;
import gg.normetro.farmer.model.FarmingRegion;
import gg.normetro.farmer.model.FarmingWorld;
import gg.normetro.farmer.model.LocationProfile;
import gg.normetro.farmer.model.ProfilePatch;
import gg.normetro.farmer.model.RunType;
import gg.normetro.farmer.model.SummaryState;
import gg.normetro.farmer.model.leprechaun.FarmEquipment;
import gg.normetro.farmer.model.patch.FarmingPatch;
import gg.normetro.farmer.model.patch.PatchImplementation;
import gg.normetro.farmer.model.patch.PatchPrediction;
import gg.normetro.farmer.model.patch.PatchState;
import gg.normetro.farmer.model.produce.Produce;
import gg.normetro.farmer.model.produce.ProduceSeed;

import java.time.Instant;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.unethicalite.api.items.Inventory;

/**
 * Tracks the farming patches and leads the herb run from region to region and patch to patch.
 */
@Singleton
public class FarmingManager
{
	private final ConfigManager configManager;
	private final Client client;
	private final FarmingWorld world;
	private final SquireFarmer plugin;
	private final SquireFarmerConfig config;
	private final FarmingContractManager contractManager;
	private final CompostTracker compostTracker;
	private final ContractStateSupplier contractSupplier;

	/**
	 * Keyed by patch and RS profile key. loadCompletionTimes rebuilds the whole map and
	 * getSummaryUpdated reads it.
	 */
	private final Map<ProfilePatch, PatchPrediction> predictions = new ConcurrentHashMap<>();
	/**
	 * Regions that getNext found with no work left. getNextRegion skips them until a new completed
	 * summary clears the set.
	 */
	private final Set<FarmingRegion> finished = new HashSet<>();
	/**
	 * The previous summary, kept so getSummaryUpdated can spot the moment the run turns completed.
	 */
	private SummaryState herbSummary = SummaryState.UNKNOWN;

	@Inject
	public FarmingManager(ConfigManager configManager, Client client, FarmingWorld world, SquireFarmer plugin, SquireFarmerConfig config,
			FarmingContractManager contractManager, CompostTracker compostTracker)
	{
		this.configManager = configManager;
		this.client = client;
		this.world = world;
		this.plugin = plugin;
		this.config = config;
		this.contractManager = contractManager;
		this.compostTracker = compostTracker;
		// Built here instead of injected, and handed this manager directly.
		this.contractSupplier = new ContractStateSupplier(contractManager, this, world);
	}

	public void init(EventBus eventBus)
	{
		eventBus.register(compostTracker);
	}

	public void shutdown(EventBus eventBus)
	{
		eventBus.unregister(compostTracker);
	}

	/**
	 * Stores every patch varbit of the regions in bounds at the location that differs from the stored value.
	 *
	 * @return true when one changed
	 */
	public boolean updateData(WorldPoint location, int ticksSinceModalClose)
	{
		boolean changed = false;
		// A region id can map to several regions through their extra ids, so each region is tested
		// against its own bounds.
		for (FarmingRegion region : world.getRegionsForLocation(location.getRegionID()))
		{
			if (!region.isInBounds(location))
			{
				continue;
			}
			for (FarmingPatch patch : region.getPatches())
			{
				String value = String.valueOf(client.getVarbitValue(patch.getVarbit()));
				String stored = configManager.getRSProfileConfiguration(FarmingContractManager.TIME_TRACKING_GROUP, patch.configKey());
				// Stored values look like varbit:epochSeconds. Only the varbit part is compared,
				// so an unchanged varbit keeps the time it was first seen. For example, a stored
				// 12:1000 with varbit 12 is skipped.
				if (stored != null && stored.split(":")[0].equals(value))
				{
					continue;
				}
				configManager.setRSProfileConfiguration(FarmingContractManager.TIME_TRACKING_GROUP, patch.configKey(), value + ":" + Instant.now().getEpochSecond());
				changed = true;
			}
		}
		if (changed)
		{
			// Predictions are rebuilt only when some varbit actually changed.
			loadCompletionTimes();
		}
		return changed;
	}

	public void loadCompletionTimes()
	{
		// Cleared first, so patches whose stored value is gone or unreadable drop out.
		predictions.clear();
		String profile = configManager.getRSProfileKey();
		for (FarmingLocation location : FarmingLocation.values())
		{
			for (FarmingPatch patch : regionOf(location).getPatches())
			{
				PatchPrediction prediction = predict(patch);
				if (prediction != null)
				{
					predictions.put(new ProfilePatch(patch, profile), prediction);
				}
			}
		}
	}

	private PatchPrediction predict(FarmingPatch patch)
	{
		String stored = configManager.getRSProfileConfiguration(FarmingContractManager.TIME_TRACKING_GROUP, patch.configKey());
		String[] parts = stored == null ? new String[0] : stored.split(":");
		// Anything but exactly two parts, including a missing value, gives no prediction.
		if (parts.length != 2)
		{
			return null;
		}
		PatchState state;
		long time;
		try
		{
			state = patch.getImplementation().forVarbitValue(Integer.parseInt(parts[0]));
			time = Long.parseLong(parts[1]);
		}
		catch (NumberFormatException e)
		{
			// A non-numeric varbit or time also gives no prediction, instead of an exception.
			return null;
		}
		// A varbit value the patch implementation does not map gives no prediction either.
		if (state == null)
		{
			return null;
		}
		long done = time;
		if (state.getCropState() == CropState.GROWING && state.getProduce() != Produce.WEEDS)
		{
			// A growing crop, weeds excepted, is done once its remaining stages pass, each lasting
			// tickRate minutes from the stored time. For example, stage 1 of 4 with tick rate 20
			// gives (4 - 1 - 1) * 20 * 60 = 2400 seconds. Every other state counts as done at the
			// stored time.
			done += (long) (state.getStages() - 1 - state.getStage()) * state.getTickRate() * 60;
		}
		return new PatchPrediction(state.getProduce(), state.getCropState(), done, state.getStage(), state.getStages());
	}

	/**
	 * The herb run's summary; becoming completed starts a new run.
	 */
	public SummaryState getSummaryUpdated(RunType type)
	{
		SummaryState summary;
		// Checked in order: no predictions is unknown; all weeds, empty or filling is empty; any
		// crop due after now is in progress; anything else is completed.
		if (predictions.isEmpty())
		{
			summary = SummaryState.UNKNOWN;
		}
		else if (predictions.values().stream().allMatch(p -> p.getProduce() == Produce.WEEDS || p.getCropState() == CropState.EMPTY || p.getCropState() == CropState.FILLING))
		{
			summary = SummaryState.EMPTY;
		}
		else if (predictions.values().stream().anyMatch(p -> p.getDoneEstimate() > Instant.now().getEpochSecond()))
		{
			summary = SummaryState.IN_PROGRESS;
		}
		else
		{
			summary = SummaryState.COMPLETED;
		}
		// Only the change into completed clears finished, so a completed run restarts once rather
		// than on every call.
		if (summary == SummaryState.COMPLETED && herbSummary != SummaryState.COMPLETED)
		{
			finished.clear();
		}
		herbSummary = summary;
		return summary;
	}

	public LocationProfile getProfile(FarmingRegion region)
	{
		return LocationProfile.from(configManager, FarmingLocation.forRegion(region.getRegionID()));
	}

	private FarmingRegion regionOf(FarmingLocation location)
	{
		return world.getRegionsForLocation(location.getRegionID()).stream()
				.filter(region -> region.getRegionID() == location.getRegionID()).findFirst().orElse(null);
	}

	private boolean isContractRegion(FarmingRegion region)
	{
		// Compared by identity, so the supplier must return the same region instance that
		// FarmingWorld holds.
		return contractSupplier.active() && region == contractSupplier.region();
	}

	/**
	 * A region is visited when its profile is enabled or it holds the contract, until it is finished.
	 */
	private boolean isDue(FarmingRegion region)
	{
		return !finished.contains(region) && (getProfile(region).isEnabled() || isContractRegion(region));
	}

	private boolean isWanted(FarmingPatch patch, LocationProfile profile)
	{
		// The contract patch is wanted whatever the profile says.
		if (contractSupplier.active() && patch == contractSupplier.patch())
		{
			return true;
		}
		return profile.supports(patch) && profile.enabled(patch);
	}

	private static boolean needsSeed(PatchState state)
	{
		// Weeds, a plantable state, a ready crop or a dead one all mean the patch will take a new
		// seed.
		return state.getProduce() == Produce.WEEDS || state.canPlant() || state.getCropState() == CropState.HARVESTABLE
				|| state.getCropState() == CropState.DEAD;
	}

	public FarmingRegion getNextRegion()
	{
		// Takes the first due region in FarmingLocation declaration order, so that order is the
		// route of the run.
		return Stream.of(FarmingLocation.values()).map(this::regionOf).filter(this::isDue).findFirst().orElse(null);
	}

	public WorldPoint getNextRegionLocation()
	{
		FarmingRegion region = getNextRegion();
		return region == null ? null : FarmingLocation.forRegion(region.getRegionID()).getLocation();
	}

	public boolean isInRegion(WorldPoint point)
	{
		FarmingRegion region = getNextRegion();
		// The point must lie in the next region's own id, not in one of its extra ids, and inside
		// its bounds.
		return region != null && point.getRegionID() == region.getRegionID() && region.isInBounds(point);
	}

	/**
	 * The next patch of the next region that still needs work; once none is left the region is finished.
	 */
	public FarmingPatch getNext()
	{
		FarmingRegion region = getNextRegion();
		// No patch is offered until the player stands in the next region, so a region is marked
		// finished only on site.
		if (region == null || !isInRegion(client.getLocalPlayer().getWorldLocation()))
		{
			return null;
		}
		LocationProfile profile = getProfile(region);
		for (FarmingPatch patch : region.getPatches())
		{
			PatchState state = patch.getState();
			// A diseased crop counts as work even though it needs no seed.
			if (isWanted(patch, profile) && state != null && (needsSeed(state) || state.getCropState() == CropState.DISEASED))
			{
				return patch;
			}
		}
		// Marking the region finished moves getNextRegion on to the following location from the
		// next call.
		finished.add(region);
		return null;
	}

	/**
	 * The seed for a patch: the contract's on the contract patch, else its profile's.
	 */
	public ProduceSeed getSeed(FarmingPatch patch)
	{
		if (contractSupplier.active() && patch == contractSupplier.patch())
		{
			// The first seed whose produce equals the contract, or null when no seed grows it.
			return Stream.of(ProduceSeed.values()).filter(seed -> seed.getProduce() == contractManager.getContract()).findFirst().orElse(null);
		}
		return getProfile(patch.getRegion()).getSeedsForPatch(patch);
	}

	/**
	 * Seed id to the count the regions still to visit need beyond what the inventory holds.
	 */
	public Map<Integer, Integer> getRemainingSeeds()
	{
		Map<Integer, Integer> remaining = new LinkedHashMap<>();
		for (FarmingLocation location : FarmingLocation.values())
		{
			FarmingRegion region = regionOf(location);
			if (!isDue(region))
			{
				continue;
			}
			LocationProfile profile = getProfile(region);
			for (FarmingPatch patch : region.getPatches())
			{
				ProduceSeed seed = isWanted(patch, profile) ? getSeed(patch) : null;
				if (seed != null)
				{
					// Allotments take three seeds and other patches one, summed per seed id over
					// all due regions. For example, two due allotments with the same seed make 6;
					// holding 4 leaves 2.
					remaining.merge(seed.getSeed(), patch.getImplementation() == PatchImplementation.ALLOTMENT ? 3 : 1, Integer::sum);
				}
			}
		}
		remaining.replaceAll((seed, count) -> count - Inventory.getCount(true, seed));
		// Seed ids the inventory already covers, with a count of zero or less, are dropped from
		// the map.
		remaining.values().removeIf(count -> count <= 0);
		return remaining;
	}

	/**
	 * The tools and compost the next region needs that the inventory lacks.
	 */
	public Map<FarmEquipment, Integer> getMissingItems()
	{
		Map<FarmEquipment, Integer> missing = new LinkedHashMap<>();
		FarmingRegion region = getNextRegion();
		if (region == null)
		{
			return missing;
		}
		for (FarmEquipment tool : List.of(FarmEquipment.RAKE, FarmEquipment.SEED_DIBBER, FarmEquipment.SPADE))
		{
			if (!Inventory.contains(tool.getItemID()))
			{
				missing.put(tool, 1);
			}
		}
		// With a bottomless bucket no compost is counted, only the bucket itself.
		if (config.bottomless())
		{
			if (!Inventory.contains(FarmEquipment.BOTTOMLESS_BUCKET.getItemID()))
			{
				missing.put(FarmEquipment.BOTTOMLESS_BUCKET, 1);
			}
			return missing;
		}
		LocationProfile profile = getProfile(region);
		// One compost for each wanted patch that will take a seed. For example, 3 such patches
		// with 1 compost held leaves 2 missing.
		long toPlant = Stream.of(region.getPatches())
				.filter(patch -> isWanted(patch, profile) && patch.getState() != null && needsSeed(patch.getState())).count();
		int compost = (int) toPlant - Inventory.getCount(config.compostType().getItemID());
		if (compost > 0)
		{
			missing.put(config.compostType().getEquipment(), compost);
		}
		return missing;
	}

	public boolean isHerbRunning()
	{
		return plugin.getCurrentRunType() == FarmRun.HERBS;
	}
}
