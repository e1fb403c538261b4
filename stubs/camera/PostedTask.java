// Stand-in for R8-merged posted Runnables.
package camera;

import app.bridge.FlutterAdapter;

import channel.EventSink;

public final class PostedTask implements Runnable {
    private final Object target;
    private final Object value;
    private final int kind;

    public PostedTask(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14: {
                EventSink sink = (EventSink) ((FlutterAdapter) target).delegate;
                if (sink != null) {
                    sink.success(value);
                }
                break;
            }
        }
    }
}
