package example;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.farmer.SquireFarmer;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import lombok.Getter;
import net.runelite.api.Client;
import net.runelite.api.events.ClientTick;
import net.runelite.api.events.GameTick;
import net.runelite.client.Notifier;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.game.ItemManager;
import net.runelite.client.ui.overlay.OverlayManager;
import standin.GameWorld;

/**
 * The client's part: host bindings, the plug-in made and injected as RuneLite makes it, started,
 * registered on the event bus and driven tick by tick over any stand-in world.
 */
@Getter
public class ClientHost
{
	private final GameWorld world;
	private final ConfigManager configManager = new ConfigManager();
	private final List<Throwable> errors = new CopyOnWriteArrayList<>();
	private final EventBus eventBus = new EventBus(errors::add);
	private final Notifier notifier = new Notifier();
	private final OverlayManager overlayManager;
	private final SquireFarmer plugin = new SquireFarmer();
	private final Injector injector;

	public ClientHost(GameWorld world)
	{
		this.world = world;
		ExecutorService executor = Executors.newSingleThreadExecutor(runnable ->
		{
			Thread thread = new Thread(runnable);
			thread.setDaemon(true);
			return thread;
		});
		Injector host = Guice.createInjector(binder ->
		{
			binder.bind(Client.class).toInstance(world);
			binder.bind(ConfigManager.class).toInstance(configManager);
			binder.bind(EventBus.class).toInstance(eventBus);
			binder.bind(Notifier.class).toInstance(notifier);
			binder.bind(ItemManager.class).toInstance(new ItemManager());
			binder.bind(ExecutorService.class).toInstance(executor);
		});
		overlayManager = host.getInstance(OverlayManager.class);
		// The instance binding injects the plug-in's members; installing it binds its @Provides methods
		this.injector = host.createChildInjector(binder ->
		{
			binder.bind(SquireFarmer.class).toInstance(plugin);
			binder.install(plugin);
		});
	}

	public void start()
	{
		plugin.startUp();
		eventBus.register(plugin);
	}

	public void stop()
	{
		eventBus.unregister(plugin);
		plugin.shutDown();
	}

	/**
	 * One game tick.
	 *
	 * @return the actions the plug-in took in the game during it
	 */
	public List<String> tick()
	{
		eventBus.post(new GameTick());
		eventBus.post(new ClientTick());
		world.setTickCount(world.getTickCount() + 1);
		return world.takeActions();
	}

	public void renderOverlays(File png) throws IOException
	{
		png.getAbsoluteFile().getParentFile().mkdirs();
		ImageIO.write(overlayManager.render(765, 503, errors::add), "png", png);
	}
}
