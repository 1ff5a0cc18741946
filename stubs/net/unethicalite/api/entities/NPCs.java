// Stand-in for Unethicalite's NPCs: queries over the stand-in game's NPCs.
package net.unethicalite.api.entities;

import java.util.Comparator;
import java.util.function.Predicate;

import net.runelite.api.NPC;
import standin.GameWorld;

public class NPCs
{
	public static NPC getNearest(Predicate<NPC> filter)
	{
		return GameWorld.current().getNpcs().stream().filter(filter)
				.min(Comparator.comparingInt(n -> n.distanceTo(Players.getLocal()))).orElse(null);
	}
}
