// Stand-in for RuneLite's ObjectComposition: an object's definition (here only the varbit it reads).
package net.runelite.api;

import lombok.Value;

@Value
public class ObjectComposition
{
	int varbitId;
}
