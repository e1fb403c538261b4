package camera.feature;

import entries.ArrayEntryList;
import entries.EntryList;

public enum FeatureType {
    DYNAMIC_RANGE,
    FPS_RANGE,
    VIDEO_STABILIZATION,
    IMAGE_FORMAT;

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final EntryList $ENTRIES = new ArrayEntryList(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
