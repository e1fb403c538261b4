package camera;

import app.bridge.FlutterAdapter;
import app.camera.analysis.ScanHost;

import channel.EventSink;
import channel.Result;

// Stand-in for the Flutter side's lambdas posted to the main looper.
public final class PostedTask implements Runnable {
    private final Object target;
    private final Object value;
    private final int kind;

    public PostedTask(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15: {
                EventSink sink = (EventSink) ((FlutterAdapter) target).delegate;
                if (sink != null) {
                    sink.error("BARCODE_ERROR", (String) value, null);
                }
                return;
            }
            case 18:
            case 19: {
                ScanHost host = (ScanHost) target;
                Result result = host.analyzerResult;
                if (result != null) {
                    if (kind == 18) {
                        result.success(r3.u_2.b(new q3.c_2("name", "barcode"), new q3.c_2("data", value)));
                    } else {
                        result.error("BARCODE_ERROR", (String) value, null);
                    }
                    host.analyzerResult = null;
                }
                return;
            }
        }
    }
}
