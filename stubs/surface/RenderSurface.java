// Stand-in for Flutter's renderer lifecycle callback of a surface view.
package surface;

import io.flutter.embedding.engine.renderer.l_2;

public interface RenderSurface {
    void attachRenderer(l_2 renderer);

    void detachRenderer();

    void pause();
}
