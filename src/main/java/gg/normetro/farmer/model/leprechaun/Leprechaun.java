package gg.normetro.farmer.model.leprechaun;

import gg.normetro.farmer.model.patch.PatchImplementation;
import gg.normetro.farmer.model.produce.Produce;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * @noinspection CanBeFinal
 */
public class Leprechaun
{
    private static int[] lookupValues = new int[]{
            1,
            0,
            125,
            126
    };

    public static final Set<PatchImplementation> NOTABLE_PATCH_HARVESTS = new HashSet<PatchImplementation>()
    {
        {
            this.add(PatchImplementation.ALLOTMENT);
            this.add(PatchImplementation.HERB);
            this.add(PatchImplementation.FLOWER);
            this.add(PatchImplementation.BUSH);
            this.add(PatchImplementation.SEAWEED);
        }
    };

    public static final Set<Integer> NOTABLE_PRODUCE = Stream.of(Produce.values())
            .filter(produce -> isZero(NOTABLE_PATCH_HARVESTS.contains(produce.getPatchImplementation()) ? 1 : 0) && !isSame(produce, Produce.WEEDS) ? ((lookupValues[1] & lookupValues[1]) != 0) : ((lookupValues[0] & lookupValues[0]) != 0))
            .map(Produce::getItemID).collect(Collectors.toUnmodifiableSet());

    public static final int LEPRECHAUN_WIDGET_GROUP = lookupValues[2];
    public static final int LEPRECHAUN_INVENTORY_WIDGET_GROUP = lookupValues[3];

    private static boolean isSame(Object o, Object o1)
    {
        return o == o1;
    }

    private static boolean isZero(int i)
    {
        return i == 0;
    }
}
