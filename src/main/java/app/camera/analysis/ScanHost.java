package app.camera.analysis;

import app.bridge.FlutterAdapter;

import channel.Result;

/**
 * The scanner's Flutter side: the event stream Dart listens to, and the pending result of an
 * analyze call.
 */
public final class ScanHost {
    public final Object channel = new FlutterAdapter(null, 0);
    public Result analyzerResult;
}
