package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;

import call.TaskCompletion;

import camera.TagBundle;

import checks.ClassRef;

import client.ApiClient;
import client.Request;
import client.ResultCallback;
import client.ServiceClient;
import client.ServiceStub;

import completer.Completer;

import future.ListFuture;

import image.ImageProxy;
import image.SettableImageProxy;

import info.ImmutableInfo;

import io.flutter.embedding.engine.renderer.l_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeoutException;
import java.util.function.Consumer;

import layout.ItemLayoutParams;
import layout.LayoutHost;

import metadata.CaptureInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import reader.ImageReaderWrapper;

import surface.RenderView;

import transform.Transform;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> got = new ArrayList<>();

    @Test
    public void renderSurfaceAttachesPausesAndDetaches() {
        RenderView view = new RenderView();
        view.view = new View(context);
        l_2 first = new l_2();
        l_2 second = new l_2();
        first.a(view.uiListener);
        view.renderer = first;
        FlutterAdapter surface = new FlutterAdapter(view, 0);
        surface.attachRenderer(second);
        surface.pause();
        assertEquals(List.of(), first.listeners);
        assertEquals(List.of(view.uiListener), second.listeners);
        surface.detachRenderer();
        assertEquals(List.of(), second.listeners);
        assertNull(view.renderer);
        assertEquals(0, view.view.getAlpha(), 0);
    }

    @Test
    public void imageReaderWrapsImagesWithTheirOwnSizeAndTimestamp() {
        ImageReaderWrapper reader = new ImageReaderWrapper();
        ImageProxy source = new SettableImageProxy(null, new Size(640, 480), new CaptureInfo(new ImmutableInfo(null, null, 123)));
        reader.images.add(source);
        FlutterAdapter images = new FlutterAdapter(reader, 0);
        SettableImageProxy image = (SettableImageProxy) images.acquireLatestImage();
        assertSame(source, image.image);
        assertEquals(640, image.getWidth());
        assertEquals(480, image.getHeight());
        assertEquals(123, image.getInfo().getTimestamp());
        assertSame(TagBundle.empty, image.getInfo().captureResult.tagBundle);
        assertNull(images.acquireNextImage());
    }

    @Test
    public void recyclerBoundsUsePaddingsInsetsAndMargins() {
        FrameLayout parent = new FrameLayout(context);
        parent.setPadding(0, 10, 0, 16);
        View child = new View(context);
        parent.addView(child);
        ItemLayoutParams params = new ItemLayoutParams(1, 1);
        params.decorInsets.set(0, 4, 0, 4);
        params.setMargins(0, 8, 0, 8);
        child.setLayoutParams(params);
        child.layout(0, 20, 1, 100);
        LayoutHost host = new LayoutHost();
        host.view = parent;
        host.height = 800;
        FlutterAdapter bounds = new FlutterAdapter(host, 0);
        assertSame(child, bounds.getChildAt(0));
        assertEquals(10, bounds.getParentStart());
        assertEquals(784, bounds.getParentEnd());
        assertEquals(8, bounds.getChildStart(child));
        assertEquals(112, bounds.getChildEnd(child));
    }

    public static class Component {
        public Consumer<Object> listener;

        public void addWindowLayoutInfoListener(Activity activity, Consumer<Object> listener) {
            this.listener = listener;
        }

        public void removeWindowLayoutInfoListener(Consumer<Object> listener) {
        }
    }

    @Test
    public void windowLayoutProxyHandsEachValueToTheConsumer() {
        Component component = new Component();
        assertSame(component, new FlutterAdapter(getClass().getClassLoader(), 0)
                .registerWindowLayoutListener(component, new ClassRef(String.class), null, got::add).component);
        component.listener.accept("folded");
        assertEquals(List.of("folded"), got);
    }

    @Test
    public void moduleInstallRequestIsWrittenInOrder() {
        String descriptor = new ServiceStub(null).descriptor;
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(descriptor);
                Collections.addAll(got, code, flags, data.readStrongBinder(), data.readInt(),
                        data.createStringArrayList(), data.readStrongBinder());
                return true;
            }
        };
        TaskCompletion completion = new TaskCompletion();
        new FlutterAdapter(new ApiClient(), new Request(List.of("barcode"))).accept(new ServiceClient(service), completion);
        assertEquals(Arrays.asList(2, IBinder.FLAG_ONEWAY, got.get(2), 1, List.of("barcode"), null), got);
        assertSame(completion, ((ResultCallback) got.get(2)).completion);
        assertFalse(completion.task.done);
    }

    @Test
    public void futureCallbacks() throws Exception {
        ListFuture list = new ListFuture();
        Completer completer = new Completer();
        FlutterAdapter resolver = new FlutterAdapter(list, 0);
        resolver.attachCompleter(completer);
        assertSame(completer, list.completer);
        assertThrows(IllegalStateException.class, () -> resolver.attachCompleter(completer));

        List<Object> surfaces = new ArrayList<>(List.of("s1"));
        new FlutterAdapter(completer, 5).onSuccess(surfaces);
        surfaces.add("s2");
        assertEquals(List.of("s1"), completer.future.get());

        Completer timedOut = new Completer();
        Completer failed = new Completer();
        new FlutterAdapter(timedOut, 5).onFailure(new TimeoutException());
        new FlutterAdapter(failed, 5).onFailure(new IllegalStateException());
        assertTrue(timedOut.future.isCompletedExceptionally());
        assertEquals(List.of(), failed.future.get());

        assertEquals(42, new FlutterAdapter((Transform) x -> (int) x + 1, 0).apply(41).get());

        TaskAdapter task = new TaskAdapter();
        TaskCompletion completion = new TaskCompletion();
        task.delegate = completion;
        new FlutterAdapter(task, 0).onSuccess(null);
        assertTrue(completion.task.done);
    }
}
