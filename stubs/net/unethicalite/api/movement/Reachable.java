// Stand-in for Unethicalite's Reachable. The stand-in game has no collision map: what stands on the
// player's plane within INTERACT_DISTANCE tiles can be interacted with.
package net.unethicalite.api.movement;

import net.unethicalite.api.entities.Players;
import standin.Entity;

public class Reachable
{
	public static final int INTERACT_DISTANCE = 10;

	public static boolean isInteractable(Entity entity)
	{
		return entity != null && entity.getWorldLocation() != null && entity.distanceTo(Players.getLocal()) <= INTERACT_DISTANCE;
	}
}
