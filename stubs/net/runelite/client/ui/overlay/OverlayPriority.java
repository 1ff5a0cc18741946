// Stand-in for RuneLite's OverlayPriority: ordering hint among overlays.
package net.runelite.client.ui.overlay;

public enum OverlayPriority
{
	LOW
}
