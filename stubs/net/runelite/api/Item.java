// Stand-in for RuneLite's Item (with Unethicalite's interactions): an inventory, bank or equipment item.
package net.runelite.api;

import lombok.Getter;
import lombok.Setter;
import standin.Entity;
import standin.GameWorld;

@Getter
@Setter
public class Item extends Entity
{
	private int quantity;
	private boolean noted;

	public Item(int id, String name, int quantity, boolean noted, String... actions)
	{
		super(id, name, null, actions);
		this.quantity = quantity;
		this.noted = noted;
	}

	public void useOn(Entity target)
	{
		// Only logs the use to GameWorld; the real call sends a game action.
		GameWorld.current().record("use " + this + " on " + target);
	}

	@Override
	public String toString()
	{
		return "item " + getId() + " " + getName() + " x" + quantity + (noted ? " (noted)" : "");
	}
}
