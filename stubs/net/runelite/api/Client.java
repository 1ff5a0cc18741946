// Stand-in for RuneLite's Client: the members the plug-in calls. standin.GameWorld implements it.
package net.runelite.api;

import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;

public interface Client
{
	GameState getGameState();

	Player getLocalPlayer();

	int getTickCount();

	Widget getWidget(WidgetInfo info);

	Widget getWidget(int groupId, int childId);

	int getVarbitValue(int varbit);

	int getVarpValue(VarPlayer varp);

	ObjectComposition getObjectDefinition(int objectId);

	ItemContainer getItemContainer(InventoryID id);

	String getUsername();

	void setUsername(String username);

	String getPassword();

	void setPassword(String password);
}
