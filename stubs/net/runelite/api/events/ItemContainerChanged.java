// Stand-in for RuneLite's ItemContainerChanged event.
package net.runelite.api.events;

import lombok.Value;
import net.runelite.api.ItemContainer;

@Value
public class ItemContainerChanged
{
	ItemContainer itemContainer;
}
