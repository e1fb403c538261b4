package app.camera.analysis;

import E.f0_2;
import E.i0_2;
import E.q0_2;
import E.u0_2;

import android.hardware.display.DisplayManager;
import android.util.Size;

import y.J_2;

/**
 * Reapplies the capture resolution to the capture's config on every display change. displayId is
 * ignored, so a change on any display triggers it.
 */
public final class DisplayRotationListener implements DisplayManager.DisplayListener {
    public final Size size;
    public final Q.f_2 imageCapture;
    public final ImageAnalyzer updater;
    public final boolean rotateEnabled;

    public DisplayRotationListener(boolean rotateEnabled, Size size, Q.f_2 imageCapture, ImageAnalyzer imageAnalyzer) {
        this.rotateEnabled = rotateEnabled;
        this.size = size;
        this.imageCapture = imageCapture;
        this.updater = imageAnalyzer;
    }

    @Override
    public final void onDisplayAdded(int displayId) {
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        q0_2 config = this.imageCapture.b;
        // With rotation enabled, option i0_2.r is set from size. Otherwise option i0_2.n gets the
        // size as adjusted by the analyzer.
        if (this.rotateEnabled) {
            P.c_2 sizeStrategy = new P.c_2(this.size);
            P.b_2 selector = new P.b_2(P.a_2.a, sizeStrategy);
            config.t(i0_2.r, selector);

            f0_2 useCaseConfig = new f0_2(u0_2.c(config));
            i0_2.w(useCaseConfig);
            new J_2(useCaseConfig);
            return;
        }

        Size size = this.updater.adjustResolution(this.size);

        config.t(i0_2.n, size);
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
    }
}
