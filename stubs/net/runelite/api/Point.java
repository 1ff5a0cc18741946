// Stand-in for RuneLite's Point: a point on the game canvas.
package net.runelite.api;

import lombok.Value;

@Value
public class Point
{
	int x;
	int y;

	public Point offset(int dx, int dy)
	{
		return new Point(x + dx, y + dy);
	}
}
