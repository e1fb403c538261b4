// Stand-in for Flutter's renderer lifecycle callback of a surface view.
package surface;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public interface RenderSurface {
    void attachRenderer(FlutterRenderer renderer);

    void detachRenderer();

    void pause();
}
