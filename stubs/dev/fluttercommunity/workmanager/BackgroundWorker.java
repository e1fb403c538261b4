// Stand-in for the workmanager plugin's background worker.
package dev.fluttercommunity.workmanager;

import future.ResultSetter;
import loader.EngineLoader;

public class BackgroundWorker {
    public static EngineLoader flutterLoader;
    public ResultSetter completer;
}
