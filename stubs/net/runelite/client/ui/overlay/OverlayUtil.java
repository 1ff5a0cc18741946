// Stand-in for RuneLite's OverlayUtil: drawing helpers for overlays.
package net.runelite.client.ui.overlay;

import java.awt.Color;
import java.awt.Graphics2D;
import net.runelite.api.Point;

public class OverlayUtil
{
	private OverlayUtil()
	{
	}

	public static void renderTextLocation(Graphics2D graphics, Point txtLoc, String text, Color color)
	{
		if (text == null || text.isEmpty() || txtLoc == null)
		{
			return;
		}

		int x = txtLoc.getX();
		int y = txtLoc.getY();
		graphics.setColor(Color.BLACK);
		graphics.drawString(text, x + 1, y + 1);
		graphics.setColor(color == null ? Color.WHITE : color);
		graphics.drawString(text, x, y);
	}
}
