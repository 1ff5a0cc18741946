// Stand-in for the game behind the RuneLite client: one world that the example or a test sets up and
// changes. It implements Client, and the Unethicalite statics reach it through current(). Every action
// the plug-in takes is recorded, in order, as one readable line; the world never changes by itself.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemContainer;
import net.runelite.api.NPC;
import net.runelite.api.ObjectComposition;
import net.runelite.api.Player;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.VarPlayer;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;

@Getter
@Setter
public class GameWorld implements Client
{
	private static GameWorld current;

	private GameState gameState = GameState.LOGGED_IN;
	private int tickCount;
	private String username;
	private String password;
	private Player localPlayer;
	private int runEnergy = 100;
	private boolean runEnabled;
	private boolean bankOpen;
	private final Map<Integer, Integer> varbits = new HashMap<>();
	private final Map<Integer, Integer> varps = new HashMap<>();
	private final List<Item> inventory = new ArrayList<>();
	private final List<Item> bank = new ArrayList<>();
	private final List<Item> equipment = new ArrayList<>();
	private final List<TileObject> objects = new ArrayList<>();
	private final List<TileItem> groundItems = new ArrayList<>();
	private final List<NPC> npcs = new ArrayList<>();
	private final List<Widget> widgets = new ArrayList<>();
	private final List<String> actions = new ArrayList<>();
	private final Map<InventoryID, ItemContainer> containers = new HashMap<>();

	public GameWorld(WorldPoint start)
	{
		localPlayer = new Player("Farmer", start);
		current = this;
	}

	public static GameWorld current()
	{
		return current;
	}

	public synchronized void record(String action)
	{
		actions.add(action);
	}

	/**
	 * The actions recorded since the last call.
	 */
	public synchronized List<String> takeActions()
	{
		List<String> taken = new ArrayList<>(actions);
		actions.clear();
		return taken;
	}

	public void setVarbit(int varbit, int value)
	{
		varbits.put(varbit, value);
	}

	public void setVarp(int varp, int value)
	{
		varps.put(varp, value);
	}

	@Override
	public Widget getWidget(WidgetInfo info)
	{
		return getWidget(info.getGroupId(), info.getChildId());
	}

	@Override
	public Widget getWidget(int groupId, int childId)
	{
		return widgets.stream().filter(w -> w.getGroupId() == groupId && w.getChildId() == childId).findFirst().orElse(null);
	}

	@Override
	public int getVarbitValue(int varbit)
	{
		return varbits.getOrDefault(varbit, 0);
	}

	@Override
	public int getVarpValue(VarPlayer varp)
	{
		return varps.getOrDefault(varp.getId(), 0);
	}

	@Override
	public ObjectComposition getObjectDefinition(int objectId)
	{
		// Any id gives a definition here, built only from a placed object's varbit id, or from -1
		// when no object has that id.
		return objects.stream().filter(o -> o.getId() == objectId).findFirst()
				.map(o -> new ObjectComposition(o.getVarbitId())).orElse(new ObjectComposition(-1));
	}

	@Override
	public ItemContainer getItemContainer(InventoryID id)
	{
		// RuneLite gives null for a container that is not loaded, but here any id gets a
		// container, made on the first request and kept.
		return containers.computeIfAbsent(id, ItemContainer::new);
	}

	@Override
	public void setUsername(String username)
	{
		record("set username " + username);
		this.username = username;
	}

	@Override
	public void setPassword(String password)
	{
		record("set password");
		this.password = password;
	}
}
