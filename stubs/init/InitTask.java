// Stand-in for Flutter's FlutterLoader init task.
package init;

import loader.EngineLoader;

public class InitTask {
    public EngineLoader loader;
}
