// Stand-in for Unethicalite's BankLocation: a few common banks, each with a tile in front of it.
package net.unethicalite.api.movement.pathfinder.model;

import java.util.Comparator;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;
import lombok.Getter;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;

@AllArgsConstructor
@Getter
public enum BankLocation
{
	DRAYNOR_BANK(new WorldPoint(3092, 3245, 0)),
	FALADOR_EAST_BANK(new WorldPoint(3013, 3356, 0)),
	CATHERBY_BANK(new WorldPoint(2809, 3441, 0)),
	ARDOUGNE_NORTH_BANK(new WorldPoint(2616, 3332, 0));

	private final WorldPoint point;

	public static BankLocation getNearestCommon()
	{
		WorldPoint local = Players.getLocal().getWorldLocation();
		return Stream.of(values()).min(Comparator.comparingDouble(b -> b.point.distanceToHypotenuse(local))).orElse(null);
	}
}
