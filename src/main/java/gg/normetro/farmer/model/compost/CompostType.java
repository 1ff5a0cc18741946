/*
 * Names three compost grades, each tied to an item id and the FarmEquipment entry with that same
 * item id, and maps a bin's Produce to the grade it holds.
 */
package gg.normetro.farmer.model.compost;

import gg.normetro.farmer.model.leprechaun.FarmEquipment;
import gg.normetro.farmer.model.produce.Produce;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum CompostType
{
	COMPOST(6032, FarmEquipment.COMPOST),
	SUPERCOMPOST(6034, FarmEquipment.SUPER_COMPOST),
	ULTRACOMPOST(21483, FarmEquipment.ULTRA_COMPOST);

	private final int itemID;
	private final FarmEquipment equipment;

	/**
	 * The compost type held by a bin with this produce, or null when it holds none.
	 */
	public static CompostType matching(Produce produce)
	{
		// Regular and giant bins map to the same grade. Rotten tomato produce, empty-bin produce
		// and a null argument fall through to null.
		if (produce == Produce.COMPOST || produce == Produce.GIANT_COMPOST)
		{
			return COMPOST;
		}
		if (produce == Produce.SUPERCOMPOST || produce == Produce.GIANT_SUPERCOMPOST)
		{
			return SUPERCOMPOST;
		}
		if (produce == Produce.ULTRACOMPOST || produce == Produce.GIANT_ULTRACOMPOST)
		{
			return ULTRACOMPOST;
		}
		return null;
	}
}
