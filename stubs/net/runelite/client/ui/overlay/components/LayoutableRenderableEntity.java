// Stand-in for RuneLite's LayoutableRenderableEntity: a piece of an overlay panel that draws itself.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;

public interface LayoutableRenderableEntity
{
	Dimension render(Graphics2D graphics);
}
