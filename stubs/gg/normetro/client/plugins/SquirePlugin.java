// Replacement for the plug-in maker's task framework: a plug-in made of tasks. Starting it creates one
// task of each class of tasks() through the injector and registers those whose descriptor asks for it
// on the event bus; every game tick then runs the task manager.
package gg.normetro.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.client.plugins.fw.TaskManager;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;

public abstract class SquirePlugin extends Plugin
{
	@Inject
	private Injector injector;
	@Inject
	private EventBus eventBus;

	private final TaskManager manager = new TaskManager();
	private boolean running;

	protected abstract Class<?>[] tasks();

	protected void onStart()
	{
	}

	protected void onStop()
	{
	}

	public TaskManager getManager()
	{
		return manager;
	}

	@Override
	public void startUp()
	{
		for (Class<?> taskClass : tasks())
		{
			Task task = (Task) injector.getInstance(taskClass);
			manager.add(task);
			if (taskClass.getAnnotation(TaskDescriptor.class).register())
			{
				eventBus.register(task);
			}
		}
		running = true;
		onStart();
	}

	@Override
	public void shutDown()
	{
		running = false;
		manager.getTasks().forEach(eventBus::unregister);
		manager.clear();
		onStop();
	}

	/**
	 * Stops the plug-in from inside, as the client's stop would.
	 */
	public void forceStop()
	{
		shutDown();
		eventBus.unregister(this);
	}

	@Subscribe
	private void runTasks(GameTick event)
	{
		if (running)
		{
			manager.tick();
		}
	}
}
