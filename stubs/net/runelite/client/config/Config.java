// Stand-in for RuneLite's Config: marker interface for plug-in configuration interfaces.
package net.runelite.client.config;

public interface Config
{
}
