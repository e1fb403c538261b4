import static org.robolectric.Shadows.shadowOf;

import android.graphics.ImageFormat;
import android.os.Looper;

import app.bridge.FlutterAdapter;
import app.camera.analysis.BarcodeResultSender;
import app.camera.analysis.EventDispatcher;
import app.camera.analysis.ImageAnalysisCallback;
import app.camera.analysis.ImageAnalyzer;
import app.camera.analysis.ScanHost;

import camera.CameraImage;
import camera.CameraImage.CameraPlane;

import channel.EventSink;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Does the hosts' part: sets the scanner up as the Flutter host would, listens on its event stream
 * as the Dart side, feeds one camera frame holding a QR code of -Dexample.text and prints what Dart
 * receives.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanExample {
    @Test
    public void scanOneFrame() throws Exception {
        ScanHost host = new ScanHost();
        ((FlutterAdapter) host.channel).onListen(new EventSink() {
            public void success(Object event) {
                System.out.println("Dart received: " + event);
            }

            public void error(String code, String message, Object details) {
                System.out.println("Dart received error " + code + ": " + message);
            }
        });
        ImageAnalyzer analyzer = new ImageAnalyzer(RuntimeEnvironment.getApplication(),
                new BarcodeResultSender(host), new EventDispatcher(host, 2));
        analyzer.scanner = new F2.d_2();
        analyzer.detectionSpeed = S2.c_2.NO_DUPLICATES;

        // The camera's 640x480 YUV frame: white, with the QR code drawn dark in its middle.
        BitMatrix qr = new QRCodeWriter().encode(System.getProperty("example.text", "hello"), BarcodeFormat.QR_CODE, 240, 240);
        int size = qr.getWidth();
        byte[] luma = new byte[640 * 480];
        Arrays.fill(luma, (byte) 255);
        for (int i = 0; i < size * size; i++) {
            if (qr.get(i % size, i / size)) {
                luma[(240 - size / 2 + i / size) * 640 + 320 - size / 2 + i % size] = 0;
            }
        }
        ByteBuffer chroma = ByteBuffer.allocate(320 * 240);
        CameraImage frame = new CameraImage(ImageFormat.YUV_420_888, 640, 480, new CameraPlane(ByteBuffer.wrap(luma), 640, 1),
                new CameraPlane(chroma, 320, 1), new CameraPlane(chroma, 320, 1));

        // CameraX hands the frame to the analyzer; the main thread then runs what was posted to it.
        new ImageAnalysisCallback(analyzer).b(new y.k0_2(frame, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
