/*
 * Immutable value pairing a farming patch with a profile key string; Lombok generates getters,
 * equality and constructor.
 */
package gg.normetro.farmer.model;

import gg.normetro.farmer.model.patch.FarmingPatch;
import lombok.AllArgsConstructor;
import lombok.Value;

@Value
@AllArgsConstructor
public class ProfilePatch {
    FarmingPatch patch;

    String rsProfileKey;
}
