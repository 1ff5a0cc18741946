package example;

import java.io.File;

import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import standin.GameWorld;

/**
 * Starts the plug-in in a short demo world and prints, tick by tick, what it did there.
 * Arguments: the number of ticks (default 4) and the overlay image (default target/overlays.png).
 */
public class FarmRunExample
{
	public static void main(String[] args) throws Exception
	{
		int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 4;
		File png = new File(args.length > 1 ? args[1] : "target/overlays.png");

		// Underwater off Fossil Island, beside the north seaweed patch, with a seaweed spore drifting by
		WorldPoint start = new WorldPoint(3733, 10272, 1);
		GameWorld world = new GameWorld(start);
		world.getObjects().add(new TileObject(30500, "Seaweed patch", new WorldPoint(3733, 10273, 1)));
		world.getGroundItems().add(new TileItem(21490, "Seaweed spore", new WorldPoint(3735, 10271, 1)));
		world.setVarbit(4771, 10);

		ClientHost host = new ClientHost(world);
		host.start();
		System.out.println("started: " + host.getPlugin().getManager().getTasks().size() + " tasks, "
				+ host.getOverlayManager().getOverlays().size() + " overlays");
		for (int tick = 1; tick <= ticks; tick++)
		{
			String prefix = "tick " + tick + ": ";
			int errors = host.getErrors().size();
			host.tick().forEach(action -> System.out.println(prefix + action));
			host.getErrors().stream().skip(errors)
					.forEach(e -> System.out.println(prefix + "exception " + e + " at " + e.getStackTrace()[0]));
			// The spore is picked up once the plug-in has clicked it
			world.getGroundItems().clear();
		}
		int errors = host.getErrors().size();
		host.renderOverlays(png);
		host.getErrors().stream().skip(errors)
				.forEach(e -> System.out.println("overlay exception " + e + " at " + e.getStackTrace()[0]));
		System.out.println("overlays written to " + png);
		host.stop();
		System.out.println("stopped");
	}
}
