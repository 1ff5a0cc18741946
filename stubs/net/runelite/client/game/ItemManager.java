// Stand-in for RuneLite's ItemManager: injected by the plug-in but never called.
package net.runelite.client.game;

public class ItemManager
{
}
