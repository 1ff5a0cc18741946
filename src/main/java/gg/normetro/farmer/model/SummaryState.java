/*
 * Four summary states: completed, in progress, empty and unknown.
 */
package gg.normetro.farmer.model;

public enum SummaryState
{
	COMPLETED,
	IN_PROGRESS,
	EMPTY,
	UNKNOWN
}
