// Stand-in for Unethicalite's Game.
package net.unethicalite.api.game;

import net.runelite.api.GameState;
import standin.GameWorld;

public class Game
{
	public static GameState getState()
	{
		return GameWorld.current().getGameState();
	}

	public static boolean isOnLoginScreen()
	{
		return getState() == GameState.LOGIN_SCREEN;
	}

	public static void logout()
	{
		// Only recorded; the game state is unchanged.
		GameWorld.current().record("logout");
	}
}
