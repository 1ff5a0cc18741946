package gg.normetro.farmer.task.patch;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.farmer.SquireFarmerConfig;
import gg.normetro.farmer.manager.farm.FarmingManager;
import gg.normetro.farmer.model.patch.FarmingPatch;
import gg.normetro.farmer.model.produce.Produce;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;

@TaskDescriptor(name = "Raking the current patch", priority = 10)
public class RakePatch extends CropTask
{

	@Inject
	public RakePatch(FarmingManager farmingManager, SquireFarmerConfig config, Client client)
	{
		super(farmingManager, config, client, Produce.WEEDS);
	}

	@Override
	public boolean handle(FarmingPatch patch)
	{
		sleep(4);
		return onPatch(patch, target -> {
			String interactor = stringConstants[intConstants[1]];
			target.interact(action -> interactor.equals(action));
		});
	}

	private static String decryptBlowfish(final String s, final String s2) {
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			final Cipher instance = Cipher.getInstance("Blowfish");
			instance.init(2, secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static void initIntConstants() {
		intConstants = new int[4];
		intConstants[0] = 128 + 161 - 198 + 87 ^ 104 + 23 - -41 + 14;
		intConstants[1] = ((0x25 ^ 0x7C) & ~(0x35 ^ 0x6C));
		intConstants[2] = 1;
		intConstants[3] = 2;
	}

	private static void initStringConstants() {
		stringConstants = new String[intConstants[2]];
		stringConstants[intConstants[1]] = decryptBlowfish("0xS2To6lC8w=", "TVGNq");
	}

	static {
		initIntConstants();
		initStringConstants();
	}

	private static int[] intConstants;

	private static String[] stringConstants;
}
