/*
 * Keeps a set of patches known to be composted, built from game chat. A matching message marks
 * whatever patch FarmingManager currently offers as next. isComposted drops a patch once its state
 * no longer takes a seed. FarmingManager is reached through a Provider, so it is looked up only
 * when a message arrives, even though FarmingManager itself takes this tracker in its constructor.
 */
package gg.normetro.farmer.manager.farm;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.google.inject.Singleton;

import gg.normetro.farmer.model.patch.FarmingPatch;
import gg.normetro.farmer.model.patch.PatchState;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import net.runelite.api.ChatMessageType;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;

/**
 * Remembers which patches were treated with compost, from the game's chat messages.
 */
@Singleton
public class CompostTracker
{
	/**
	 * Matches both the fresh treatment message and the already-treated one, for plain, super or
	 * ultra compost.
	 */
	private static final Pattern COMPOST_MESSAGE = Pattern.compile(
			"(You treat the .+ with|This .+ has already been treated with) (ultra|super)?compost\\.");

	private final Provider<FarmingManager> farmingManager;
	/**
	 * Concurrent set, because chat events and state checks may reach it from different threads.
	 */
	private final Set<FarmingPatch> composted = ConcurrentHashMap.newKeySet();

	@Inject
	public CompostTracker(Provider<FarmingManager> farmingManager)
	{
		this.farmingManager = farmingManager;
	}

	@Subscribe
	public void onChatMessage(ChatMessage event)
	{
		if (event.getType() != ChatMessageType.GAMEMESSAGE || !COMPOST_MESSAGE.matcher(event.getMessage()).matches())
		{
			return;
		}
		// The message names no patch, so it is credited to the patch the run is on. With no
		// current patch, the message is dropped.
		FarmingPatch patch = farmingManager.get().getNext();
		if (patch != null)
		{
			composted.add(patch);
		}
	}

	/**
	 * A patch stays composted until it no longer takes a seed.
	 */
	public boolean isComposted(FarmingPatch patch)
	{
		PatchState state = patch.getState();
		// A missing state, or one that cannot be planted, clears the flag, so each planting cycle
		// starts uncomposted.
		if (state == null || !state.canPlant())
		{
			composted.remove(patch);
			return false;
		}
		return composted.contains(patch);
	}
}
