// Stand-in for Flutter's FlutterLoader.
package loader;

import io.flutter.embedding.engine.FlutterJNI;

public class EngineLoader {
    public final FlutterJNI jni = new FlutterJNI();
}
