// Stand-in for RuneLite's TitleComponent: a centred panel heading.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import lombok.Builder;

@Builder
public class TitleComponent implements LayoutableRenderableEntity
{
	private String text;
	@Builder.Default
	private Color color = Color.WHITE;

	@Override
	public Dimension render(Graphics2D graphics)
	{
		FontMetrics metrics = graphics.getFontMetrics();
		int textWidth = text == null ? 0 : metrics.stringWidth(text);
		Rectangle clip = graphics.getClipBounds();
		// This stub centres the title in the clip width, while RuneLite's title uses its preferred
		// width.
		int width = clip != null ? clip.width : textWidth;

		if (text != null)
		{
			graphics.setColor(color == null ? Color.WHITE : color);
			graphics.drawString(text, (width - textWidth) / 2, metrics.getAscent());
		}

		return new Dimension(width, metrics.getHeight());
	}
}
