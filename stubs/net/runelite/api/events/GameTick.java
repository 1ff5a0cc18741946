// Stand-in for RuneLite's GameTick event.
package net.runelite.api.events;

public class GameTick
{
}
