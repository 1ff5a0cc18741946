// Stand-in for RuneLite's OverlayManager: holds the active overlays and can paint them onto an image.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import javax.inject.Inject;
import javax.inject.Singleton;
import net.runelite.client.ui.overlay.outline.ModelOutlineRenderer;

@Singleton
public class OverlayManager
{
	private static final int MARGIN = 10;
	private static final int GAP = 2;

	private final ModelOutlineRenderer modelOutlineRenderer;
	/**
	 * Kept in insertion order; the client sorts overlays by layer, position and priority.
	 */
	private final CopyOnWriteArrayList<Overlay> overlays = new CopyOnWriteArrayList<>();

	@Inject
	public OverlayManager(ModelOutlineRenderer modelOutlineRenderer)
	{
		this.modelOutlineRenderer = modelOutlineRenderer;
	}

	public boolean add(Overlay overlay)
	{
		return overlays.addIfAbsent(overlay);
	}

	public boolean remove(Overlay overlay)
	{
		return overlays.remove(overlay);
	}

	public List<Overlay> getOverlays()
	{
		return Collections.unmodifiableList(overlays);
	}

	// Stand-in only: paints every overlay on a new image; DYNAMIC (and other positions) at canvas
	// coordinates, TOP_LEFT stacked from (10, 10). A failing overlay is reported to errors.
	public BufferedImage render(int width, int height, Consumer<Throwable> errors)
	{
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = image.createGraphics();
		graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		int topLeftY = MARGIN;

		try
		{
			for (Overlay overlay : overlays)
			{
				boolean topLeft = overlay.getPosition() == OverlayPosition.TOP_LEFT;
				Graphics2D g = (Graphics2D) graphics.create();
				if (topLeft)
				{
					g.translate(MARGIN, topLeftY);
				}
				modelOutlineRenderer.setGraphics(g);

				try
				{
					Dimension size = overlay.render(g);
					if (topLeft && size != null)
					{
						topLeftY += size.height + GAP;
					}
				}
				catch (Exception e)
				{
					errors.accept(e);
				}
				finally
				{
					modelOutlineRenderer.setGraphics(null);
					g.dispose();
				}
			}
		}
		finally
		{
			graphics.dispose();
		}

		return image;
	}
}
