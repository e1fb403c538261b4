/*
 * Holds one stabilization mode as a feature whose type is always `VIDEO_STABILIZATION`, and shows
 * that mode's name in `toString`.
 */
package camera.feature;

import features.Feature;

import kotlin.jvm.internal.Intrinsics;

public final class VideoStabilizationFeature extends Feature {
    public final StabilizationMode mode;

    /**
     * `OFF` is named as the default, yet the constructor still requires an explicit mode.
     */
    public static final StabilizationMode DEFAULT_MODE = StabilizationMode.OFF;
    public final FeatureType feature;

    public VideoStabilizationFeature(StabilizationMode mode) {
        // A null mode throws here, before any field is set.
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.mode = mode;
        this.feature = FeatureType.VIDEO_STABILIZATION;
    }

    @Override
    public FeatureType getFeatureType() {
        return feature;
    }

    @Override
    public String toString() {
        return "VideoStabilizationFeature(mode=" + mode.name() + ")";
    }
}
