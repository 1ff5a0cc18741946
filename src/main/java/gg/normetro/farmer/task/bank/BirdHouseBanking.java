/*
 * Stocks the inventory for a bird house run through a bank, doing at most one bank action per call
 * of run. run returns false when bird houses are disabled, the current run is not a bird house
 * run, the tracker has no next space, or the needed items are already carried; otherwise it
 * returns true. With the bank open, run deposits farm produce, then produce seeds, then the items
 * named in itemNames, then withdraws hop seeds, a chisel, a hammer and finally bird house items or
 * logs. With the bank closed, it tries to open it, or else walks to the nearest common bank.
 */
package gg.normetro.farmer.task.bank;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.farmer.SquireFarmer;
import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.manager.hunter.BirdHouseTracker;
import gg.normetro.farmer.model.FarmRun;
import gg.normetro.farmer.model.bird.BirdHouse;
import gg.normetro.farmer.model.bird.HopSeed;
import gg.normetro.farmer.model.produce.Produce;
import gg.normetro.farmer.model.produce.ProduceSeed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;

@TaskDescriptor(
		name = "Banking for birdhouse stuff",
		priority = 10,
		blocking = true
)
public class BirdHouseBanking extends Task
{
	private static final int CHISEL = 1755;
	private static final int HAMMER = 2347;

	// Item names, stored encoded and decoded once at class load
	private static final String[] itemNames;

	/**
	 * Decoding runs once at class load; a failing Blowfish or DES decode prints a stack trace and
	 * leaves that entry null.
	 */
	static
	{
		itemNames = new String[3];
		itemNames[0] = decodeXor("MT0TBlkdMRIW", "sTaby");
		itemNames[1] = decodeBlowfish("70vw/SzRaVc=", "wIoAN");
		itemNames[2] = decodeDes("EWptUiFqkL8mNr+NJNuJXQ==", "CLQxb");
	}

	private final SquireFarmer farmer;

	protected final SquireFarmerConfig config;
	protected final BirdHouseTracker tracker;

	@Inject
	public BirdHouseBanking(
			final SquireFarmer farmer,
			final BirdHouseTracker tracker,
			final SquireFarmerConfig config)
	{
		this.farmer = farmer;
		this.tracker = tracker;
		this.config = config;
	}

	@Override
	public boolean run()
	{
		if (!config.birdhouses_enabled())
		{
			return false;
		}

		if (farmer.getCurrentRunType() != FarmRun.BIRD_HOUSE)
		{
			return false;
		}

		if (tracker.getNextSpace() == null)
		{
			return false;
		}

		// True when any produce seed is carried; it both blocks the early exit below and triggers
		// the seed deposit further down.
		final boolean success = Stream.of(ProduceSeed.values()).anyMatch(seed -> Inventory.contains(seed.getSeed()));

		// Already stocked when no logs are needed, a chisel and a hammer are held, some hop seed is
		// carried and no produce seed is.
		if (tracker.getLogsRequired() == 0 && Inventory.contains(CHISEL) && Inventory.contains(HAMMER) && Inventory.contains(item -> Stream.of(HopSeed.values()).anyMatch(hopSeed -> hopSeed.getSeed() == item.getId())) && !success)
		{
			return false;
		}

		if (Bank.isOpen())
		{
			// Produce is handled before seeds or tools, so harvested items are cleared first.
			if (bankProduce())
			{
				return true;
			}

			if (success)
			{
				Bank.depositAll(itemInv -> Stream.of(ProduceSeed.values()).anyMatch(seed -> itemInv.getId() == seed.getSeed()));

				return true;
			}

			// The first entry only serves as the trigger; the items named by the other two entries
			// are what get deposited.
			if (Inventory.contains(itemNames[0]))
			{
				Bank.depositAll(itemNames[1], itemNames[2]);

				return true;
			}

			if (!Inventory.contains(item -> Stream.of(HopSeed.values()).anyMatch(hopSeed -> hopSeed.getSeed() == item.getId())))
			{
				Bank.withdrawAll(item -> Stream.of(HopSeed.values()).anyMatch(hopSeed -> hopSeed.getSeed() == item.getId()), Bank.WithdrawMode.ITEM);

				return true;
			}

			// The chisel and hammer withdrawals fall through to the shared return true, so each
			// call fetches at most one tool.
			if (!Inventory.contains(CHISEL))
			{
				Bank.withdraw(CHISEL, 1, Bank.WithdrawMode.ITEM);
			}
			else if (!Inventory.contains(HAMMER))
			{
				Bank.withdraw(HAMMER, 1, Bank.WithdrawMode.ITEM);
			}
			else
			{
				final BirdHouse birdHouse = config.birdhouse_type();
				// Withdraws tracker.getLogsRequired() of any item matching either the configured
				// bird house's item ID or its log ID, so that one count covers both kinds.
				Bank.withdraw(item -> item.getId() == birdHouse.getItemID() || item.getId() == birdHouse.getLogID(), tracker.getLogsRequired(), Bank.WithdrawMode.ITEM);
			}

			return true;
		}

		// A successful open counts as this call's action; walking happens only when opening fails.
		if (Bank.open())
		{
			return true;
		}

		final BankLocation bankLocation = BankLocation.getNearestCommon();

		Movement.walkTo(bankLocation);

		return true;
	}

	/**
	 * Deposits the first Produce found, checking its item ID and the next ID together, e.g. ID 100
	 * matches 100 and 101; returns false when none is carried.
	 */
	private boolean bankProduce()
	{
		for (final Produce produce : Produce.values())
		{
			if (Inventory.contains(produce.getItemID(), produce.getItemID() + 1))
			{
				Bank.depositAll(produce.getItemID(), produce.getItemID() + 1);
				return true;
			}
		}

		return false;
	}

	private static String decodeDes(final String encoded, final String key)
	{
		try
		{
			// The key is the MD5 digest of the key string cut to its first 8 bytes, the DES key
			// length; the Base64-decoded input is decrypted with the provider's default mode and
			// padding.
			final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
					.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private static String decodeBlowfish(final String encoded, final String key)
	{
		try
		{
			// The full 16-byte MD5 digest becomes the Blowfish key; the rest of the steps match
			// decodeDes.
			final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			final Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private static String decodeXor(String encoded, final String key)
	{
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		final StringBuilder builder = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (final char c : encoded.toCharArray())
		{
			// Each character of the Base64-decoded text is XORed with the key character at the
			// same position, wrapping around the key; with a 5-character key, the 6th character
			// uses key character 0 again.
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(builder);
	}

}
