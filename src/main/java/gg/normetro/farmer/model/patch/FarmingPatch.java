package gg.normetro.farmer.model.patch;

import gg.normetro.farmer.model.FarmingLocation;
import gg.normetro.farmer.model.FarmingRegion;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;

/**
 * Represents a farming patch that we could interact with
 */
public class FarmingPatch
{
    private static int[] intConstants = new int[]{
            1,
            0,
            -1,
            2,
            3,
            4,
            8
    };

    private static String[] stringConstants = new String[]{
            decryptString("", ""),
            decryptString("", ""),
            decryptString("", ""),
            decryptString("", "")
    };

    public static final Predicate<String> HARVEST_PREDICATE = text -> (isNonNull(text) && (!isZero(text.equals(stringConstants[intConstants[0]]) ? 1 : 0) || !isZero(text.equals(stringConstants[intConstants[3]]) ? 1 : 0) || isNonZero(text.equals(stringConstants[intConstants[4]]) ? 1 : 0))) ? ((intConstants[0] & intConstants[0]) != 0) : ((intConstants[0] & intConstants[1]) != 0);

    /**
     * The name of this patch.
     */
    private final String name;

    /**
     * The varbit which stores this patch's value.
     */
    private final int varbit;

    /**
     * The implementation of this patch.
     */
    private final PatchImplementation implementation;

    /**
     * NPC ID of the farmer for this patch, or -1 if none is set.
     */
    private int farmer = intConstants[2];

    /**
     * The region which this patch is located in.
     */
    private FarmingRegion region;

    public FarmingPatch(String name, int varbit, PatchImplementation implementation)
    {
        this.name = name;
        this.varbit = varbit;
        this.implementation = implementation;
    }

    public FarmingPatch(String name, int varbit, PatchImplementation implementation, int farmer)
    {
        this(name, varbit, implementation);
        this.farmer = farmer;
    }

    public TileObject getObject(Client client)
    {
        if (isNotSame(this.implementation, PatchImplementation.COMPOST) && !isSame(this.implementation, PatchImplementation.GIANT_COMPOST))
        {
            return TileObjects.getNearest(tileObject -> isNonZero(tileObject.hasAction(action -> stringConstants[intConstants[1]].equals(action)) ? 1 : 0) && intEquals(client.getObjectDefinition(tileObject.getId()).getVarbitId(), this.varbit) ? ((intConstants[0] & intConstants[0]) != 0) : ((intConstants[0] & intConstants[1]) != 0));
        }

        return TileObjects.getNearest(new String[]{this.implementation.getName()});
    }

    public String configKey()
    {
        return this.region.getRegionID() + "." + this.varbit;
    }

    public FarmingLocation getFarmingLocation()
    {
        return FarmingLocation.forRegion(this.region.getRegionID());
    }

    public PatchState getState()
    {
        return this.implementation.forVarbitValue(Vars.getBit(this.varbit));
    }

    public void setRegion(FarmingRegion region)
    {
        this.region = region;
    }

    public FarmingRegion getRegion()
    {
        return region;
    }

    public PatchImplementation getImplementation()
    {
        return implementation;
    }

    private static String decryptString(String encrypted, String key)
    {
        try
        {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[6]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public int getVarbit()
    {
        return varbit;
    }

    public int getFarmer()
    {
        return farmer;
    }

    public String getName()
    {
        return name;
    }

    @Override
    public String toString()
    {
        return "FarmingPatch(name=" + this.getName() + ", implementation=" + this.getImplementation() + ", region=" + this.getRegion() + ')';
    }

    private static boolean intEquals(int i, int i1)
    {
        return i == i1;
    }

    private static boolean isSame(Object o, Object o1)
    {
        return o == o1;
    }

    private static boolean isZero(int i)
    {
        return i == 0;
    }

    private static boolean isNotSame(Object o, Object o1)
    {
        return o != o1;
    }

    private static boolean isNonZero(int i)
    {
        return i != 0;
    }

    private static boolean isNonNull(Object o)
    {
        return o != null;
    }
}
