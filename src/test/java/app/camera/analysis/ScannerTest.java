package app.camera.analysis;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import app.bridge.FlutterAdapter;

import camera.CameraImage;
import camera.CameraImage.CameraPlane;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDisplay;

import y.k0_2;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannerTest {
    static final List<List> calls = new ArrayList<>();
    final ScanHost host = new ScanHost();
    ImageAnalyzer analyzer;

    /** Dart's side: records each call as [method, args...]. */
    static <T> T recorder(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, a) -> {
            List call = new ArrayList<>(Arrays.asList(a));
            call.add(0, m.getName());
            calls.add(call);
            return null;
        });
    }

    static byte[] luma(String text, int left, int top) throws Exception {
        byte[] y = new byte[640 * 480];
        Arrays.fill(y, (byte) 255);
        if (text != null) {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 120, 120);
            for (int i = 0; i < 14400; i++) {
                if (m.get(i % 120, i / 120)) {
                    y[(top + i / 120) * 640 + left + i % 120] = 0;
                }
            }
        }
        return y;
    }

    static CameraImage yuv(byte[] y) {
        ByteBuffer uv = ByteBuffer.allocate(320 * 240);
        return new CameraImage(35, 640, 480, new CameraPlane(ByteBuffer.wrap(y), 640, 1),
                new CameraPlane(uv, 320, 1), new CameraPlane(uv, 320, 1));
    }

    @Before
    public void setUp() {
        calls.clear();
        ((FlutterAdapter) host.channel).onListen(recorder(channel.EventSink.class));
        analyzer = new ImageAnalyzer(RuntimeEnvironment.getApplication(), new BarcodeResultSender(host),
                new EventDispatcher(host, 2));
        analyzer.scanner = new F2.d_2();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    k0_2 scan(CameraImage frame, int rotation) {
        k0_2 proxy = new k0_2(frame, rotation);
        new ImageAnalysisCallback(analyzer).b(proxy);
        idle();
        return proxy;
    }

    static Map event(int index) {
        assertEquals("success", calls.get(index).get(0));
        Map event = (Map) calls.get(index).get(1);
        assertEquals("barcode", event.get("name"));
        return event;
    }

    @Test
    public void yuvAndJpegFramesWithQrCodeReachTheSink() throws Exception {
        int[] colors = new int[640 * 480];
        byte[] y = luma("hello", 260, 180);
        for (int i = 0; i < colors.length; i++) {
            colors[i] = 0xFF000000 | (y[i] & 255) * 0x10101;
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(colors, 640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        assertTrue(scan(yuv(y), 0).closed);
        assertTrue(scan(new CameraImage(256, 640, 480, new CameraPlane(ByteBuffer.wrap(jpeg.toByteArray()), 0, 0)), 90).closed);
        assertEquals(2, calls.size());
        for (int i = 0; i < 2; i++) {
            Map event = event(i);
            Map image = (Map) event.get("image");
            assertEquals(List.of("hello", 640.0, 480.0), List.of(((Map) ((List) event.get("data")).get(0)).get("rawValue"),
                    image.get("width"), image.get("height")));
        }
    }

    @Test
    public void frameWithoutCodesSendsNothing() throws Exception {
        assertTrue(scan(yuv(luma(null, 0, 0)), 0).closed);
        assertTrue(calls.isEmpty());
    }

    @Test
    public void normalSpeedSkipsFramesUntilTheTimeout() throws Exception {
        analyzer.detectionSpeed = S2.c_2.NORMAL;
        analyzer.detectionTimeout = 250;
        CameraImage frame = yuv(luma("a", 260, 180));
        scan(frame, 0);
        assertTrue(scan(frame, 0).closed);
        assertEquals(1, calls.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertFalse(analyzer.processing);
        scan(frame, 0);
        assertEquals(2, calls.size());
    }

    @Test
    public void noDuplicatesDropsARepeat() throws Exception {
        analyzer.detectionSpeed = S2.c_2.NO_DUPLICATES;
        scan(yuv(luma("a", 260, 180)), 0);
        assertTrue(scan(yuv(luma("a", 20, 20)), 0).closed);
        assertEquals(1, calls.size());
        scan(yuv(luma("b", 260, 180)), 0);
        assertEquals(2, calls.size());
    }

    @Test
    public void scanWindowKeepsOnlyCodesInsideIt() throws Exception {
        analyzer.scanWindow = List.of(0.25, 0.25, 0.75, 0.75);
        assertTrue(scan(yuv(luma("out", 20, 20)), 0).closed);
        assertTrue(calls.isEmpty());
        scan(yuv(luma("in", 260, 180)), 0);
        assertEquals(1, calls.size());
    }

    @Test
    public void returnImageSendsPngOfTheRotatedSize() throws Exception {
        analyzer.returnImage = true;
        k0_2 proxy = scan(yuv(luma("a", 260, 180)), 0);
        for (int i = 0; i < 500 && !proxy.closed; i++) {
            Thread.sleep(10);
        }
        idle();
        Map image = (Map) event(0).get("image");
        byte[] png = (byte[]) image.get("bytes");
        Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(List.of(480, 640, 480.0, 640.0),
                List.of(bitmap.getWidth(), bitmap.getHeight(), image.get("width"), image.get("height")));
    }

    @Test
    public void scannerFailureReachesTheSinkAsAnError() {
        scan(new CameraImage(35, 640, 480, new CameraPlane(ByteBuffer.allocate(640), 640, 1),
                new CameraPlane(ByteBuffer.allocate(1), 1, 1), new CameraPlane(ByteBuffer.allocate(1), 1, 1)), 0);
        assertEquals("error", calls.get(0).get(0));
        assertEquals("Crop rectangle does not fit within image data.", calls.get(0).get(2));
    }

    @Test
    public void dispatcherSendsZoomAndAnswersThePendingAnalyzeResult() {
        new EventDispatcher(host, 4).g(0.5);
        host.analyzerResult = recorder(channel.Result.class);
        new EventDispatcher(host, 1).g(List.of("x"));
        idle();
        assertNull(host.analyzerResult);
        host.analyzerResult = recorder(channel.Result.class);
        new EventDispatcher(host, 0).g("no code");
        idle();
        assertNull(host.analyzerResult);
        assertEquals(List.of("success", Map.of("name", "zoomScaleState", "data", 0.5)), calls.get(0));
        assertEquals(List.of("success", Map.of("name", "barcode", "data", List.of("x"))), calls.get(1));
        assertEquals(List.of("error", "BARCODE_ERROR", "no code"), calls.get(2).subList(0, 3));
    }

    @Test
    public void observerWrapperForwardsAndEqualsByDelegate() {
        EventDispatcher torch = new EventDispatcher(host, 3);
        ObserverWrapper wrapper = new ObserverWrapper(torch);
        wrapper.onChanged(1);
        idle();
        assertEquals(List.of(List.of("success", Map.of("name", "torchState", "data", 1))), calls);
        assertEquals(wrapper, new ObserverWrapper(torch));
        assertEquals(torch.hashCode(), wrapper.hashCode());
        assertNotEquals(wrapper, new ObserverWrapper(new EventDispatcher(host, 3)));
    }

    @Test
    public void displayChangeReappliesTheResolution() {
        Size size = new Size(1920, 1080);
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        Q.f_2 builder = new Q.f_2();
        new DisplayRotationListener(false, size, builder, analyzer).onDisplayChanged(0);
        assertEquals(new Size(1080, 1920), builder.b.options.get(E.i0_2.n));
        builder = new Q.f_2();
        new DisplayRotationListener(true, size, builder, analyzer).onDisplayChanged(0);
        assertEquals(size, ((P.b_2) builder.b.options.get(E.i0_2.r)).resolution.boundSize);
        assertNull(builder.b.options.get(E.i0_2.n));
    }
}
