/*
 * Finds the nearest NPC named Tool Leprechaun and works his store widgets. open talks to him with
 * Exchange. withdraw and store click an equipment item's child in the store or inventory group
 * with a Remove- or Store- option. noteAll uses each unnoted notable produce on him. click does
 * nothing when the widget is absent, so withdraw and store have effect only while isStoreOpen is
 * true.
 */
package gg.normetro.farmer.manager.farm;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.model.leprechaun.FarmEquipment;
import gg.normetro.farmer.model.leprechaun.Leprechaun;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Reachable;

/**
 * The tool leprechaun: his tool store, and noting produce with him.
 */
@Singleton
public class LeprechaunManager
{
	private static final String NAME = "Tool Leprechaun";
	private static final String EXCHANGE = "Exchange";
	private static final String WITHDRAW = "Remove-";
	private static final String STORE = "Store-";

	private final Client client;

	@Inject
	public LeprechaunManager(Client client)
	{
		this.client = client;
	}

	public NPC getLeprechaun()
	{
		// Matched by exact name, so the name must equal NAME exactly.
		return NPCs.getNearest(npc -> NAME.equals(npc.getName()));
	}

	public boolean isNearby()
	{
		return Reachable.isInteractable(getLeprechaun());
	}

	public boolean isStoreOpen()
	{
		Widget store = client.getWidget(Leprechaun.LEPRECHAUN_WIDGET_GROUP, 0);
		// The store counts as open only when its root widget exists and is visible.
		return store != null && store.isVisible();
	}

	public void open()
	{
		NPC leprechaun = getLeprechaun();
		if (leprechaun != null)
		{
			leprechaun.interact(EXCHANGE);
		}
	}

	public void withdraw(FarmEquipment equipment, int amount)
	{
		click(Leprechaun.LEPRECHAUN_WIDGET_GROUP, equipment.getStoreChild(), WITHDRAW, amount);
	}

	public void store(FarmEquipment equipment, int amount)
	{
		click(Leprechaun.LEPRECHAUN_INVENTORY_WIDGET_GROUP, equipment.getInventoryChild(), STORE, amount);
	}

	/**
	 * Clicks the option for all (Integer.MAX_VALUE), five, or one.
	 */
	private void click(int group, int child, String option, int amount)
	{
		Widget widget = client.getWidget(group, child);
		if (widget != null)
		{
			// Integer.MAX_VALUE picks All. Any amount of 5 or more picks 5, so 7 clicks the 5
			// option once and the caller must repeat for the rest. Every amount below 5, including
			// zero or less, picks 1.
			widget.interact(option + (amount == Integer.MAX_VALUE ? "All" : amount >= 5 ? "5" : "1"));
		}
	}

	/**
	 * Uses each unnoted notable produce on the leprechaun.
	 *
	 * @return true when one was used
	 */
	public boolean noteAll(SquireFarmerConfig config)
	{
		boolean noted = false;
		// Only unnoted items whose id is in NOTABLE_PRODUCE are used; config is never read.
		for (Item item : Inventory.getAll(item -> !item.isNoted() && Leprechaun.NOTABLE_PRODUCE.contains(item.getId())))
		{
			// Uses |= rather than ||, so every item is still used after the first success.
			noted |= note(item);
		}
		return noted;
	}

	public boolean note(Item item)
	{
		NPC leprechaun = getLeprechaun();
		if (leprechaun == null)
		{
			// Without a leprechaun nothing is used and false is returned, and noteAll returns
			// false too.
			return false;
		}
		item.useOn(leprechaun);
		return true;
	}
}
