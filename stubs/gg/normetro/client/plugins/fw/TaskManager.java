// Replacement for the plug-in maker's task framework: runs a plug-in's tasks, highest priority first.
package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lombok.Getter;

public class TaskManager
{
	@Getter
	private final List<Task> tasks = new ArrayList<>();
	@Getter
	private Task currentTask;

	public void add(Task task)
	{
		tasks.add(task);
		tasks.sort(Comparator.comparingInt((Task t) -> t.descriptor().priority()).reversed());
	}

	public void clear()
	{
		tasks.clear();
		currentTask = null;
	}

	/**
	 * One game tick: sleeping tasks are skipped, the others run in order, and a blocking task that
	 * acted ends the tick.
	 */
	public void tick()
	{
		for (Task task : List.copyOf(tasks))
		{
			task.tick();
		}
		for (Task task : List.copyOf(tasks))
		{
			if (task.sleeping() || !task.run())
			{
				continue;
			}
			currentTask = task;
			if (task.descriptor().blocking())
			{
				return;
			}
		}
	}
}
