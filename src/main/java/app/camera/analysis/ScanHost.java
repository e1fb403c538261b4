package app.camera.analysis;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Size;

import app.bridge.FlutterAdapter;

import barcode.Barcode;

import channel.BinaryMessenger;
import channel.EventChannel;
import channel.MethodCall;
import channel.MethodCallHandler;
import channel.MethodChannel;
import channel.Result;
import channel.StandardMethodCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import scan.BarcodeMaps;
import scan.BarcodeScannerImpl;
import scan.DetectionSpeed;
import scan.InputImage;

import task.Task;
import task.TaskExecutors;

/**
 * The scanner plugin's Flutter side, which the engine creates when the plugin attaches: it answers the scanner's
 * method calls, owns the event stream Dart listens to, and holds the pending result of an analyze call.
 */
public final class ScanHost implements MethodCallHandler {
    /**
     * Built with no messenger; it is registered below as the event stream's handler, and Dart's
     * "listen" gives it its sink.
     */
    public final FlutterAdapter channel = new FlutterAdapter(null, 0);
    public Result analyzerResult;
    private final Context context;

    public ScanHost(Context context, BinaryMessenger messenger) {
        this.context = context;
        new MethodChannel(messenger, "scanner/method", StandardMethodCodec.INSTANCE).setMethodCallHandler(this);
        new EventChannel(messenger, "scanner/event").setStreamHandler(channel);
    }

    /**
     * "start" sets a scan of the camera's frames going with the given settings, and its torch state and zoom scale
     * go to the event stream. "analyzeImage" scans the image file at the given path and answers with its barcodes.
     */
    @Override
    public void onMethodCall(MethodCall call, Result result) {
        switch (call.method) {
            case "start": {
                Map arguments = (Map) call.arguments;
                // Kind 2 carries the analyzer's scan events. Kinds 3 and 4 below carry torch and
                // zoom, 1 answers analyzeImage with codes, and 0 with an error.
                ImageAnalyzer analyzer = new ImageAnalyzer(context, new BarcodeResultSender(this), new EventDispatcher(this, 2));
                // The index must be a valid ordinal. An out-of-range value throws, and a missing
                // key throws on unboxing.
                analyzer.detectionSpeed = DetectionSpeed.values()[(Integer) arguments.get("detectionSpeed")];
                // Number accepts the Integer or Long the codec may produce.
                analyzer.detectionTimeout = ((Number) arguments.get("detectionTimeout")).longValue();
                analyzer.returnImage = (Boolean) arguments.get("returnImage");
                // May be null: then every code is kept. Otherwise it holds frame fractions, such
                // as 0.25, 0.25, 0.75, 0.75.
                analyzer.scanWindow = (List) arguments.get("scanWindow");
                analyzer.scanner = new BarcodeScannerImpl();
                List resolution = (List) arguments.get("cameraResolution");
                // The list is [width, height]. When it is null, no resolution is set and no
                // display listener is registered.
                analyzer.start(resolution == null ? null : new Size((Integer) resolution.get(0), (Integer) resolution.get(1)),
                        (Boolean) arguments.get("rotateEnabled"));
                // This must follow start, which sets camera. These observers are never removed
                // here.
                analyzer.camera.torchState.observeForever(new ObserverWrapper(new EventDispatcher(this, 3)));
                analyzer.camera.zoomScale.observeForever(new ObserverWrapper(new EventDispatcher(this, 4)));
                result.success(null);
                return;
            }
            case "analyzeImage": {
                // Stored before the task runs so that its listeners can answer it. A later
                // analyzeImage replaces it, and only the first failure reaches Dart.
                analyzerResult = result;
                Task task = new BarcodeScannerImpl().process(new InputImage(BitmapFactory.decodeFile((String) call.arguments)));
                // Both listeners run on the main thread. A file with no codes answers with an
                // empty list, not an error.
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, barcodes -> {
                    List maps = new ArrayList();
                    for (Barcode barcode : (List<Barcode>) barcodes) {
                        maps.add(BarcodeMaps.toMap(barcode));
                    }
                    new EventDispatcher(this, 1).invoke(maps);
                });
                task.addOnFailureListener(TaskExecutors.MAIN_THREAD, exception -> new EventDispatcher(this, 0).invoke(exception.getMessage()));
                // No answer is sent here; the listeners above send the reply later.
                return;
            }
        }
    }
}
