package app.camera.analysis;

import android.hardware.display.DisplayManager;
import android.util.Size;

import camera.AspectRatioStrategy;
import camera.ImageAnalysis;
import camera.ImageOutputConfig;
import camera.MutableOptionsBundle;
import camera.ResolutionSelector;
import camera.ResolutionStrategy;

/**
 * Reapplies the resolution to the image analysis builder's config on every display change.
 * displayId is ignored, so a change on any display triggers it.
 */
public final class DisplayRotationListener implements DisplayManager.DisplayListener {
    public final Size size;
    public final ImageAnalysis.Builder analysisBuilder;
    public final ImageAnalyzer analyzer;
    public final boolean rotateEnabled;

    public DisplayRotationListener(boolean rotateEnabled, Size size, ImageAnalysis.Builder analysisBuilder, ImageAnalyzer imageAnalyzer) {
        this.rotateEnabled = rotateEnabled;
        this.size = size;
        this.analysisBuilder = analysisBuilder;
        this.analyzer = imageAnalyzer;
    }

    @Override
    public final void onDisplayAdded(int displayId) {
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        MutableOptionsBundle config = this.analysisBuilder.mutableConfig;
        // With rotation enabled, the resolution selector option is set from size. Otherwise the
        // target resolution option gets the size as adjusted by the analyzer.
        if (this.rotateEnabled) {
            ResolutionStrategy sizeStrategy = new ResolutionStrategy(this.size);
            ResolutionSelector selector = new ResolutionSelector(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY, sizeStrategy);
            config.insertOption(ImageOutputConfig.OPTION_RESOLUTION_SELECTOR, selector);

            // Building checks the selector against a target resolution set earlier.
            this.analysisBuilder.build();
            return;
        }

        Size size = this.analyzer.adjustResolution(this.size);

        config.insertOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION, size);
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
    }
}
