/*
 * Tests the farming, contract and leprechaun managers as the injector wires them together. The
 * tests set GameWorld varbits, RuneScape-profile config and widgets, then read back stored values
 * and sent actions. Stored growth uses keys of region id and varbit id joined by a dot, with
 * values of the varbit value, a colon and an epoch second.
 */
package gg.normetro.farmer.manager.farm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.inject.Injector;

import example.ClientHost;
import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.manager.patch.ContractStateSupplier;
import gg.normetro.farmer.model.RunType;
import gg.normetro.farmer.model.SummaryState;
import gg.normetro.farmer.model.leprechaun.FarmEquipment;
import gg.normetro.farmer.model.produce.Produce;

import java.time.Instant;
import java.util.List;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.runelite.client.config.ConfigManager;
import org.junit.jupiter.api.Test;
import standin.GameWorld;

/**
 * The farming, contract and leprechaun managers as the plug-in's injector joins them.
 */
class FarmManagersTest
{
	private static final String TIME_TRACKING = "timetracking";
	private static final WorldPoint FALADOR = new WorldPoint(3058, 3310, 0);
	private static final WorldPoint FARMING_GUILD = new WorldPoint(1238, 3728, 0);

	private final GameWorld world = new GameWorld(FALADOR);
	private final ClientHost host = new ClientHost(world);
	private final Injector injector = host.getInjector();
	private final ConfigManager configManager = host.getConfigManager();
	private final FarmingManager farmingManager = injector.getInstance(FarmingManager.class);
	private final FarmingContractManager contractManager = injector.getInstance(FarmingContractManager.class);

	/**
	 * Reads the key from the timetracking group of the current RuneScape profile.
	 */
	private String stored(String key)
	{
		return configManager.getRSProfileConfiguration(TIME_TRACKING, key);
	}

	@Test
	void updateDataStoresChangedVarbitsOfTheRegionsInBounds()
	{
		// updateData returns true only when it stores something new, so repeating the call with
		// the same value returns false.
		world.setVarbit(4774, 9);
		assertTrue(farmingManager.updateData(FALADOR, 0));
		assertTrue(stored("12083.4774").startsWith("9:"));
		assertFalse(farmingManager.updateData(FALADOR, 0));

		// South of y 3272 the region's id is Falador's, but only Port Sarim is in bounds
		world.setVarbit(4774, 10);
		// The new value 10 must not reach Falador's key, and Port Sarim's varbit 4771, which was
		// never set, is stored as 0.
		assertTrue(farmingManager.updateData(new WorldPoint(3058, 3266, 0), 0));
		assertTrue(stored("12083.4774").startsWith("9:"));
		assertTrue(stored("12082.4771").startsWith("0:"));
	}

	@Test
	void theHerbSummaryFollowsTheStoredGrowth()
	{
		long now = Instant.now().getEpochSecond();
		// Value 3 gives EMPTY and 5 gives IN_PROGRESS, matching ModelRulesTest, where herb 3 is
		// plantable and herb 5 is guam growing at stage 1.
		configManager.setRSProfileConfiguration(TIME_TRACKING, "12083.4774", "3:" + now);
		farmingManager.loadCompletionTimes();
		assertEquals(SummaryState.EMPTY, farmingManager.getSummaryUpdated(RunType.HERB));

		configManager.setRSProfileConfiguration(TIME_TRACKING, "12083.4774", "5:" + now);
		farmingManager.loadCompletionTimes();
		assertEquals(SummaryState.IN_PROGRESS, farmingManager.getSummaryUpdated(RunType.HERB));

		// Guam at stage 1 of 5 needs three more stages of 20 minutes
		configManager.setRSProfileConfiguration(TIME_TRACKING, "12083.4774", "5:" + (now - 3 * 20 * 60));
		// 3 × 20 × 60 is 3600 seconds, so the stored time lies far enough back that all three
		// remaining stages have elapsed by now.
		farmingManager.loadCompletionTimes();
		assertEquals(SummaryState.COMPLETED, farmingManager.getSummaryUpdated(RunType.HERB));
	}

	@Test
	void theContractIsReloadedInTheFarmingGuildOnly()
	{
		// 1965 is CABBAGE's item id in Produce.
		configManager.setRSProfileConfiguration(TIME_TRACKING, "contract", "1965");
		// Outside the guild the stored contract is not loaded; inside the guild updateData loads
		// it and returns true, and a second call with nothing changed returns false.
		assertFalse(contractManager.updateData(FALADOR));
		assertNull(contractManager.getContract());
		assertTrue(contractManager.updateData(FARMING_GUILD));
		assertEquals(Produce.CABBAGE, contractManager.getContract());
		assertFalse(contractManager.updateData(FARMING_GUILD));
	}

	@Test
	void anAllotmentContractTakesTheGuildAllotmentThatIsWeedyOrGrowsIt()
	{
		// loadContractFromConfig loads the contract without the location check that updateData
		// applies.
		configManager.setRSProfileConfiguration(TIME_TRACKING, "contract", "1965");
		contractManager.loadContractFromConfig();
		ContractStateSupplier supplier = injector.getInstance(ContractStateSupplier.class);
		// With 4773 at 0 and 4774 at 20 the supplier picks the South allotment, and setting 4774
		// to 6 switches it to North.
		world.setVarbit(4773, 0);
		world.setVarbit(4774, 20);
		assertEquals("South", supplier.patch().getName());
		world.setVarbit(4774, 6);
		assertEquals("North", supplier.patch().getName());
	}

	@Test
	void theLeprechaunStoreIsWorkedThroughItsWidgetsAndOnlyProduceIsNoted()
	{
		LeprechaunManager leprechaun = injector.getInstance(LeprechaunManager.class);
		// The leprechaun stands two tiles east of the Falador start point.
		world.getNpcs().add(new NPC(0, "Tool Leprechaun", new WorldPoint(3060, 3310, 0)));
		for (FarmEquipment equipment : List.of(FarmEquipment.RAKE, FarmEquipment.COMPOST, FarmEquipment.SUPER_COMPOST))
		{
			world.getWidgets().add(new Widget(125, equipment.getStoreChild(), false));
			world.getWidgets().add(new Widget(126, equipment.getInventoryChild(), false));
		}
		// Amount 1 maps to Remove-1, Integer.MAX_VALUE to Remove-All and 5 to Store-5, each sent
		// on that equipment's own child widget.
		leprechaun.withdraw(FarmEquipment.RAKE, 1);
		leprechaun.withdraw(FarmEquipment.COMPOST, Integer.MAX_VALUE);
		leprechaun.store(FarmEquipment.SUPER_COMPOST, 5);
		assertEquals(List.of("interact Remove-1 on widget 125:8", "interact Remove-All on widget 125:17", "interact Store-5 on widget 126:11"),
				world.takeActions());

		// Compost is not notable and this guam is already noted, so noteAll finds nothing to note
		// and returns false.
		world.getInventory().add(new Item(6032, "Compost", 1, false));
		world.getInventory().add(new Item(250, "Guam leaf", 5, true));
		assertFalse(leprechaun.noteAll(injector.getInstance(SquireFarmerConfig.class)));
		// The unnoted guam leaf 249 is used on the leprechaun, and noteAll reports true.
		world.getInventory().add(new Item(249, "Guam leaf", 1, false));
		assertTrue(leprechaun.noteAll(injector.getInstance(SquireFarmerConfig.class)));
		assertEquals(List.of("use item 249 Guam leaf x1 on NPC 0 Tool Leprechaun at 3060, 3310, 0"), world.takeActions());
	}
}
