// Stand-in for RuneLite's LineComponent: a panel row with left text and right-aligned right text.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import lombok.Builder;

@Builder
public class LineComponent implements LayoutableRenderableEntity
{
	private String left;
	private String right;

	@Override
	public Dimension render(Graphics2D graphics)
	{
		FontMetrics metrics = graphics.getFontMetrics();
		int leftWidth = left == null ? 0 : metrics.stringWidth(left);
		int rightWidth = right == null ? 0 : metrics.stringWidth(right);
		Rectangle clip = graphics.getClipBounds();
		// Width is the clip's, else both texts plus 4; the client's row takes the panel's
		// preferred size.
		int width = clip != null ? clip.width : leftWidth + rightWidth + 4;
		int baseline = metrics.getAscent();

		graphics.setColor(Color.WHITE);
		if (left != null)
		{
			graphics.drawString(left, 0, baseline);
		}
		if (right != null)
		{
			graphics.drawString(right, width - rightWidth, baseline);
		}

		return new Dimension(width, metrics.getHeight());
	}
}
