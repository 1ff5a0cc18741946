// Stand-in for RuneLite's Player: the local player of the stand-in game.
package net.runelite.api;

import lombok.Getter;
import lombok.Setter;
import net.runelite.api.coords.WorldPoint;

@Getter
@Setter
public class Player extends Actor
{
	private int animationFrame;
	private boolean moving;
	private boolean idle = true;

	public Player(String name, WorldPoint location)
	{
		super(-1, name, location);
	}
}
