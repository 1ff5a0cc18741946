// Stand-in for RuneLite's Widget (with Unethicalite's interactions): one child of an interface group.
package net.runelite.api.widgets;

import lombok.Getter;
import lombok.Setter;
import standin.GameWorld;

@Getter
@Setter
public class Widget
{
	private final int groupId;
	private final int childId;
	private boolean hidden;

	public Widget(int groupId, int childId, boolean hidden)
	{
		this.groupId = groupId;
		this.childId = childId;
		this.hidden = hidden;
	}

	public boolean isVisible()
	{
		// Ignores parents, unlike RuneLite's isHidden.
		return !hidden;
	}

	public void interact(String action)
	{
		GameWorld.current().record("interact " + action + " on widget " + groupId + ":" + childId);
	}
}
