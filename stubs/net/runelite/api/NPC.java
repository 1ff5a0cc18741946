// Stand-in for RuneLite's NPC (with Unethicalite's interactions).
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class NPC extends Actor
{
	public NPC(int id, String name, WorldPoint location, String... actions)
	{
		super(id, name, location, actions);
	}
}
