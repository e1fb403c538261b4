/*
 * Three stabilization modes, with their entries list built once from `values()`.
 */
package camera.feature;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StabilizationMode {
    OFF,
    ON,
    PREVIEW;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
