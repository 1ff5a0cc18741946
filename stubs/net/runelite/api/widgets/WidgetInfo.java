// Stand-in for RuneLite's WidgetInfo: the named widgets the plug-in asks for.
package net.runelite.api.widgets;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public enum WidgetInfo
{
	LOGIN_CLICK_TO_PLAY_SCREEN_MESSAGE_OF_THE_DAY(378, 6);

	private final int groupId;
	private final int childId;
}
