/*
 * Drives the whole plug-in through ClientHost and GameWorld: it starts and stops the plug-in,
 * advances game ticks, posts events and reads back the actions sent to the world. The tests cover
 * task and listener registration, the tick on which trackers refresh, reloading on a profile
 * change, spore pickup and turning on run.
 */
package gg.normetro.farmer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.inject.Injector;

import example.ClientHost;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.farmer.manager.farm.CompostTracker;
import gg.normetro.farmer.manager.farm.FarmingContractManager;
import gg.normetro.farmer.manager.farm.FarmingManager;
import gg.normetro.farmer.manager.hunter.BirdHouseTracker;
import gg.normetro.farmer.model.RunType;
import gg.normetro.farmer.model.SummaryState;
import gg.normetro.farmer.model.bird.BirdHouseSpace;
import gg.normetro.farmer.model.produce.Produce;
import gg.normetro.farmer.task.TurnOnRun;

import java.time.Instant;
import java.util.List;

import net.runelite.api.TileItem;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.events.RuneScapeProfileChanged;
import org.junit.jupiter.api.Test;
import standin.GameWorld;

/**
 * The plug-in's jobs, run as the client runs it.
 */
class SquireFarmerTest
{
	/**
	 * The start point 3760, 3800 on plane 0 lies inside region 14651's bounds, as ModelRulesTest
	 * checks.
	 */
	private final GameWorld world = new GameWorld(new WorldPoint(3760, 3800, 0));
	private final ClientHost host = new ClientHost(world);
	private final Injector injector = host.getInjector();

	@Test
	void startCreatesTasksAndRegistersTrackersAndOverlaysAndStopUndoesIt()
	{
		host.start();
		EventBus bus = host.getEventBus();
		// The tasks are copied before stop() so they can still be checked after the manager's list
		// has been emptied.
		List<Task> tasks = List.copyOf(host.getPlugin().getManager().getTasks());
		// Only the first overlay is checked as a bus listener; the second one is counted but not
		// checked for registration.
		List<Object> listeners = List.of(injector.getInstance(FarmingManager.class), injector.getInstance(BirdHouseTracker.class),
				injector.getInstance(CompostTracker.class), host.getOverlayManager().getOverlays().get(0));

		assertEquals(host.getPlugin().tasks().length, tasks.size());
		assertEquals(2, host.getOverlayManager().getOverlays().size());
		// A task must be registered on the bus exactly when its descriptor's register flag is
		// true, and unregistered otherwise.
		tasks.forEach(task -> assertEquals(task.getClass().getAnnotation(TaskDescriptor.class).register(), bus.isRegistered(task), task.toString()));
		listeners.forEach(listener -> assertTrue(bus.isRegistered(listener), listener.toString()));

		host.stop();
		assertTrue(host.getPlugin().getManager().getTasks().isEmpty());
		assertTrue(host.getOverlayManager().getOverlays().isEmpty());
		tasks.forEach(task -> assertFalse(bus.isRegistered(task), task.toString()));
		listeners.forEach(listener -> assertFalse(bus.isRegistered(listener), listener.toString()));
	}

	@Test
	void trackersUpdateWhileThePlayerStaysInARegionAndNotOnTheTickItChanges()
	{
		BirdHouseTracker tracker = injector.getInstance(BirdHouseTracker.class);
		host.start();
		host.tick();
		// The first tick after start runs before the varp is set, so the value 3 is only recorded
		// for MEADOW_NORTH on the next tick.
		world.setVarp(1626, 3);
		host.tick();
		assertEquals(3, tracker.getBirdHouseData().get(BirdHouseSpace.MEADOW_NORTH).getVarp());

		// Moving to 3700, 3830 changes the region: on that tick the old value 3 stays, and 6 is
		// only picked up one tick later.
		world.getLocalPlayer().setWorldLocation(new WorldPoint(3700, 3830, 0));
		world.setVarp(1626, 6);
		host.tick();
		assertEquals(3, tracker.getBirdHouseData().get(BirdHouseSpace.MEADOW_NORTH).getVarp());
		host.tick();
		assertEquals(6, tracker.getBirdHouseData().get(BirdHouseSpace.MEADOW_NORTH).getVarp());
	}

	@Test
	void aProfileChangeReloadsTheStoredPatchesAndContract()
	{
		ConfigManager configManager = host.getConfigManager();
		FarmingManager farmingManager = injector.getInstance(FarmingManager.class);
		FarmingContractManager contractManager = injector.getInstance(FarmingContractManager.class);
		host.start();
		assertEquals(SummaryState.UNKNOWN, farmingManager.getSummaryUpdated(RunType.HERB));

		// The new profile stores contract 257, which is RANARR's item id, and herb varbit 4774 of
		// region 12083 at value 9, which ModelRulesTest decodes as harvestable guam; posting the
		// event alone must reload both.
		configManager.setRSProfileKey("rsprofile.other");
		configManager.setRSProfileConfiguration("timetracking", "contract", "257");
		configManager.setRSProfileConfiguration("timetracking", "12083.4774", "9:" + Instant.now().getEpochSecond());
		host.getEventBus().post(new RuneScapeProfileChanged());

		assertEquals(Produce.RANARR, contractManager.getContract());
		assertEquals(SummaryState.COMPLETED, farmingManager.getSummaryUpdated(RunType.HERB));
	}

	@Test
	void sporesArePickedUpUnderwaterOnly()
	{
		// The player stands on plane 1 at y 10272 with a spore, ProduceSeed.SEAWEED's id 21490,
		// two tiles away, and exactly one interact on it is expected.
		world.getLocalPlayer().setWorldLocation(new WorldPoint(3733, 10272, 1));
		world.getGroundItems().add(new TileItem(21490, "Seaweed spore", new WorldPoint(3735, 10271, 1)));
		host.start();
		List<String> actions = host.tick();
		assertEquals(1, actions.size());
		assertTrue(actions.get(0).startsWith("interact ") && actions.get(0).contains("TileItem 21490"), actions.get(0));

		// Back at the surface start point, a spore one tile away must be ignored and no action
		// sent.
		world.getLocalPlayer().setWorldLocation(new WorldPoint(3760, 3800, 0));
		world.getGroundItems().set(0, new TileItem(21490, "Seaweed spore", new WorldPoint(3761, 3800, 0)));
		assertTrue(host.tick().isEmpty());
	}

	@Test
	void runIsTurnedOnOnceThereIsEnergyForIt()
	{
		host.start();
		Task turnOnRun = host.getPlugin().getManager().getTasks().stream().filter(TurnOnRun.class::isInstance).findFirst().orElseThrow();
		// TurnOnRun is run directly without a tick, so 8 energy must send nothing while 40 sends
		// only the toggle.
		world.setRunEnergy(8);
		turnOnRun.run();
		assertTrue(world.takeActions().isEmpty());

		world.setRunEnergy(40);
		turnOnRun.run();
		assertEquals(List.of("toggle run"), world.takeActions());
	}
}
