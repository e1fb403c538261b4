package camera.feature;

import entries.ArrayEntryList;
import entries.EntryList;

public enum StabilizationMode {
    OFF,
    ON,
    PREVIEW;

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final EntryList $ENTRIES = new ArrayEntryList(values());
}
