// Stand-in for Flutter's surface-view state: its renderer, display listener and view.
package surface;

import android.view.View;

import io.flutter.embedding.engine.renderer.l_2;

public class RenderView {
    public l_2 renderer;
    public final Object uiListener = new Object();
    public View view;
}
