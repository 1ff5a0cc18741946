// Stand-in for RuneLite's PanelComponent: a translucent box stacking its children vertically.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class PanelComponent implements LayoutableRenderableEntity
{
	private static final Color BACKGROUND = new Color(30, 30, 30, 156);
	private static final int WIDTH = 130;
	private static final int GAP = 1;

	private final List<LayoutableRenderableEntity> children = new ArrayList<>();
	private Rectangle border = new Rectangle(4, 4, 4, 4);

	public List<LayoutableRenderableEntity> getChildren()
	{
		return children;
	}

	// Insets: x = left, y = top, width = right, height = bottom.
	public void setBorder(Rectangle border)
	{
		this.border = border;
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		// First pass measures the children on a scratch surface so the background can go underneath.
		BufferedImage scratch = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
		Graphics2D measure = scratch.createGraphics();
		measure.setFont(graphics.getFont());
		measure.setClip(0, 0, WIDTH, Integer.MAX_VALUE / 2);
		int contentHeight = 0;
		for (LayoutableRenderableEntity child : children)
		{
			Dimension d = child.render(measure);
			contentHeight += (d == null ? 0 : d.height) + GAP;
		}
		measure.dispose();

		int width = border.x + WIDTH + border.width;
		int height = border.y + contentHeight + border.height;
		graphics.setColor(BACKGROUND);
		graphics.fillRect(0, 0, width, height);

		int y = border.y;
		for (LayoutableRenderableEntity child : children)
		{
			Graphics2D g = (Graphics2D) graphics.create();
			g.translate(border.x, y);
			g.setClip(0, 0, WIDTH, Integer.MAX_VALUE / 2);
			Dimension d = child.render(g);
			g.dispose();
			y += (d == null ? 0 : d.height) + GAP;
		}

		return new Dimension(width, height);
	}
}
