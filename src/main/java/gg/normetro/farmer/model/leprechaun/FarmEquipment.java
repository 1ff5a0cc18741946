package gg.normetro.farmer.model.leprechaun;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The two child numbers move in parallel: each store child is the inventory child plus 7, from 8
 * and 1 up to 19 and 12.
 */
@Getter
@RequiredArgsConstructor
public enum FarmEquipment
{
	// item id, child in the store (group 125), child in the inventory side (group 126)
	RAKE(5341, 8, 1),
	SEED_DIBBER(5343, 9, 2),
	SPADE(952, 10, 3),
	SECATEURS(5329, 11, 4),
	WATERING_CAN(5340, 12, 5),
	GARDENING_TROWEL(5325, 13, 6),
	PLANT_CURE(6036, 14, 7),
	BOTTOMLESS_BUCKET(22997, 15, 8),
	EMPTY_BUCKET(1925, 16, 9),
	COMPOST(6032, 17, 10),
	SUPER_COMPOST(6034, 18, 11),
	ULTRA_COMPOST(21483, 19, 12);

	private final int itemID;
	private final int storeChild;
	private final int inventoryChild;
}
