// Stand-in helper, not a RuneLite type: what the stand-in game's items, objects, ground items, NPCs and
// players share (id, name, location, menu actions). Every interaction is recorded in the game's log.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import lombok.Getter;
import lombok.Setter;
import net.runelite.api.coords.WorldPoint;

@Getter
@Setter
public abstract class Entity
{
	private int id;
	private String name;
	private WorldPoint worldLocation;
	private final List<String> actions = new ArrayList<>();

	protected Entity(int id, String name, WorldPoint worldLocation, String... actions)
	{
		this.id = id;
		this.name = name;
		this.worldLocation = worldLocation;
		this.actions.addAll(Arrays.asList(actions));
	}

	public boolean hasAction(String action)
	{
		return actions.contains(action);
	}

	public boolean hasAction(Predicate<String> filter)
	{
		return actions.stream().anyMatch(filter);
	}

	public void interact(String action)
	{
		GameWorld.current().record("interact " + action + " on " + this);
	}

	public void interact(int index)
	{
		interact(actions.get(index));
	}

	/**
	 * Clicks the first menu action the filter accepts; with none, nothing happens in the game.
	 */
	public void interact(Predicate<String> filter)
	{
		actions.stream().filter(filter).findFirst().ifPresent(this::interact);
	}

	public int distanceTo(Entity other)
	{
		return worldLocation.distanceTo(other.getWorldLocation());
	}

	@Override
	public String toString()
	{
		String kind = getClass().getSimpleName();
		return kind + " " + id + " " + name + (worldLocation == null ? "" : " at " + worldLocation.getX() + ", " + worldLocation.getY() + ", " + worldLocation.getPlane());
	}
}
