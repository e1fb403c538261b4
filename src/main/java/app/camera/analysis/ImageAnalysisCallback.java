package app.camera.analysis;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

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

/**
 * Feeds each camera frame to the scanner. As the failure listener, it reports scan errors to the
 * analyzer's events.
 */
public final class ImageAnalysisCallback implements FailureListener, ImageAnalysis.Analyzer {
    public final ImageAnalyzer analyzer;

    public ImageAnalysisCallback(ImageAnalyzer imageAnalyzer) {
        this.analyzer = imageAnalyzer;
    }

    @Override
    public void onFailure(Exception exception) {
        // getLocalizedMessage can be null, so toString keeps the reported text non-null.
        String localizedMessage = exception.getLocalizedMessage();
        if (localizedMessage == null) {
            localizedMessage = exception.toString();
        }
        this.analyzer.events.invoke(localizedMessage);
    }

    @Override
    public void analyze(AnalysisImageProxy imageProxy) {
        Image image = imageProxy.image.getImage();
        if (image != null) {
            int rotation = imageProxy.imageInfo.getRotationDegrees();
            long startTime = SystemClock.elapsedRealtime();

            InputImage.validateRotation(rotation);
            // 256 is JPEG and 35 is YUV_420_888, and any other format fails this check.
            Checks.checkArgument(

                    "Only JPEG and YUV_420_888 are supported now",

                    image.getFormat() == 256 || image.getFormat() == 35);

            Image.Plane[] planes2 = image.getPlanes();
            int bufferSize;
            InputImage inputImage;
            if (image.getFormat() == 256) {
                bufferSize = image.getPlanes()[0].getBuffer().limit();

                Checks.checkArgument(
                        "Only JPEG is supported now", image.getFormat() == 256);

                Image.Plane[] planes = image.getPlanes();

                if (planes == null || planes.length != 1) {
                    throw new IllegalArgumentException(
                            "Unexpected image format, JPEG should have exactly 1 image plane");
                }

                ByteBuffer buffer =

                        planes[0].getBuffer();

                ((Buffer) buffer).rewind();

                // The buffer was rewound first, so the copy starts at position 0 and takes every
                // byte up to the limit.
                int capacity = buffer.remaining();
                byte[] output = new byte[capacity];
                buffer.get(output);
                // A JPEG frame is decoded and rotated here, while a YUV frame is passed on with
                // its rotation value.
                Bitmap bitmap = BitmapFactory.decodeByteArray(output, 0, capacity);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();

                Bitmap rotated;
                if (rotation == 0) {
                    rotated = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                } else {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    rotated = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                }
                inputImage = new InputImage(rotated);
            } else {

                // Every plane is rewound so the scanner reads each one from the start.
                for (Image.Plane plane : planes2) {

                    if (plane.getBuffer() != null) {
                        ((Buffer) plane.getBuffer()).rewind();
                    }
                }

                int width = image.getWidth();
                int h = image.getHeight();

                inputImage = new InputImage(image, width, h, rotation);
                // Estimated from the Y plane. For example, a 640x480 frame has 307200 bytes there,
                // giving 460800.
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

            if (detectionSpeed == DetectionSpeed.NORMAL) {
                // processing is set only after the skip check, so the first frame in NORMAL mode
                // is still scanned.
                analyzer.processing = true;
            }

            BarcodeScanner barcodeListener = analyzer.scanner;

            if (barcodeListener != null) {
                Task listenerTask = barcodeListener.process(inputImage);

                BarcodeFilterCallback callback = new BarcodeFilterCallback(analyzer, imageProxy, image);
                app.dispatch.ListenerAdapter successListener = new app.dispatch.ListenerAdapter(callback, 5);
                MainThreadExecutor executor = TaskExecutors.MAIN_THREAD;

                // On success, BarcodeFilterCallback takes over and closes the proxy. On failure,
                // the error is reported and the proxy closed, so the camera goes on delivering frames.
                listenerTask.addOnSuccessListener(executor, successListener);


                listenerTask.addOnFailureListener(executor, new ImageAnalysisCallback(analyzer));
                listenerTask.addOnFailureListener(executor, exception -> imageProxy.close());
            }

            if (analyzer.detectionSpeed == DetectionSpeed.NORMAL) {
                Looper looper = Looper.getMainLooper();


                Handler handler = new Handler(looper);
                // In NORMAL mode a TaskRunner task is posted to the main looper after detectionTimeout
                // milliseconds. This happens even when no scanner is set.
                handler.postDelayed(new app.dispatch.TaskRunner(analyzer, 13), analyzer.detectionTimeout);
            }
        }
    }
}
