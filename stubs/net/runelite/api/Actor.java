// Stand-in for RuneLite's Actor: a player or NPC.
package net.runelite.api;

import lombok.Getter;
import lombok.Setter;
import net.runelite.api.coords.WorldPoint;
import standin.Entity;

@Getter
@Setter
public abstract class Actor extends Entity
{
	private int animation = -1;

	protected Actor(int id, String name, WorldPoint location, String... actions)
	{
		super(id, name, location, actions);
	}

	public boolean isAnimating()
	{
		return animation != -1;
	}
}
