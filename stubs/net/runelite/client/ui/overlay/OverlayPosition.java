// Stand-in for RuneLite's OverlayPosition: where on the canvas an overlay is placed.
package net.runelite.client.ui.overlay;

public enum OverlayPosition
{
	DYNAMIC,
	TOP_LEFT
}
