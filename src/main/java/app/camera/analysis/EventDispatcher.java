/*
 * Routes one camera event to the Flutter side, with kind choosing how the value is read and sent.
 * Kinds 0 to 2 post a PostedTask to the main looper, passing the host for 0 and 1 and the host's
 * channel for 2. Kind 3 and every other kind send a name and data map straight through
 * channel.postOnMainThread.
 */
package app.camera.analysis;

import app.bridge.FlutterAdapter;
import camera.PostedTask;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventDispatcher implements Function1 {
    public final int kind;
    public final ScanHost host;

    public EventDispatcher(ScanHost scanHost, int kind) {
        this.kind = kind;
        this.host = scanHost;
    }

    @Override
    public final Object invoke(Object value) {
        // Any kind other than 0 to 3 falls to the default case and must carry a Double zoom scale,
        // or the cast throws ClassCastException.
        switch (this.kind) {
            case 0: {
                String message = (String) value;
                // A null message or error fails the parameter check before anything is posted,
                // while a null barcode list or torch state is passed on.
                Intrinsics.checkNotNullParameter(message, "it");
                new Handler(Looper.getMainLooper()).post(new PostedTask(this.host, message, 19));
                break;
            }
            case 1: {
                List barcodes = (List) value;
                new Handler(Looper.getMainLooper()).post(new PostedTask(this.host, barcodes, 18));
                break;
            }
            case 2: {
                String error = (String) value;
                Intrinsics.checkNotNullParameter(error, "error");
                FlutterAdapter channel = this.host.channel;
                new Handler(Looper.getMainLooper()).post(new PostedTask(channel, error, 15));
                break;
            }
            case 3: {
                Integer torchState = (Integer) value;
                FlutterAdapter channel = this.host.channel;
                channel.postOnMainThread(MapsKt.mapOf(
                        new Pair("name", "torchState"),
                        new Pair("data", torchState)
                ));
                break;
            }
            default: {
                Double zoomScale = (Double) value;
                FlutterAdapter channel = this.host.channel;
                channel.postOnMainThread(MapsKt.mapOf(
                        new Pair("name", "zoomScaleState"),
                        new Pair("data", zoomScale)
                ));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
