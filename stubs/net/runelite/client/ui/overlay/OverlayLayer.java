// Stand-in for RuneLite's OverlayLayer: the layer an overlay is drawn in.
package net.runelite.client.ui.overlay;

public enum OverlayLayer
{
	ABOVE_SCENE
}
