package gg.normetro.farmer.manager.farm;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.farmer.model.FarmingWorld;
import gg.normetro.farmer.model.produce.Produce;

import java.util.stream.Stream;

import lombok.Getter;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.config.ConfigManager;

/**
 * The farming contract, as RuneLite's time tracking keeps it: the produce's item id under the RS profile.
 */
@Singleton
public class FarmingContractManager
{
	static final String TIME_TRACKING_GROUP = "timetracking";
	private static final String CONTRACT_KEY = "contract";

	private final ConfigManager configManager;
	private final FarmingWorld world;

	@Getter
	private Produce contract;

	@Inject
	public FarmingContractManager(ConfigManager configManager, FarmingWorld world)
	{
		this.configManager = configManager;
		this.world = world;
	}

	public void loadContractFromConfig()
	{
		String itemId = configManager.getRSProfileConfiguration(TIME_TRACKING_GROUP, CONTRACT_KEY);
		contract = Stream.of(Produce.values())
				.filter(produce -> String.valueOf(produce.getItemID()).equals(itemId))
				.findFirst().orElse(null);
	}

	public boolean hasContract()
	{
		return contract != null;
	}

	/**
	 * Reloads the contract while the player is in the Farming Guild.
	 *
	 * @return true when the contract changed
	 */
	public boolean updateData(WorldPoint location)
	{
		if (!world.getRegionsForLocation(location.getRegionID()).contains(world.getFarmingGuildRegion()))
		{
			return false;
		}
		Produce before = contract;
		loadContractFromConfig();
		return before != contract;
	}
}
