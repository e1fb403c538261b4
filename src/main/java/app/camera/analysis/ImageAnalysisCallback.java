/*
 * Feeds camera frames to the barcode scanner and reports scan failures. analyze turns each frame
 * into an InputImage: it decodes and rotates JPEG frames into a bitmap and wraps YUV_420_888
 * frames directly. It then starts the scanner task, with BarcodeFilterCallback on success and this
 * class again as a failure listener. In NORMAL mode it shares the analyzer's processing flag
 * across frames so only one scan runs at a time, and it schedules a delayed TaskRunner for each
 * frame it does not skip.
 */
package app.camera.analysis;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.dispatch.ListenerAdapter;
import app.dispatch.TaskRunner;

import camera.AnalysisImageProxy;
import camera.ImageAnalysis;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import scan.BarcodeScanner;
import scan.Checks;
import scan.DetectionSpeed;
import scan.InputImage;

import task.FailureListener;
import task.MainThreadExecutor;
import task.Task;
import task.TaskExecutors;

public final class ImageAnalysisCallback implements FailureListener, ImageAnalysis.Analyzer {
    public final ImageAnalyzer analyzer;

    public ImageAnalysisCallback(ImageAnalyzer imageAnalyzer) {
        this.analyzer = imageAnalyzer;
    }

    @Override
    public void onFailure(Exception exception) {
        // The localized message is preferred, and toString is used when it is null, so the
        // analyzer's event handler always receives a non-null string.
        String localizedMessage = exception.getLocalizedMessage();
        if (localizedMessage == null) {
            localizedMessage = exception.toString();
        }
        this.analyzer.events.invoke(localizedMessage);
    }

    @Override
    public void analyze(AnalysisImageProxy imageProxy) {
        // A proxy without a backing image skips all of the work below.
        Image image = imageProxy.image.getImage();
        if (image != null) {
            int rotation = imageProxy.imageInfo.getRotationDegrees();
            long startTime = SystemClock.elapsedRealtime();

            InputImage.validateRotation(rotation);
            // Any format other than JPEG and YUV_420_888 fails this check.
            Checks.checkArgument("Only JPEG and YUV_420_888 are supported now",
                    image.getFormat() == ImageFormat.JPEG || image.getFormat() == ImageFormat.YUV_420_888);

            Image.Plane[] imagePlanes = image.getPlanes();
            int bufferSize;
            InputImage inputImage;
            if (image.getFormat() == ImageFormat.JPEG) {
                bufferSize = image.getPlanes()[0].getBuffer().limit();

                Checks.checkArgument("Only JPEG is supported now", image.getFormat() == ImageFormat.JPEG);

                Image.Plane[] planes = image.getPlanes();

                if (planes == null || planes.length != 1) {
                    throw new IllegalArgumentException(
                            "Unexpected image format, JPEG should have exactly 1 image plane");
                }

                // The buffer is rewound so the full encoded JPEG, from byte 0 to the limit, is
                // copied into output before decoding.
                ByteBuffer buffer = planes[0].getBuffer();

                ((Buffer) buffer).rewind();

                int capacity = buffer.remaining();
                byte[] output = new byte[capacity];
                buffer.get(output);
                Bitmap bitmap = BitmapFactory.decodeByteArray(output, 0, capacity);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();

                Bitmap rotated;
                // Rotation 0 keeps the decoded size and orientation; any other value rotates by
                // that many degrees with filtering, so a 640 by 480 frame at 90 degrees becomes
                // 480 by 640.
                if (rotation == 0) {
                    rotated = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                } else {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    rotated = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                }
                inputImage = new InputImage(rotated);
            } else {
                // Plane buffers are rewound so the scanner reads each from position 0, even if an
                // earlier reader advanced it.
                for (Image.Plane plane : imagePlanes) {
                    if (plane.getBuffer() != null) {
                        ((Buffer) plane.getBuffer()).rewind();
                    }
                }

                int width = image.getWidth();
                int height = image.getHeight();

                inputImage = new InputImage(image, width, height, rotation);
                // Estimates a 4:2:0 frame's byte size for logging as the first plane's limit plus
                // half of it, so a 307200-byte luma plane gives 460800.
                bufferSize = image.getPlanes()[0].getBuffer().limit() * 3 / 2;
            }

            InputImage.logCreation(image.getFormat(), 5, startTime, image.getHeight(), image.getWidth(), bufferSize, rotation);

            ImageAnalyzer analyzer = this.analyzer;
            DetectionSpeed detectionSpeed = analyzer.detectionSpeed;

            // In NORMAL mode, frames are dropped while a scan is in progress.
            boolean shouldSkip = detectionSpeed == DetectionSpeed.NORMAL && analyzer.processing;

            if (shouldSkip) {
                imageProxy.close();
                return;
            }

            // Setting processing before the scan starts makes later NORMAL frames skip until the
            // flag is cleared.
            if (detectionSpeed == DetectionSpeed.NORMAL) {
                analyzer.processing = true;
            }

            BarcodeScanner scanner = analyzer.scanner;

            if (scanner != null) {
                Task scanTask = scanner.process(inputImage);

                BarcodeFilterCallback callback = new BarcodeFilterCallback(analyzer, imageProxy, image);
                ListenerAdapter successListener = new ListenerAdapter(callback, 5);
                // Listeners run on the main thread, so BarcodeFilterCallback and the failure
                // reporting touch analyzer state there.
                MainThreadExecutor executor = TaskExecutors.MAIN_THREAD;

                // On success, BarcodeFilterCallback takes over and closes the proxy. On failure,
                // the error is reported and the proxy closed, so the camera goes on delivering frames.
                scanTask.addOnSuccessListener(executor, successListener);
                scanTask.addOnFailureListener(executor, new ImageAnalysisCallback(analyzer));
                scanTask.addOnFailureListener(executor, exception -> imageProxy.close());
            }

            if (analyzer.detectionSpeed == DetectionSpeed.NORMAL) {
                // In NORMAL mode a TaskRunner task is posted to the main looper after
                // detectionTimeout milliseconds. This happens even when no scanner is set.
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(analyzer, 13), analyzer.detectionTimeout);
            }
        }
    }
}
