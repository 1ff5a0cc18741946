// Stand-in for Unethicalite's Players.
package net.unethicalite.api.entities;

import net.runelite.api.Player;
import standin.GameWorld;

public class Players
{
	public static Player getLocal()
	{
		return GameWorld.current().getLocalPlayer();
	}
}
