// Stand-in for RuneLite's RuneScapeProfileChanged: posted when the active RuneScape profile changes.
package net.runelite.client.events;

public class RuneScapeProfileChanged
{
}
