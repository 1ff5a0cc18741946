// Stand-in for RuneLite's Overlay: something drawn on the game canvas each frame.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

public abstract class Overlay
{
	/**
	 * Defaults to ABOVE_SCENE, where the client's overlays default to UNDER_WIDGETS.
	 */
	private OverlayLayer layer = OverlayLayer.ABOVE_SCENE;
	private OverlayPosition position = OverlayPosition.TOP_LEFT;
	private OverlayPriority priority = OverlayPriority.LOW;

	public abstract Dimension render(Graphics2D graphics);

	public OverlayLayer getLayer()
	{
		return layer;
	}

	protected void setLayer(OverlayLayer layer)
	{
		this.layer = layer;
	}

	public OverlayPosition getPosition()
	{
		return position;
	}

	protected void setPosition(OverlayPosition position)
	{
		this.position = position;
	}

	public OverlayPriority getPriority()
	{
		return priority;
	}

	protected void setPriority(OverlayPriority priority)
	{
		this.priority = priority;
	}
}
