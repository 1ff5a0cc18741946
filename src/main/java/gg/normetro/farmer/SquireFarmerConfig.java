/*
 * Declares the user settings of the squirefarmer config group, each with the default RuneLite
 * falls back to when the user has set nothing. They cover bird house runs and which house to
 * build, logging out between runs, compost, potions and ash, the produce for compost bins, keeping
 * herbs grimy, and picking up seaweed spores. FarmingManager reads bottomless() and compostType()
 * when it works out which items are missing.
 */
package gg.normetro.farmer;

import gg.normetro.farmer.model.bird.BirdHouse;
import gg.normetro.farmer.model.compost.CompostProduce;
import gg.normetro.farmer.model.compost.CompostType;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

/**
 * Stored under the squirefarmer group, so every key below is saved as squirefarmer.<keyName>.
 */
@ConfigGroup("squirefarmer")
public interface SquireFarmerConfig extends Config
{
	@ConfigItem(keyName = "birdhouses_enabled", name = "Bird houses", description = "Do bird house runs")
	default boolean birdhouses_enabled()
	{
		return true;
	}

	@ConfigItem(keyName = "birdhouses_ignoreTimers", name = "Ignore bird house timers", description = "Empty bird houses without waiting for them to fill")
	default boolean birdhouses_ignoreTimers()
	{
		return false;
	}

	@ConfigItem(keyName = "birdhouse_type", name = "Bird house type", description = "The bird house to build")
	default BirdHouse birdhouse_type()
	{
		return BirdHouse.OAK;
	}

	@ConfigItem(keyName = "log", name = "Log out between runs", description = "Log out while no run is due")
	default boolean log()
	{
		return false;
	}

	@ConfigItem(keyName = "applyCompostPotion", name = "Compost potion", description = "Apply a compost potion to a full compost bin")
	default boolean applyCompostPotion()
	{
		return false;
	}

	@ConfigItem(keyName = "applyVolcanicAsh", name = "Volcanic ash", description = "Turn supercompost into ultracompost with volcanic ash")
	default boolean applyVolcanicAsh()
	{
		return false;
	}

	@ConfigItem(keyName = "compostProduce", name = "Compost produce", description = "The produce to fill compost bins with")
	default CompostProduce compostProduce()
	{
		return CompostProduce.WATERMELON;
	}

	/**
	 * The item id of this compost is counted against the patches still to plant to find how much
	 * compost is missing.
	 */
	@ConfigItem(keyName = "compostType", name = "Compost", description = "The compost to use on patches")
	default CompostType compostType()
	{
		return CompostType.SUPERCOMPOST;
	}

	/**
	 * When true, FarmingManager.getMissingItems asks only for the bucket itself and counts no
	 * compost at all.
	 */
	@ConfigItem(keyName = "bottomless", name = "Bottomless bucket", description = "Use a bottomless compost bucket")
	default boolean bottomless()
	{
		return false;
	}

	@ConfigItem(keyName = "grimy", name = "Keep herbs grimy", description = "Do not clean harvested herbs")
	default boolean grimy()
	{
		return false;
	}

	/**
	 * On by default, unlike most of the other toggles here.
	 */
	@ConfigItem(keyName = "fossil_island_underwaterSpores", name = "Pick up seaweed spores", description = "Pick up seaweed spores underwater")
	default boolean fossil_island_underwaterSpores()
	{
		return true;
	}
}
