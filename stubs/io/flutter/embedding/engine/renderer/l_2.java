// Stand-in for Flutter's FlutterRenderer: it keeps its display listeners.
package io.flutter.embedding.engine.renderer;

import java.util.ArrayList;
import java.util.List;

public class l_2 {
    public final List<Object> listeners = new ArrayList<>();

    public void a(Object listener) {
        listeners.add(listener);
    }

    public void c(Object listener) {
        listeners.remove(listener);
    }
}
