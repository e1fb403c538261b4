// Stand-in for ML Kit's InputImage: an upright bitmap, or a camera image with its rotation.
package scan;

import android.graphics.Bitmap;
import android.media.Image;
import android.util.Log;

public final class InputImage {
    public final Bitmap bitmap;
    public final Image image;
    public final int width;
    public final int height;
    public final int rotation;

    public InputImage(Bitmap bitmap) {
        this(bitmap, null, bitmap.getWidth(), bitmap.getHeight(), 0);
    }

    /**
     * Unlike ML Kit's fromMediaImage, this does not validate the rotation.
     */
    public InputImage(Image image, int width, int height, int rotation) {
        this(null, image, width, height, rotation);
    }

    private InputImage(Bitmap bitmap, Image image, int width, int height, int rotation) {
        this.bitmap = bitmap;
        this.image = image;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    public static void validateRotation(int rotation) {
        if (rotation % 90 != 0 || rotation < 0 || rotation > 270) {
            throw new IllegalArgumentException("Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
        }
    }

    /** Logs that an input image was created. */
    public static void logCreation(int imageFormat, int inputFormat, long startMs, int height, int width, int byteSize, int rotation) {
        Log.d("InputImage", imageFormat + "/" + inputFormat + " " + width + "x" + height + " " + byteSize + "B rot " + rotation);
    }
}
