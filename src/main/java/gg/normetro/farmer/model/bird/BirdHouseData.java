/*
 * Immutable Lombok value grouping a bird house space with an int varp and long timestamp.
 */
package gg.normetro.farmer.model.bird;

import lombok.Value;

@Value
public class BirdHouseData {
    BirdHouseSpace space;
    int varp;
    long timestamp;
}
