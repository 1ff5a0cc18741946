// Stand-in for Unethicalite's Movement: run energy and toggle, and walking, which is recorded (the
// player does not move by itself: the example or a test moves it).
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import standin.GameWorld;

public class Movement
{
	public static int getRunEnergy()
	{
		return GameWorld.current().getRunEnergy();
	}

	public static boolean isRunEnabled()
	{
		return GameWorld.current().isRunEnabled();
	}

	public static void toggleRun()
	{
		GameWorld.current().record("toggle run");
	}

	/**
	 * A new step may be taken while the player is not on its way somewhere.
	 */
	public static boolean shouldWalk()
	{
		return !GameWorld.current().getLocalPlayer().isMoving();
	}

	public static void walkTo(WorldPoint destination)
	{
		GameWorld.current().record("walk to " + destination.getX() + ", " + destination.getY() + ", " + destination.getPlane());
	}

	public static void walkTo(BankLocation bank)
	{
		walkTo(bank.getPoint());
	}
}
