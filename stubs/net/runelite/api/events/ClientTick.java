// Stand-in for RuneLite's ClientTick event.
package net.runelite.api.events;

public class ClientTick
{
}
