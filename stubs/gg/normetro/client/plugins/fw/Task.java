// Replacement for the plug-in maker's task framework: one step of a plug-in, run on each game tick.
package gg.normetro.client.plugins.fw;

public abstract class Task
{
	private int sleepTicks;

	/**
	 * @return true when the task acted this tick
	 */
	public abstract boolean run();

	public boolean sleeping()
	{
		return sleepTicks > 0;
	}

	public void sleep(int ticks)
	{
		sleepTicks = ticks;
	}

	void tick()
	{
		if (sleepTicks > 0)
		{
			sleepTicks--;
		}
	}

	TaskDescriptor descriptor()
	{
		return getClass().getAnnotation(TaskDescriptor.class);
	}

	@Override
	public String toString()
	{
		return descriptor().name();
	}
}
