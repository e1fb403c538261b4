// Stand-in for the Flutter engine's JNI bridge.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public boolean prefetched;

    public void prefetchDefaultFontManager() {
        prefetched = true;
    }
}
