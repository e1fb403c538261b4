// Stand-in for R8-merged library lambdas: one Runnable whose kind picks the step it runs.
package camera;

import android.hardware.camera2.CameraAccessException;
import android.print.PrintJobInfo;

import app.bridge.FlutterAdapter;
import app.camera.analysis.ScanHost;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import availability.CameraAvailabilitySource;
import camera2.SessionConfigurator;
import channel.EventSink;
import channel.Result;
import future.ResultSetter;
import imaging.CameraHost;
import worker.JobRunner;

import java.util.Arrays;
import java.util.List;

public final class PostedTask implements Runnable {
    private final Object target;
    private final Object value;
    private final int kind;

    public PostedTask(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    public PostedTask(CameraStore store, CameraEntry entry) {
        this(store, entry, 0);
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                CameraStore store = (CameraStore) target;
                synchronized (store.lock) {
                    store.releasing.remove(value);
                    if (store.releasing.isEmpty()) {
                        store.deinitCompleter.complete(null);
                        store.deinitCompleter = null;
                        store.deinitFuture = null;
                    }
                }
                return;
            }
            case 2: {
                SessionConfigurator configurator = (SessionConfigurator) target;
                configurator.applied = configurator.pending;
                ((ResultSetter) value).complete(null);
                return;
            }
            case 7: {
                CameraAvailabilitySource source = (CameraAvailabilitySource) target;
                try {
                    List<String> ids = Arrays.asList(source.manager.getCameraIdList());
                    source.cameraIds = ids;
                    ((ResultSetter) value).complete(ids);
                } catch (CameraAccessException e) {
                    ((ResultSetter) value).fail(e);
                }
                return;
            }
            case 10:
                ((CameraHost) target).shutDown = true;
                ((ResultSetter) value).complete(null);
                return;
            case 14: {
                EventSink sink = (EventSink) ((FlutterAdapter) target).delegate;
                if (sink != null) {
                    sink.success(value);
                }
                return;
            }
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
                        result.success(MapsKt.mapOf(new Pair("name", "barcode"), new Pair("data", value)));
                    } else {
                        result.error("BARCODE_ERROR", (String) value, null);
                    }
                    host.analyzerResult = null;
                }
                return;
            }
            case 20: {
                JobRunner runner = (JobRunner) target;
                int state = runner.job == null ? PrintJobInfo.STATE_FAILED : runner.job.getInfo().getState();
                if (state == PrintJobInfo.STATE_COMPLETED || state == PrintJobInfo.STATE_CANCELED || state == PrintJobInfo.STATE_FAILED) {
                    runner.onCompleted(state == PrintJobInfo.STATE_COMPLETED, state == PrintJobInfo.STATE_FAILED ? "Unable to print" : null);
                    ((boolean[]) value)[0] = false;
                }
                return;
            }
            case 21: {
                JobRunner runner = (JobRunner) target;
                runner.onCompleted(false, ((Exception) value).getMessage());
                return;
            }
        }
    }
}
