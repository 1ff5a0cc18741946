// Stand-in for RuneLite's PanelComponent: a translucent box stacking its children vertically.
package net.runelite.client.ui.overlay.components;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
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

	/**
	 * The width is fixed at WIDTH plus the side borders here, while RuneLite's panel takes its
	 * width from setPreferredSize.
	 */
	@Override
	public Dimension render(Graphics2D graphics)
	{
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

		// The background goes underneath what is drawn already
		int width = border.x + WIDTH + border.width;
		int height = y + border.height;
		Graphics2D background = (Graphics2D) graphics.create();
		background.setComposite(AlphaComposite.DstOver);
		background.setColor(BACKGROUND);
		background.fillRect(0, 0, width, height);
		background.dispose();

		return new Dimension(width, height);
	}
}
