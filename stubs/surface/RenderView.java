// Stand-in for Flutter's surface-view state: its renderer, display listener and view.
package surface;

import android.view.View;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public class RenderView {
    public FlutterRenderer renderer;
    public final Object uiListener = new Object();
    public View view;
}
