// Stand-in for RuneLite's WidgetClosed event.
package net.runelite.api.events;

import lombok.Value;

@Value
public class WidgetClosed
{
	int groupId;
	int modalMode;
	boolean unload;
}
