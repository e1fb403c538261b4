package app.camera.analysis;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.util.Size;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import camera.Camera;
import camera.CameraProvider;
import camera.ImageAnalysis;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import scan.BarcodeScanner;
import scan.DetectionSpeed;

/**
 * The state one scanner session shares: how frames are scanned, what was last reported and where
 * results go.
 */
public final class ImageAnalyzer {
    public final Context context;
    public final Function4 barcodeCallback;
    public final Function1 events;
    public DetectionSpeed detectionSpeed;
    public long detectionTimeout;
    public BarcodeScanner scanner;
    /**
     * Under NORMAL speed this stays set until detectionTimeout passes after a report, and frames
     * arriving meanwhile are closed unreported.
     */
    public boolean processing;
    public boolean returnImage;
    public List scanWindow;
    /**
     * Under NO_DUPLICATES a repeat of the last value is dropped, even when it appears at another
     * position.
     */
    public List lastScanned;
    public Camera camera;

    public ImageAnalyzer(Context context, Function4 barcodeCallback, Function1 events) {
        this.context = context;
        this.barcodeCallback = barcodeCallback;
        this.events = events;
    }

    /**
     * Binds the scan to the camera: each frame goes to an ImageAnalysisCallback on the main thread. A resolution, when
     * given, is applied now and again on every display change.
     */
    public void start(Size resolution, boolean rotateEnabled) {
        ImageAnalysis.Builder builder = new ImageAnalysis.Builder();
        if (resolution != null) {
            DisplayRotationListener listener = new DisplayRotationListener(rotateEnabled, resolution, builder, this);
            // Applied once now for the current rotation, because the listener only fires on later
            // changes. This must run before build() so the option is in the built use case.
            listener.onDisplayChanged(Display.DEFAULT_DISPLAY);
            ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)).registerDisplayListener(listener, null);
        }
        ImageAnalysis analysis = builder.build();
        // The callback runs on the main thread, so its results appear only once the main looper
        // runs.
        analysis.setAnalyzer(ContextCompat.getMainExecutor(context), new ImageAnalysisCallback(this));
        // camera is set only here, so torchState and zoomScale can be read only after start.
        camera = CameraProvider.getInstance().bind(analysis);
    }

    /** The size turned to the display: width and height swap while the display is at 90 or 270 degrees. */
    public Size adjustResolution(Size size) {
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        // For example, 1920x1080 stays 1920x1080 at 0 or 180 degrees and becomes 1080x1920 at 90
        // or 270.
        if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
            return new Size(size.getWidth(), size.getHeight());
        }
        return new Size(size.getHeight(), size.getWidth());
    }
}
