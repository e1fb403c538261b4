import static org.robolectric.Shadows.shadowOf;

import android.graphics.ImageFormat;
import android.os.Looper;

import app.bridge.FlutterAdapter;
import app.camera.analysis.ScanHost;

import camera.AnalysisImageProxy;
import camera.CameraImage;
import camera.CameraImage.CameraPlane;
import camera.CameraProvider;
import camera.ImageAnalysis;

import channel.StandardMethodCodec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import engine.MessageDispatcher;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Does the hosts' part: the engine attaches the scanner, Dart listens on its event stream and starts it, and the
 * camera hands one frame holding a QR code of -Dexample.text to the analyzer CameraX was given. Prints what Dart
 * receives.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanExample {
    /**
     * Listening comes before "start", so the frame's result has a sink on the event stream when it
     * is posted.
     */
    @Test
    public void scanOneFrame() throws Exception {
        MessageDispatcher engine = new MessageDispatcher();
        new ScanHost(RuntimeEnvironment.getApplication(), new FlutterAdapter(engine, 0));

        // Dart's side: each event comes back as a reply to its "listen" call.
        StandardMethodCodec codec = StandardMethodCodec.INSTANCE;
        engine.send("scanner/event", codec.encode(new Object[] {"listen", null}),
                reply -> System.out.println("Dart received: " + Arrays.asList((Object[]) codec.decode(reply))));
        // detectionSpeed 0 picks the first DetectionSpeed value. With no "cameraResolution" key,
        // no display listener is registered, and with no "scanWindow" the window is null.
        Map<String, Object> settings = Map.of("detectionSpeed", 0, "detectionTimeout", 250, "returnImage", false,
                "rotateEnabled", false);
        engine.send("scanner/method", codec.encode(new Object[] {"start", settings}), null);

        // The camera's 640x480 YUV frame: white, with the QR code drawn dark in its middle.
        BitMatrix qr = new QRCodeWriter().encode(System.getProperty("example.text", "hello"), BarcodeFormat.QR_CODE, 240, 240);
        int size = qr.getWidth();
        byte[] luma = new byte[640 * 480];
        Arrays.fill(luma, (byte) 255);
        for (int i = 0; i < size * size; i++) {
            if (qr.get(i % size, i / size)) {
                // This centres the code. With size 240 it covers rows 120 to 359 and columns 200
                // to 439 of the 640x480 frame.
                luma[(240 - size / 2 + i / size) * 640 + 320 - size / 2 + i % size] = 0;
            }
        }
        // U and V share one zeroed quarter-size buffer, 320x240 for 4:2:0 chroma.
        ByteBuffer chroma = ByteBuffer.allocate(320 * 240);
        CameraImage frame = new CameraImage(ImageFormat.YUV_420_888, 640, 480, new CameraPlane(ByteBuffer.wrap(luma), 640, 1),
                new CameraPlane(chroma, 320, 1), new CameraPlane(chroma, 320, 1));

        // CameraX hands the frame to its analyzer; the main thread then runs what was posted to it.
        ImageAnalysis analysis = (ImageAnalysis) CameraProvider.getInstance().useCases[0];
        analysis.executor.execute(() -> analysis.analyzer.analyze(new AnalysisImageProxy(frame, 0)));
        // Results reach Dart through main-thread posts, so nothing prints until the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
