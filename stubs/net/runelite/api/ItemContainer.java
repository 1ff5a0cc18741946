// Stand-in for RuneLite's ItemContainer: the identity of an item container.
package net.runelite.api;

import lombok.Value;

@Value
public class ItemContainer
{
	InventoryID id;
}
