/*
 * Growth states of a crop, each with the colour it is shown in; harvestable and growing share one
 * green.
 */
package gg.normetro.farmer.model;

import java.awt.Color;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum CropState
{
	HARVESTABLE(new Color(55, 240, 70)),
	GROWING(new Color(55, 240, 70)),
	DISEASED(new Color(230, 150, 30)),
	DEAD(new Color(230, 30, 30)),
	EMPTY(new Color(77, 77, 77)),
	FILLING(new Color(230, 150, 30));

	/**
	 * A java.awt.Color, one per state.
	 */
	private final Color color;
}
