// Stand-in for RuneLite's ModelOutlineRenderer: without 3D models, outlines a square around an object's canvas location.
package net.runelite.client.ui.overlay.outline;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import javax.inject.Singleton;
import net.runelite.api.Point;
import net.runelite.api.TileObject;

@Singleton
public class ModelOutlineRenderer
{
	private static final int SIZE = 32;

	private volatile Graphics2D graphics;

	// Stand-in only: the surface to draw on, set by OverlayManager before each overlay renders.
	public void setGraphics(Graphics2D graphics)
	{
		this.graphics = graphics;
	}

	public void drawOutline(TileObject object, int outlineWidth, Color color, int feather)
	{
		Graphics2D g = graphics;
		if (g == null || object == null)
		{
			return;
		}

		Point location = object.getCanvasLocation();
		if (location == null)
		{
			return;
		}

		Graphics2D copy = (Graphics2D) g.create();
		try
		{
			copy.setColor(color == null ? Color.WHITE : color);
			copy.setStroke(new BasicStroke(Math.max(1, outlineWidth)));
			// Ignores feather and draws a 32-pixel square, not RuneLite's model outline.
			copy.drawRect(location.getX() - SIZE / 2, location.getY() - SIZE / 2, SIZE, SIZE);
		}
		finally
		{
			copy.dispose();
		}
	}
}
