/*
 * Exercises many bridge objects through FlutterAdapter, which is built around a different delegate
 * in each test, sometimes with a non-zero int such as 5 or 27. Most tests push channel messages,
 * method calls or callbacks through the adapter and then compare what lands in the shared list got
 * against an exact expected sequence. Codec replies are decoded before they are stored. The
 * transport and registrar tests go further: they build the component graph from the application
 * context, write rows into its event database, and inspect the jobs scheduled and the registrars
 * found in the manifest.
 */
package app;

import static org.junit.Assert.*;

import adapter.*;
import android.app.job.*;
import android.content.*;
import android.graphics.*;
import android.os.*;
import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;
import app.bridge.*;
import app.components.*;
import barcode.BarcodeSource;
import call.TaskCompletion;
import camera.CaptureObserver;
import camera.ComboCameraCaptureCallback;
import camera.NoOpCameraCaptureCallback;
import channel.*;
import client.*;
import completer.Completer;
import components.RegistrarProvider;
import cursor.CursorChannel;
import engine.MessageDispatcher;
import future.ListFuture;
import image.SettableImageProxy;
import info.ImmutableInfo;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.view.*;
import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Consumer;
import kotlin.jvm.internal.Reflection;
import layout.*;
import metadata.CaptureInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;
import plugins.PluginHandler;
import printing.*;
import reader.ImageReaderWrapper;
import reply.ResultReply;
import result.DateTime;
import scan.*;
import store.EventDatabase;
import surface.RenderView;
import transform.Transform;
import transport.TransportRuntimeComponent;
import value.DataRecord;

@RunWith(RobolectricTestRunner.class)
public class BridgeComponentsTest {
    private static final StandardMethodCodec CODEC = StandardMethodCodec.INSTANCE;
    /**
     * Each test gets a fresh instance of this class, so got starts empty and holds only that
     * test's decoded replies, announcements and events, in arrival order.
     */
    private final List<Object> got = new ArrayList<>();
    private final BinaryReply decoded = b -> got.add(CODEC.decode(b));
    private final MessageDispatcher dispatcher = new MessageDispatcher();
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Announcements are recorded in got rather than spoken, so they interleave with channel
     * replies in one ordered list.
     */
    private final View view = new View(context) {
        @Override
        public void announceForAccessibility(CharSequence text) {
            got.add(text);
        }
    };

    @Test
    public void barcodeGetters() throws Exception {
        var p = new BarcodeParcel();
        // Expected box from these corners: the smallest x is 2 and the smallest y is 1, the
        // largest x is 8 and the largest y is 9, giving Rect(2, 1, 8, 9).
        p.cornerPoints = new Point[] {new Point(2, 5), new Point(8, 1), new Point(4, 9)};
        p.format = 256;
        p.valueType = 8;
        p.rawValue = "raw";
        p.displayValue = "shown";
        p.sms = new SmsParcel();
        p.sms.phoneNumber = "555";
        p.wifi = new WifiParcel();
        p.wifi.ssid = "home";
        p.url = new UrlParcel();
        p.url.url = "u";
        p.phone = new PhoneParcel();
        p.phone.type = 4;
        p.email = new EmailParcel();
        p.email.address = "a@b";
        p.geoPoint = new GeoPointParcel();
        p.geoPoint.lng = 1.5;
        p.driverLicense = new DriverLicenseParcel();
        p.driverLicense.licenseNumber = "D1";
        p.calendarEvent = new CalendarEventParcel();
        p.calendarEvent.end = new DateTimeParcel();
        p.calendarEvent.end.rawValue = "20250102";
        ContactParcel c = p.contactInfo = new ContactParcel();
        c.name = new PersonNameParcel();
        c.name.first = "Ann";
        // The null phone entry must not survive: contact[3] is expected to hold a single phone,
        // and contact[4] an empty list.
        c.phones = new PhoneParcel[] {p.phone, null};
        var b = new FlutterAdapter(p, 0);
        Object[] event = b.getCalendarEvent().values;
        Object[] contact = b.getContactInfo().values;
        assertEquals(Arrays.asList(new Rect(2, 1, 8, 9), "555", "home", "u", 4, "a@b", 1.5, "D1", "20250102", "Ann", 1, List.of(),
                "raw", "shown", 256, 8),
                Arrays.asList(b.getBoundingBox(), b.getSms().phoneNumber, b.getWifi().ssid, b.getUrl().url,
                b.getPhone().type, b.getEmail().address, b.getGeoPoint().lng, b.getDriverLicense().fields[9],
                ((DateTime) event[6]).rawValue, ((DataRecord) contact[0]).values[3], ((List) contact[3]).size(),
                contact[4], b.getRawValue(), b.getDisplayValue(), b.getFormat(), b.getValueType()));
        // With an empty parcel as delegate, every BarcodeSource getter that returns an object must
        // return null rather than throw.
        b.delegate = new BarcodeParcel();
        for (Method getter : BarcodeSource.class.getMethods()) {
            if (!getter.getReturnType().isPrimitive()) {
                assertNull(getter.invoke(b));
            }
        }
    }

    @Test
    public void accessibilityMessages() {
        AccessibilityBridge bridge = new AccessibilityBridge();
        bridge.rootAccessibilityView = view;
        AccessibilityMessageHandler handler = new AccessibilityMessageHandler();
        handler.bridge = bridge;
        var channel = new AccessibilityChannel();
        channel.handler = handler;
        var reply = new Carrier(decoded);
        var adapter = new FlutterAdapter(channel, 0);
        // Each of the six message types carries node 7 and the text "Hi". A final null message
        // after the handler is cleared checks that a reply is still sent.
        for (String type : new String[] {"tooltip", "announce", "tap", "longPress", "focus", "other"}) {
            adapter.onMessage(new HashMap<>(Map.of("type", type, "nodeId", 7, "data", new HashMap<>(Map.of("message", "Hi")))), reply);
        }
        channel.handler = null;
        adapter.onMessage(null, reply);
        // The seven messages each get one reply that decodes to null. The announcement text "Hi"
        // lands right after the tooltip's reply.
        assertEquals(Arrays.asList(null, "Hi", null, null, null, null, null, null), got);
        assertEquals(List.of(1, 2, 8), bridge.sent.stream().map(e -> e.getEventType()).toList());
        // Three of the messages produce accessibility events, of types 1, 2 and 8 in that order.
        // The first event's source id must carry node 7 in its upper 32 bits.
        assertEquals(7, bridge.sent.get(0).getSourceNodeId() >> 32);
    }

    @Test
    public void mouseCursorChannel() {
        var channel = new CursorChannel();
        var adapter = new FlutterAdapter(channel, 0);
        var result = new ResultReply(decoded, CODEC);
        var click = new MethodCall("activateSystemCursor", new HashMap<>(Map.of("kind", "click")));
        // Calls are made with no handler, through a PluginHandler adapter built with 27, with a
        // real handler, with a non-map argument, and with a handler that throws.
        adapter.onMethodCall(click, result);
        new FlutterAdapter(new PluginHandler(), 27).onMethodCall(click, result);
        channel.handler = channel;
        adapter.onMethodCall(click, result);
        adapter.onMethodCall(new MethodCall("activateSystemCursor", "x"), result);
        channel.handler = new CursorChannel() {
            @Override
            public void activateSystemCursor(String kind) {
                throw new IllegalStateException("boom");
            }
        };
        adapter.onMethodCall(click, result);
        // The assertions cover four outcomes. The cursor kind is recorded, the first reply is the
        // success value true, and the second is an error whose message starts with "Unhandled
        // error: ". The third carries the thrower's message inside "Error when setting cursors: ".
        assertEquals("click", channel.kind);
        assertArrayEquals(new Object[] {true}, (Object[]) got.get(0));
        assertTrue(((Object[]) got.get(1))[1].toString().startsWith("Unhandled error: "));
        assertArrayEquals(new Object[] {"error", "Error when setting cursors: boom", null}, (Object[]) got.get(2));
        assertThrows(NullPointerException.class, () -> new FlutterAdapter(null, 27).onMethodCall(click, result));
    }

    @Test
    public void keyboardChannel() {
        // Wrapping one adapter in another is enough to answer flutter/keyboard. The test expects a
        // success envelope holding an empty map.
        new FlutterAdapter(new FlutterAdapter(dispatcher, 0));
        dispatcher.send("flutter/keyboard", CODEC.encode(new Object[] {"getKeyboardState", null}), decoded);
        assertArrayEquals(new Object[] {new HashMap<>()}, (Object[]) got.get(0));
    }

    @Test
    public void messengerAndEventStream() {
        var messenger = new FlutterAdapter(dispatcher, 0);
        var message = java.nio.ByteBuffer.allocate(1);
        // The handler echoes each message back on a background task queue, so the reply recorded
        // is the same buffer that was sent.
        messenger.setMessageHandler("a", (m, r) -> r.reply(m), messenger.makeBackgroundTaskQueue(null));
        messenger.send("a", message, got::add);
        var stream = new FlutterAdapter(null, 0);
        stream.onListen(new channel.EventSink() {
            public void success(Object event) {
                got.add(event);
            }

            public void error(String code, String message, Object details) {
            }
        });
        // Posted events reach the sink only once the main looper runs. After onCancel, a second
        // post must deliver nothing, which leaves exactly the echo and one map.
        stream.postOnMainThread(Map.of());
        ShadowLooper.idleMainLooper();
        stream.onCancel();
        stream.postOnMainThread(Map.of());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(message, Map.of()), got);
    }

    @Test
    public void renderSurface() {
        var render = new RenderView();
        render.view = view;
        var first = new FlutterRenderer();
        render.renderer = new FlutterRenderer();
        // The UI listener starts out registered on the renderer that RenderView already holds.
        // Attaching first must leave it registered on first as well.
        render.renderer.addIsDisplayingFlutterUiListener(render.uiListener);
        var surface = new FlutterAdapter(render, 0);
        surface.attachRenderer(first);
        surface.pause();
        assertEquals(List.of(render.uiListener), first.listeners);
        // Detaching must unregister the listener from first, clear render.renderer and leave the
        // view fully transparent.
        surface.detachRenderer();
        assertEquals(List.of(), first.listeners);
        assertNull(render.renderer);
        assertEquals(0, view.getAlpha(), 0);
    }

    @Test
    public void imageReaderWrapsImages() {
        var reader = new ImageReaderWrapper();
        // The queued image is 640x480 with a capture timestamp of 9. The wrapper returned by
        // acquireLatestImage must report these three values.
        reader.images.add(new SettableImageProxy(null, new Size(640, 480), new CaptureInfo(new ImmutableInfo(null, null, 9))));
        var images = new FlutterAdapter(reader, 0);
        SettableImageProxy image = (SettableImageProxy) images.acquireLatestImage();
        assertEquals(List.of(640, 480, 9L), List.of(image.getWidth(), image.getHeight(), image.getInfo().getTimestamp()));
        // Once the only queued image has been taken, acquireNextImage is expected to return null.
        assertNull(images.acquireNextImage());
    }

    @Test
    public void recyclerBounds() {
        var parent = new FrameLayout(context);
        // Expected bounds come from plain arithmetic. The parent starts at padding top 10 and ends
        // at 800 - 16 = 784. The child starts at 20 - 4 (inset) - 8 (margin) = 8 and ends at 100 +
        // 4 + 8 = 112.
        parent.setPadding(0, 10, 0, 16);
        var params = new ItemLayoutParams(1, 1);
        params.decorInsets.set(0, 4, 0, 4);
        params.setMargins(0, 8, 0, 8);
        view.setLayoutParams(params);
        view.layout(0, 20, 1, 100);
        var host = new LayoutHost();
        host.view = parent;
        host.height = 800;
        var bounds = new FlutterAdapter(host, 0);
        assertEquals(List.of(10, 784, 8, 112), List.of(bounds.getParentStart(),
                bounds.getParentEnd(), bounds.getChildStart(view), bounds.getChildEnd(view)));
    }

    /**
     * Records added and removed listeners so the test can check that the registration's reflective
     * add and remove calls reached this object.
     */
    public static class Component {
        public final List<Consumer<Object>> listeners = new ArrayList<>();

        public void addWindowLayoutInfoListener(android.app.Activity a, Consumer<Object> c) {
            listeners.add(c);
        }

        public void removeWindowLayoutInfoListener(Consumer<Object> c) {
            listeners.remove(c);
        }
    }

    @Test
    public void windowLayoutListenerIsAddedThenRemoved() throws Exception {
        var component = new Component();
        var registration = new FlutterAdapter(getClass().getClassLoader(), 0)
                .registerWindowLayoutListener(component, Reflection.getOrCreateKotlinClass(String.class), null, got::add);
        // The consumer registered on the component forwards each layout value to the callback
        // passed in, which here is got::add.
        component.listeners.get(0).accept("folded");
        assertEquals(List.of("folded"), got);
        // Calling the registration's own remove method with its own listener must leave the
        // component with no listeners.
        registration.removeMethod.invoke(component, registration.listener);
        assertEquals(List.of(), component.listeners);
    }

    @Test
    public void printingHtmlError() {
        dispatcher.setMessageHandler("printing", (m, r) -> got.add(CODEC.decode(m)), null);
        var task = new PrintTask();
        task.job = new PrintJob();
        task.job.id = 3;
        task.job.channel = new ChannelLink();
        task.job.channel.target = new MethodChannel(new FlutterAdapter(dispatcher, 0), "printing", CODEC);
        // The HTML error must reach Dart on the printing channel as onHtmlError, with the error
        // text and the job id 3.
        new FlutterAdapter(task, 0).reportHtmlError("Failed");
        assertArrayEquals(new Object[] {"onHtmlError", Map.of("error", "Failed", "job", 3)}, (Object[]) got.get(0));
    }

    @Test
    public void moduleInstallRequest() {
        var service = new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The binder rejects any parcel lacking this interface token. The fields after it
                // are read in a fixed order, and that order is what the assertion compares.
                data.enforceInterface(new ServiceStub(null).descriptor);
                Collections.addAll(got, code, flags, data.readStrongBinder().getClass(), data.readInt(),
                        data.createStringArrayList(), data.readStrongBinder());
                return true;
            }
        };
        new FlutterAdapter(new ApiClient(), new Request(List.of("ocr"))).accept(new ServiceClient(service), new TaskCompletion());
        // Expected transaction: code 2 sent one-way, then a ResultCallback binder, the int 1, the
        // module names and a null binder.
        assertEquals(Arrays.asList(2, Binder.FLAG_ONEWAY, ResultCallback.class, 1, List.of("ocr"), null), got);
    }

    @Test
    public void futureCallbacks() throws Exception {
        var list = new ListFuture();
        var completer = new Completer();
        var resolver = new FlutterAdapter(list, 0);
        resolver.attachCompleter(completer);
        // A list future accepts one completer only; a second attach throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> resolver.attachCompleter(completer));
        List<Object> surfaces = new ArrayList<>(List.of("s1"));
        new FlutterAdapter(completer, 5).onSuccess(surfaces);
        surfaces.add("s2");
        // The surfaces list is changed after onSuccess, yet the future still holds only "s1", so
        // the value taken at completion is unaffected by later changes.
        assertEquals(List.of("s1"), completer.future.get());
        var timedOut = new Completer();
        var failed = new Completer();
        new FlutterAdapter(timedOut, 5).onFailure(new TimeoutException());
        new FlutterAdapter(failed, 5).onFailure(new IllegalStateException());
        // A TimeoutException completes the future exceptionally. Any other failure completes it
        // normally with an empty list.
        assertTrue(timedOut.future.isCompletedExceptionally());
        assertEquals(List.of(), failed.future.get());
        assertEquals(42, new FlutterAdapter((Transform) x -> (int) x + 1, 0).apply(41).get());
        var task = new TaskAdapter();
        var completion = new TaskCompletion();
        task.delegate = completion;
        // The adapter finds the task completion inside TaskAdapter.delegate, and a success with no
        // value is enough to mark its task done.
        new FlutterAdapter(task, 0).onSuccess(null);
        assertTrue(completion.task.done);
    }

    @Test
    public void transportGraph() throws Exception {
        var finder = new ComponentRegistrarFinder();
        // Building the graph before a context is set throws IllegalStateException.
        assertThrows(IllegalStateException.class, finder::buildComponents);
        finder.context = context;
        TransportRuntimeComponent graph = finder.buildComponents();
        // Repeated get() calls on the event store and transport runtime providers must return the
        // same instance.
        assertSame(graph.eventStore.get(), graph.eventStore.get());
        var db = ((EventDatabase) graph.eventStore.get()).getDb();
        // Two contexts are added, with priorities 0 and 1, but only context 1 gets an event.
        db.execSQL("INSERT INTO transport_contexts (_id, backend_name, priority) VALUES (?, ?, ?), (?, ?, ?)",
                new Object[] {1, "cct", 0, 2, "cct", 1});
        db.execSQL("INSERT INTO events (context_id) VALUES (?)", new Object[] {1});
        assertSame(graph.transportRuntime.get(), graph.transportRuntime.get());
        ((ExecutorService) graph.executor.get()).submit(() -> { }).get();
        var jobs = context.getSystemService(JobScheduler.class).getAllPendingJobs();
        // Exactly one job is expected, with priority extra 0, and its service must require
        // BIND_JOB_SERVICE.
        assertEquals(1, jobs.size());
        assertEquals(0, jobs.get(0).getExtras().getInt("priority", -1));
        assertEquals("android.permission.BIND_JOB_SERVICE",
                context.getPackageManager().getServiceInfo(jobs.get(0).getService(), 0).permission);
    }

    @Test
    public void holderKeepsOneFinder() {
        var finder = ComponentRegistrarHolder.getInstance(new ContextWrapper(context));
        // The finder keeps the wrapper's application context, not the wrapper itself.
        assertSame(context, finder.context);
        // A later call, even with a wrapper around no context, returns the first finder unchanged.
        assertSame(finder, ComponentRegistrarHolder.getInstance(new ContextWrapper(null)));
    }

    @Test
    public void registrarsFromManifest() {
        var finder = new ComponentRegistrarFinder();
        finder.context = context;
        List<?> registrars = finder.discoverRegistrars();
        // The manifest under test yields one registrar, the barcode one. When the package name
        // does not match, nothing is found.
        assertEquals("com.google.mlkit.vision.barcode.internal.BarcodeRegistrar", ((RegistrarProvider) registrars.get(0)).className);
        assertEquals(1, registrars.size());
        finder.context = new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return "other.app";
            }
        };
        assertEquals(List.of(), finder.discoverRegistrars());
    }

    @Test
    public void combineCallbacks() {
        CaptureObserver first = new NoOpCameraCaptureCallback();
        CaptureObserver second = new NoOpCameraCaptureCallback();
        // Combining no callbacks gives a no-op callback, and combining one gives that callback
        // back. Two or more are wrapped in a combo that keeps them in argument order.
        assertTrue(ComponentUtils.combine() instanceof NoOpCameraCaptureCallback);
        assertSame(first, ComponentUtils.combine(first));
        assertEquals(List.of(first, second), ((ComboCameraCaptureCallback) ComponentUtils.combine(first, second)).callbacks);
    }
}
