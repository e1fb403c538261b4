/*
 * Drives ScanHost end to end the way Dart would, by sending codec-encoded calls through a
 * MessageDispatcher on scanner/method and listening on scanner/event. Frames are 640x480 planes of
 * white with ZXing QR codes drawn in black; they reach the analyzer as YUV or JPEG images, or are
 * written to PNG files for analyzeImage. Results are posted to the main thread, so each step idles
 * the main looper before replies and events are checked. Tests cover detection speeds, the scan
 * window, returned images, failures and resolution handling on display rotation.
 */
package app.camera.analysis;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import app.bridge.FlutterAdapter;

import camera.AnalysisImageProxy;
import camera.CameraImage;
import camera.CameraImage.CameraPlane;
import camera.CameraProvider;
import camera.ImageAnalysis;
import camera.ImageOutputConfig;
import camera.ResolutionSelector;

import channel.StandardMethodCodec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import engine.MessageDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDisplay;

import scan.DetectionSpeed;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannerTest {
    static final StandardMethodCodec CODEC = StandardMethodCodec.INSTANCE;
    final MessageDispatcher engine = new MessageDispatcher();
    /**
     * Each test gets its own host, which registers both scanner channels on a fresh engine.
     */
    final ScanHost host = new ScanHost(RuntimeEnvironment.getApplication(), new FlutterAdapter(engine, 0));
    /** What Dart receives on the event stream: [event], or [code, message, details] for an error. */
    final List<List> events = new ArrayList<>();
    ImageAnalysis analysis;

    @Before
    public void listen() {
        // Listening before every test means no event the test causes is missed.
        call("scanner/event", "listen", null, events);
    }

    /** Dart's call: each reply is added to replies. */
    void call(String channel, String method, Object arguments, List<List> replies) {
        // A reply decodes to an array, for example [value] for a success or [code, message,
        // details] for an error. It is stored as a list so assertEquals can compare it.
        engine.send(channel, CODEC.encode(new Object[] {method, arguments}),
                reply -> replies.add(Arrays.asList((Object[]) CODEC.decode(reply))));
    }

    ImageAnalyzer start(DetectionSpeed speed, boolean returnImage, List scanWindow) {
        Map arguments = new HashMap<>(Map.of("detectionSpeed", speed.ordinal(), "detectionTimeout", 250,
                "returnImage", returnImage, "rotateEnabled", false));
        // scanWindow is added separately because Map.of rejects null values, and most tests pass
        // null.
        arguments.put("scanWindow", scanWindow);
        List<List> replies = new ArrayList<>();
        call("scanner/method", "start", arguments, replies);
        // Start must answer exactly once, with a success carrying null.
        assertEquals(List.of(Arrays.asList((Object) null)), replies);
        analysis = (ImageAnalysis) CameraProvider.getInstance().useCases[0];
        // The analyzer that start handed to CameraX is an ImageAnalysisCallback, and its analyzer
        // field holds this session's ImageAnalyzer.
        return ((ImageAnalysisCallback) analysis.analyzer).analyzer;
    }

    /** A 640x480 luma plane: white, with a 120-pixel QR code of each text from (left, top) on, 240 pixels apart. */
    static byte[] luma(int left, int top, String... texts) throws Exception {
        byte[] y = new byte[640 * 480];
        Arrays.fill(y, (byte) 255);
        for (int c = 0; c < texts.length; c++) {
            BitMatrix m = new QRCodeWriter().encode(texts[c], BarcodeFormat.QR_CODE, 120, 120);
            for (int i = 0; i < 14400; i++) {
                if (m.get(i % 120, i / 120)) {
                    // Pixel i of code c lands at column left + 240c + i % 120 and row top + i /
                    // 120. For example, luma(20, 180, "one", "two") fills x 20 to 139 and 260 to
                    // 379, on rows 180 to 299.
                    y[(top + i / 120) * 640 + left + 240 * c + i % 120] = 0;
                }
            }
        }
        return y;
    }

    static Bitmap bitmap(byte[] y) {
        int[] colors = new int[y.length];
        for (int i = 0; i < colors.length; i++) {
            // The & 255 removes the byte's sign, and multiplying by 0x10101 copies the value into
            // red, green and blue. So 255 becomes opaque white 0xFFFFFFFF, and 0 becomes
            // 0xFF000000.
            colors[i] = 0xFF000000 | (y[i] & 255) * 0x10101;
        }
        return Bitmap.createBitmap(colors, 640, 480, Bitmap.Config.ARGB_8888);
    }

    static CameraImage yuv(byte[] y) {
        // Both chroma planes share one zeroed buffer a quarter the size of the luma plane, as
        // 4:2:0 sampling needs.
        ByteBuffer uv = ByteBuffer.allocate(320 * 240);
        return new CameraImage(ImageFormat.YUV_420_888, 640, 480, new CameraPlane(ByteBuffer.wrap(y), 640, 1),
                new CameraPlane(uv, 320, 1), new CameraPlane(uv, 320, 1));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The camera hands one frame to the analyzer that CameraX was given. */
    AnalysisImageProxy scan(CameraImage frame, int rotation) {
        AnalysisImageProxy proxy = new AnalysisImageProxy(frame, rotation);
        // The executor is the main executor given in ImageAnalyzer.start, so idling the looper
        // runs the analysis and any results it posts.
        analysis.executor.execute(() -> analysis.analyzer.analyze(proxy));
        idle();
        return proxy;
    }

    Map event(int index) {
        Map event = (Map) events.get(index).get(0);
        assertEquals("barcode", event.get("name"));
        return event;
    }

    /** Dart's "analyzeImage" on a PNG file of the luma plane. */
    void analyze(byte[] y, List<List> replies) throws Exception {
        File file = File.createTempFile("codes", ".png");
        // The temporary PNG is removed on JVM exit; analyzeImage only needs its path.
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap(y).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        call("scanner/method", "analyzeImage", file.getPath(), replies);
        idle();
    }

    static List rawValues(Map event) {
        return ((List<Map>) event.get("data")).stream().map(code -> code.get("rawValue")).toList();
    }

    @Test
    public void startedScannerAnalyzesFilesAndReportsTheTorch() throws Exception {
        ImageAnalyzer analyzer = start(DetectionSpeed.NO_DUPLICATES, false, null);
        List<List> replies = new ArrayList<>();
        // Two codes in one file must both be found, but in no fixed order, so their values are
        // sorted. A blank file still answers, with empty data.
        analyze(luma(20, 180, "one", "two"), replies);
        analyze(luma(0, 0), replies);
        assertEquals(List.of("one", "two"), rawValues((Map) replies.get(0).get(0)).stream().sorted().toList());
        assertEquals(List.of(), rawValues((Map) replies.get(1).get(0)));
        analyzer.camera.torchState.setValue(1);
        analyzer.camera.zoomScale.setValue(0.5);
        idle();
        // File results go to the call's reply, so the event stream holds only the torch and zoom
        // changes.
        assertEquals(List.of(List.of(Map.of("name", "torchState", "data", 1)),
                List.of(Map.of("name", "zoomScaleState", "data", 0.5))), events);
    }

    @Test
    public void yuvAndJpegFramesWithQrCodeReachDart() throws Exception {
        start(DetectionSpeed.UNRESTRICTED, false, null);
        byte[] y = luma(260, 180, "hello");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap(y).compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        assertTrue(scan(yuv(y), 0).closed);
        // The same code is sent as YUV at rotation 0 and as JPEG at rotation 90. Each proxy must
        // be closed once analysis is done.
        assertTrue(scan(new CameraImage(ImageFormat.JPEG, 640, 480, new CameraPlane(ByteBuffer.wrap(jpeg.toByteArray()), 0, 0)), 90).closed);
        assertEquals(2, events.size());
        for (int i = 0; i < 2; i++) {
            Map image = (Map) event(i).get("image");
            // Width and height arrive as doubles and stay 640 by 480 for both frames.
            assertEquals(List.of(List.of("hello"), 640.0, 480.0), List.of(rawValues(event(i)), image.get("width"), image.get("height")));
        }
    }

    @Test
    public void frameWithoutCodesSendsNothing() throws Exception {
        start(DetectionSpeed.UNRESTRICTED, false, null);
        // A frame with no codes is still closed and sends no event.
        assertTrue(scan(yuv(luma(0, 0)), 0).closed);
        assertTrue(events.isEmpty());
    }

    @Test
    public void normalSpeedSkipsFramesUntilTheTimeout() throws Exception {
        ImageAnalyzer analyzer = start(DetectionSpeed.NORMAL, false, null);
        CameraImage frame = yuv(luma(260, 180, "a"));
        scan(frame, 0);
        // While the first result is processing, NORMAL speed closes the next frame without
        // reporting it.
        assertTrue(scan(frame, 0).closed);
        assertEquals(1, events.size());
        // After the 250 ms detectionTimeout, processing clears and the same frame is reported
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertFalse(analyzer.processing);
        scan(frame, 0);
        assertEquals(2, events.size());
    }

    @Test
    public void noDuplicatesDropsARepeat() throws Exception {
        start(DetectionSpeed.NO_DUPLICATES, false, null);
        scan(yuv(luma(260, 180, "a")), 0);
        // The same text at another position counts as a repeat and is dropped; a new text is
        // reported.
        assertTrue(scan(yuv(luma(20, 20, "a")), 0).closed);
        assertEquals(1, events.size());
        scan(yuv(luma(260, 180, "b")), 0);
        assertEquals(2, events.size());
    }

    @Test
    public void scanWindowKeepsOnlyCodesInsideIt() throws Exception {
        // The window covers x 160 to 480 and y 120 to 360 of the 640x480 frame. "out" spans 20 to
        // 139 on both axes, outside the window. "in" spans x 260 to 379 and y 180 to 299, inside
        // it.
        start(DetectionSpeed.UNRESTRICTED, false, List.of(0.25, 0.25, 0.75, 0.75));
        assertTrue(scan(yuv(luma(20, 20, "out")), 0).closed);
        assertTrue(events.isEmpty());
        scan(yuv(luma(260, 180, "in")), 0);
        assertEquals(1, events.size());
    }

    @Test
    public void returnImageSendsPngOfTheRotatedSize() throws Exception {
        start(DetectionSpeed.UNRESTRICTED, true, null);
        AnalysisImageProxy proxy = scan(yuv(luma(260, 180, "a")), 0);
        // The proxy closes only once the returned image is ready. The test polls for up to 500 x
        // 10 ms = 5 s, then idles so the event is delivered.
        for (int i = 0; i < 500 && !proxy.closed; i++) {
            Thread.sleep(10);
        }
        idle();
        Map image = (Map) event(0).get("image");
        byte[] png = (byte[]) image.get("bytes");
        Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The PNG is expected to be 480 wide and 640 tall, while the reported width and height
        // stay 640.0 and 480.0.
        assertEquals(List.of(480, 640, 480.0, 640.0),
                List.of(bitmap.getWidth(), bitmap.getHeight(), image.get("width"), image.get("height")));
    }

    @Test
    public void scannerFailureReachesDartAsAnError() {
        start(DetectionSpeed.UNRESTRICTED, false, null);
        // A 640-byte luma plane is far too small for a 640x480 frame, so the scanner fails. The
        // failure must reach Dart as a BARCODE_ERROR event, and the proxy must still be closed.
        AnalysisImageProxy proxy = scan(new CameraImage(ImageFormat.YUV_420_888, 640, 480, new CameraPlane(ByteBuffer.allocate(640), 640, 1),
                new CameraPlane(ByteBuffer.allocate(1), 1, 1), new CameraPlane(ByteBuffer.allocate(1), 1, 1)), 0);
        assertEquals(Arrays.asList("BARCODE_ERROR", "Crop rectangle does not fit within image data.", null), events.get(0));
        assertTrue(proxy.closed);
    }

    @Test
    public void failedAnalyzeAnswersThePendingResultOnce() {
        List<List> replies = new ArrayList<>();
        host.analyzerResult = new reply.ResultReply(reply -> replies.add(Arrays.asList((Object[]) CODEC.decode(reply))), CODEC);
        // Two failures against one pending analyze result must produce a single error reply.
        new EventDispatcher(host, 0).invoke("no code");
        new EventDispatcher(host, 0).invoke("again");
        idle();
        assertEquals(List.of(Arrays.asList("BARCODE_ERROR", "no code", null)), replies);
    }

    @Test
    public void analyzedContactAndEventReachDartWithTheirValues() throws Exception {
        List<List> replies = new ArrayList<>();
        analyze(luma(20, 180, "MECARD:N:Doe,Jane;EMAIL:jane@x.org;ADR:1 Main St;;",
                "BEGIN:VEVENT\nDTSTART:20250102T100000Z\nDTEND:20250103\nEND:VEVENT"), replies);
        Map<Object, Map> codes = new HashMap<>();
        for (Map code : (List<Map>) ((Map) replies.get(0).get(0)).get("data")) {
            // Codes are keyed by value type; the test expects the contact under 1 and the calendar
            // event under 11.
            codes.put(code.get("type"), code);
        }
        Map contact = (Map) codes.get(1).get("contactInfo");
        Map event = (Map) codes.get(11).get("calendarEvent");
        // The name written "Doe,Jane" is expected back as "Jane Doe", and the address lines drop
        // the empty fields. Both event times must keep their raw text.
        assertEquals(List.of("Jane Doe", "jane@x.org", List.of("1 Main St"), "20250102T100000Z", "20250103"),
                List.of(((Map) contact.get("name")).get("formattedName"), ((Map) ((List) contact.get("emails")).get(0)).get("address"),
                        ((Map) ((List) contact.get("addresses")).get(0)).get("lines"), event.get("start"), event.get("end")));
    }

    @Test
    public void observerWrappersAreEqualByDelegate() {
        EventDispatcher torch = new EventDispatcher(host, 3);
        ObserverWrapper wrapper = new ObserverWrapper(torch);
        // Wrappers are equal when they hold the same dispatcher, and a wrapper hashes like its
        // delegate. A separate dispatcher built with the same arguments does not count as equal.
        assertEquals(wrapper, new ObserverWrapper(torch));
        assertEquals(torch.hashCode(), wrapper.hashCode());
        assertNotEquals(wrapper, new ObserverWrapper(new EventDispatcher(host, 3)));
    }

    @Test
    public void displayChangeReappliesTheResolution() {
        ImageAnalyzer analyzer = start(DetectionSpeed.UNRESTRICTED, false, null);
        Size size = new Size(1920, 1080);
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        ImageAnalysis.Builder builder = new ImageAnalysis.Builder();
        new DisplayRotationListener(false, size, builder, analyzer).onDisplayChanged(0);
        // With rotation off and the display at 90 degrees, adjustResolution swaps 1920x1080 to a
        // 1080x1920 target resolution.
        assertEquals(new Size(1080, 1920), builder.mutableConfig.options.get(ImageOutputConfig.OPTION_TARGET_RESOLUTION));
        builder = new ImageAnalysis.Builder();
        new DisplayRotationListener(true, size, builder, analyzer).onDisplayChanged(0);
        // With rotation on, the size goes unswapped into a resolution selector's bound size, and
        // no target resolution is set.
        assertEquals(size, ((ResolutionSelector) builder.mutableConfig.options.get(ImageOutputConfig.OPTION_RESOLUTION_SELECTOR)).resolution.boundSize);
        assertNull(builder.mutableConfig.options.get(ImageOutputConfig.OPTION_TARGET_RESOLUTION));
    }
}
