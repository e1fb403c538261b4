package dev.fluttercommunity.workmanager;

import future.ResultSetter;
import loader.EngineLoader;

// Stand-in for the workmanager plugin's background worker.
public class BackgroundWorker {
    public static EngineLoader k;
    public ResultSetter i;
}
