// Stand-in for RuneLite's InventoryID.
package net.runelite.api;

public enum InventoryID
{
	INVENTORY
}
