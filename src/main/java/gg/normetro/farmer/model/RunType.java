/*
 * Kinds of run; the enum holds a single constant, HERB.
 */
package gg.normetro.farmer.model;

public enum RunType
{
	HERB
}
