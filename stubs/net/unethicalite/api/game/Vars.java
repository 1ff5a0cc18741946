// Stand-in for Unethicalite's Vars.
package net.unethicalite.api.game;

import standin.GameWorld;

public class Vars
{
	public static int getBit(int varbit)
	{
		return GameWorld.current().getVarbitValue(varbit);
	}
}
