package loader;

import io.flutter.embedding.engine.FlutterJNI;

// Stand-in for Flutter's FlutterLoader.
public class EngineLoader {
    public final FlutterJNI jni = new FlutterJNI();
}
