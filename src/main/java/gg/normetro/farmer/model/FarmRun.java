/*
 * The kinds of run the plug-in can be on; FarmingManager treats HERBS as the herb run.
 */
package gg.normetro.farmer.model;

public enum FarmRun
{
	HERBS,
	BIRD_HOUSE
}
