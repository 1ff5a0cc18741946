// Stand-in for Unethicalite's Keyboard: key presses are recorded.
package net.unethicalite.api.input;

import standin.GameWorld;

public class Keyboard
{
	public static void sendEnter()
	{
		GameWorld.current().record("press enter");
	}
}
