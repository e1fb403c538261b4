package app.camera.analysis;

import android.content.Context;
import android.util.Size;
import android.view.Surface;
import android.view.WindowManager;

import java.util.List;

/**
 * The state one scanner session shares: how frames are scanned, what was last reported and where
 * results go.
 */
public final class ImageAnalyzer {
    public final Context context;
    public final B3.r_2 barcodeCallback;
    public final B3.l_2 events;
    public S2.c_2 detectionSpeed;
    public long detectionTimeout;
    public B2.a_2 scanner;
    public boolean processing;
    public boolean returnImage;
    public List scanWindow;
    public List lastScanned;
    public S.b_2 camera;

    public ImageAnalyzer(Context context, B3.r_2 barcodeCallback, B3.l_2 events) {
        this.context = context;
        this.barcodeCallback = barcodeCallback;
        this.events = events;
    }

    /** The size turned to the display: width and height swap while the display is at 90 or 270 degrees. */
    public Size adjustResolution(Size size) {
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
            return new Size(size.getWidth(), size.getHeight());
        }
        return new Size(size.getHeight(), size.getWidth());
    }
}
