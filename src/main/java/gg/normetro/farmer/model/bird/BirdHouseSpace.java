/*
 * Names the four bird house spaces, each pairing a VarPlayer with the WorldPoint tile of its
 * object, all on plane 0, read through the Lombok getters getVarp() and getLocation().
 */
package gg.normetro.farmer.model.bird;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.runelite.api.VarPlayer;
import net.runelite.api.coords.WorldPoint;

@Getter
@RequiredArgsConstructor
public enum BirdHouseSpace
{
	MEADOW_NORTH(VarPlayer.BIRD_HOUSE_MEADOW_NORTH, new WorldPoint(3677, 3882, 0)),
	MEADOW_SOUTH(VarPlayer.BIRD_HOUSE_MEADOW_SOUTH, new WorldPoint(3679, 3815, 0)),
	VALLEY_NORTH(VarPlayer.BIRD_HOUSE_VALLEY_NORTH, new WorldPoint(3768, 3761, 0)),
	VALLEY_SOUTH(VarPlayer.BIRD_HOUSE_VALLEY_SOUTH, new WorldPoint(3763, 3755, 0));

	private final VarPlayer varp;

	/**
	 * Tile of the bird house space object.
	 */
	private final WorldPoint location;
}
