// Stand-in for RuneLite's Notifier: records notification messages instead of showing them.
package net.runelite.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Notifier
{
	private final List<String> notifications = Collections.synchronizedList(new ArrayList<>());

	public void notify(String message)
	{
		notifications.add(message);
	}

	// Stand-in only: the messages received so far.
	public List<String> getNotifications()
	{
		synchronized (notifications)
		{
			return new ArrayList<>(notifications);
		}
	}
}
