/*
 * Describes a source that reports whether it applies, its region, and the patch to work.
 */
package gg.normetro.farmer.manager.patch;

import gg.normetro.farmer.model.FarmingRegion;
import gg.normetro.farmer.model.patch.FarmingPatch;

public interface FarmingStateSupplier {

  FarmingPatch patch();

  boolean active();

  FarmingRegion region();

}
