/*
 * One adapter class serves many unrelated callback roles: each instance holds a role number and a
 * delegate object, and each interface method casts the delegate to the single type that method
 * needs. Calling a method on an instance built for another role therefore fails with a
 * ClassCastException. The roles are barcode parcel accessors that turn parcel fields into result
 * objects, image reader forwarding, binary messaging forwarded to a dispatcher, renderer attach
 * and detach, accessibility and cursor channel handlers, completer and future callbacks, and a
 * transport step that schedules stored contexts. The kind field changes behaviour only in
 * onSuccess, onMethodCall and the one-argument constructor.
 */
package app.bridge;

import adapter.AccessibilityChannel;
import adapter.Carrier;
import adapter.ChannelLink;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.lifecycle.MutableLiveData;

import barcode.BarcodeSource;

import binder.BaseProxy;
import binder.Codec;

import call.PendingTask;
import call.RemoteCall;
import call.TaskCompletion;

import camera.PostedTask;
import camera.ImageAvailableListener;
import camera.ImageSource;
import camera.TagBundle;

import channel.BinaryMessageHandler;
import channel.BinaryMessenger;
import channel.BinaryReply;
import channel.EventSink;
import channel.MessageHandler;
import channel.Messenger;
import channel.MethodCall;
import channel.MethodCallHandler;
import channel.MethodChannel;
import channel.Result;
import channel.StandardMethodCodec;
import channel.TaskQueueOptions;

import client.ApiClient;
import client.Request;
import client.ResultCallback;
import client.ServiceClient;
import client.ServiceStub;

import com.google.android.gms.common.internal.BaseGmsClient;

import completer.Completer;
import completer.Resolver;

import cursor.CursorChannel;

import engine.MessageDispatcher;

import future.AsyncFunction;
import future.FutureCallback;
import future.Futures;
import future.ListFuture;

import guard.CriticalSection;

import handler.Subscription;

import image.ImageProxy;
import image.SettableImageProxy;

import info.ImmutableInfo;

import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.view.AccessibilityBridge;
import io.flutter.view.AccessibilityMessageHandler;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import layout.BoundsCallback;
import layout.ItemLayoutParams;
import layout.LayoutHost;

import listenable.ListenableFuture;

import metadata.CaptureInfo;

import plugins.PluginHandler;

import printing.PrintJob;
import printing.PrintTask;

import queue.TaskQueue;

import reader.ImageReaderWrapper;
import reader.ListenerWrapper;

import result.Address;
import result.DateTime;
import result.DriverLicense;
import result.Email;
import result.GeoPoint;
import result.Phone;
import result.UrlBookmark;

import scan.AddressParcel;
import scan.BarcodeParcel;
import scan.CalendarEventParcel;
import scan.Checks;
import scan.ContactParcel;
import scan.DateTimeParcel;
import scan.DriverLicenseParcel;
import scan.EmailParcel;
import scan.GeoPointParcel;
import scan.PersonNameParcel;
import scan.PhoneParcel;
import scan.SmsParcel;
import scan.UrlParcel;
import scan.WifiParcel;

import store.CursorFunctions;
import store.DatabaseHelper;
import store.EventDatabase;

import surface.RenderSurface;
import surface.RenderView;

import transform.Transform;

import transport.TransportContext;

import value.DataRecord;

import window.ConsumerHandler;
import window.ListenerRegistration;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;

/** Shared adapter; {@code kind} selects the behaviour of callbacks used by several roles. */
public final class FlutterAdapter implements CriticalSection, Provider, ImageSource, BoundsCallback, FutureCallback,
        BarcodeSource, AsyncFunction, Resolver, Subscription, Messenger, RenderSurface, BinaryMessenger,
        RemoteCall, MessageHandler, MethodCallHandler {
    /**
     * Role number, read only by onSuccess (5 or other), onMethodCall (27 or other) and the int
     * constructor (25 or other); every other method ignores it.
     */
    public final int kind;
    /**
     * Target of every forwarding method; it is mutable because onListen replaces it with the event
     * sink and onCancel sets it to null.
     */
    public Object delegate;

    /**
     * The delegate stays null with this constructor, so any method that dereferences it needs a
     * later assignment first.
     */
    public FlutterAdapter(int kind, boolean marker) {
        this.kind = kind;
    }

    /**
     * A null image passes through as null; otherwise the width and height are copied into a Size,
     * and the capture info keeps only the source timestamp, with an empty tag bundle and a null
     * first field.
     */
    public static SettableImageProxy wrapImage(ImageProxy source) {
        if (source == null) {
            return null;
        }
        TagBundle tags = TagBundle.empty;
        return new SettableImageProxy(source, new Size(source.getWidth(), source.getHeight()),
                new CaptureInfo(new ImmutableInfo(null, tags, source.getInfo().getTimestamp())));
    }

    @Override
    public View getChildAt(int index) {
        return ((LayoutHost) delegate).getChildAt(index);
    }

    @Override
    public Carrier getSms() {
        SmsParcel sms = ((BarcodeParcel) delegate).sms;
        if (sms != null) {
            return new Carrier(sms.message, sms.phoneNumber, 2);
        }
        return null;
    }

    @Override
    public int getParentStart() {
        // The layout runs vertically: the parent's start edge is its top padding, and getParentEnd
        // gives the height minus the bottom padding, e.g. height 800 with bottom padding 16 ends
        // at 784.
        return ((LayoutHost) delegate).getPaddingTop();
    }

    @Override
    public int getMaxImages() {
        return ((ImageReaderWrapper) delegate).getMaxImages();
    }

    @Override
    public int getChildEnd(View view) {
        // The child's end includes its decoration inset and margin, e.g. bottom 100, inset 4 and
        // margin 8 give 112.
        ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return view.getBottom() + layoutParams.decorInsets.bottom + layoutParams.bottomMargin;
    }

    @Override
    public WifiDetails getWifi() {
        WifiParcel wifi = ((BarcodeParcel) delegate).wifi;
        if (wifi != null) {
            return new WifiDetails(wifi.ssid, wifi.password, wifi.encryptionType);
        }
        return null;
    }

    /**
     * Same as the three-argument overload with no task queue.
     */
    @Override
    public void setMessageHandler(String channelName, BinaryMessageHandler messageHandler) {
        ((MessageDispatcher) delegate).setMessageHandler(channelName, messageHandler, null);
    }

    /**
     * Unhooks the view's UI listener from the old renderer before swapping, so that renderer no
     * longer reports to this view; only pause attaches the listener to the new renderer.
     */
    @Override
    public void attachRenderer(FlutterRenderer renderer) {
        RenderView renderView = (RenderView) delegate;
        FlutterRenderer previous = renderView.renderer;
        if (previous != null) {
            previous.removeIsDisplayingFlutterUiListener(renderView.uiListener);
        }
        renderView.renderer = renderer;
    }

    @Override
    public ImageProxy acquireNextImage() {
        return wrapImage(((ImageReaderWrapper) delegate).acquireNextImage());
    }

    /**
     * Every path replies null exactly once: at once when no handler is registered, otherwise after
     * the switch, including unknown types, which the default case ignores.
     */
    @Override
    public void onMessage(Object message, Carrier reply) {
        AccessibilityChannel accessibilityChannel = (AccessibilityChannel) delegate;
        if (accessibilityChannel.handler == null) {
            reply.reply(null);
            return;
        }
        HashMap event = (HashMap) message;
        String type = (String) event.get("type");
        HashMap data = (HashMap) event.get("data");
        switch (type) {
            case "tooltip":
                {
                    String text = (String) data.get("message");
                    if (text != null) {
                        // The event text carries the tooltip message, so the bridge speaks it as a
                        // window state change.
                        AccessibilityBridge bridge = accessibilityChannel.handler.bridge;
                        // Tooltips are only sent as events below API 28
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            break;
                        }
                        AccessibilityEvent accessibilityEvent = bridge.obtainAccessibilityEvent(0, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
                        accessibilityEvent.getText().add(text);
                        bridge.sendAccessibilityEvent(accessibilityEvent);
                    }
                    break;
                }
            case "announce":
                {
                    String text = (String) data.get("message");
                    if (text != null) {
                        AccessibilityMessageHandler accessibility = accessibilityChannel.handler;
                        // From API 36 a warning is logged, but the announcement is still made.
                        if (Build.VERSION.SDK_INT >= 36) {
                            Log.w("AccessibilityBridge",
                                    "Using AnnounceSemanticsEvent for accessibility is deprecated on Android. Migrate to using semantic properties for a more robust and accessible user experience.\nFlutter: If you are unsure why you are seeing this bug, it might be because you are using a widget that calls this method. See https://github.com/flutter/flutter/issues/165510 for more details.\nAndroid documentation: https://developer.android.com/reference/android/view/View#announceForAccessibility(java.lang.CharSequence)");
                        }
                        accessibility.bridge.rootAccessibilityView.announceForAccessibility(text);
                    }
                    break;
                }
            case "tap":
                {
                    // tap, focus and longPress share one shape: a missing nodeId is ignored,
                    // otherwise the matching click, focus or long-click event is sent for that
                    // node.
                    Integer nodeId = (Integer) event.get("nodeId");
                    if (nodeId != null) {
                        AccessibilityMessageHandler accessibility = accessibilityChannel.handler;
                        accessibility.bridge.sendAccessibilityEvent(nodeId, AccessibilityEvent.TYPE_VIEW_CLICKED);
                    }
                    break;
                }
            case "focus":
                {
                    Integer nodeId = (Integer) event.get("nodeId");
                    if (nodeId != null) {
                        AccessibilityMessageHandler accessibility = accessibilityChannel.handler;
                        accessibility.bridge.sendAccessibilityEvent(nodeId, AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                    break;
                }
            case "longPress":
                {
                    Integer nodeId = (Integer) event.get("nodeId");
                    if (nodeId != null) {
                        AccessibilityMessageHandler accessibility = accessibilityChannel.handler;
                        accessibility.bridge.sendAccessibilityEvent(nodeId, AccessibilityEvent.TYPE_VIEW_LONG_CLICKED);
                    }
                    break;
                }
            default:
                break;
        }
        reply.reply(null);
    }

    /**
     * Returns null only when there is no contact; missing sub-parts become a null name or empty
     * lists, and null entries inside the arrays are skipped, e.g. phones [p1, null, p2] yield two
     * Phone objects.
     */
    @Override
    public DataRecord getContactInfo() {
        ContactParcel contact = ((BarcodeParcel) delegate).contactInfo;
        if (contact == null) {
            return null;
        }
        PersonNameParcel nameParcel = contact.name;
        DataRecord personName = nameParcel == null ? null : new DataRecord(nameParcel.formattedName, nameParcel.pronunciation, nameParcel.prefix, nameParcel.first, nameParcel.middle, nameParcel.last, nameParcel.suffix);
        String organization = contact.organization;
        String title = contact.title;
        PhoneParcel[] phoneParcels = contact.phones;
        ArrayList phones = new ArrayList();
        if (phoneParcels != null) {
            for (PhoneParcel phone : phoneParcels) {
                if (phone != null) {
                    phones.add(new Phone(phone.number, phone.type));
                }
            }
        }
        EmailParcel[] emailParcels = contact.emails;
        ArrayList emails = new ArrayList();
        if (emailParcels != null) {
            for (EmailParcel email : emailParcels) {
                if (email != null) {
                    emails.add(new Email(email.type, email.address, email.subject, email.body));
                }
            }
        }
        String[] urlValues = contact.urls;
        // Arrays.asList gives a fixed-size list backed by the parcel's array, unlike the other
        // lists built here.
        List urls = urlValues != null ? Arrays.asList(urlValues) : new ArrayList();
        AddressParcel[] addressParcels = contact.addresses;
        ArrayList addresses = new ArrayList();
        if (addressParcels != null) {
            for (AddressParcel address : addressParcels) {
                if (address != null) {
                    addresses.add(new Address(address.type, address.lines));
                }
            }
        }
        return new DataRecord(personName, organization, title, phones, emails, urls, addresses);
    }

    /**
     * A completer may be attached once; a second call fails the checkState, because the future
     * already holds one.
     */
    @Override
    public Object attachCompleter(Completer completer) {
        ListFuture future = (ListFuture) delegate;
        Checks.checkState("The result can only set once!", future.completer == null);
        future.completer = completer;
        // The returned string only describes the future and includes this adapter's toString.
        return "ListFuture[" + this + "]";
    }

    /**
     * The delegate is a class loader used to find Consumer at run time, so the component's
     * listener methods are looked up and invoked by reflection. A dynamic proxy implementing
     * Consumer forwards to the given consumer through ConsumerHandler. The registration keeps the
     * remove method, the component and the same proxy instance, since removal has to pass the
     * identical object that was added.
     */
    public ListenerRegistration registerWindowLayoutListener(Object component, KClass type, Activity activity, Function1 consumer) {
        try {
            Object[] arguments = new Object[2];
            arguments[0] = activity;
            ConsumerHandler handler = new ConsumerHandler(type, consumer);
            Object proxy = Proxy.newProxyInstance((ClassLoader) delegate, new Class[]{consumerClass()}, handler);
            arguments[1] = proxy;
            Intrinsics.checkNotNullExpressionValue(proxy, "newProxyInstance(loader,\u2026onsumerClass()), handler)");
            component.getClass().getMethod("addWindowLayoutInfoListener", Activity.class, consumerClass()).invoke(component, arguments);
            Method method = component.getClass().getMethod("removeWindowLayoutInfoListener", consumerClass());
            return new ListenerRegistration(method, component, proxy);
        } catch (Throwable thrown) {
            // Checked reflection and class loading exceptions leave unchanged, without being
            // wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Reports the error for this print job to the Dart side through the job's channel, with no
     * result callback.
     */
    public void reportHtmlError(String error) {
        PrintJob job = ((PrintTask) delegate).job;
        ChannelLink link = job.channel;
        HashMap arguments = new HashMap<>();
        arguments.put("error", error);
        arguments.put("job", job.id);
        ((MethodChannel) link.target).invokeMethod("onHtmlError", arguments, null);
    }

    /**
     * The map is carried by a PostedTask run on the main looper, so the caller's thread does not
     * matter.
     */
    public void postOnMainThread(Map map) {
        new Handler(Looper.getMainLooper()).post(new PostedTask(this, map, 14));
    }

    /**
     * Each call loads Consumer again through the delegate class loader.
     */
    public Class consumerClass() throws ClassNotFoundException {
        Class consumerType = ((ClassLoader) delegate).loadClass("java.util.function.Consumer");
        Intrinsics.checkNotNullExpressionValue(consumerType, "loader.loadClass(\"java.util.function.Consumer\")");
        return consumerType;
    }

    @Override
    public Phone getPhone() {
        PhoneParcel phone = ((BarcodeParcel) delegate).phone;
        if (phone != null) {
            return new Phone(phone.number, phone.type);
        }
        return null;
    }

    /**
     * Builds a one-way binder call: interface token, a callback binder wrapping the completion,
     * the request parcelable, then a null binder, sent as transaction 2. The order of writes must
     * match what the remote side reads.
     */
    @Override
    public void accept(Object client, Object source) {
        BaseGmsClient serviceClient = (ServiceClient) client;
        TaskCompletion completion = (TaskCompletion) source;
        ResultCallback callback = new ResultCallback(completion, 1);
        BaseProxy service = (ServiceStub) serviceClient.getService();
        Request request = (Request) delegate;
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(service.descriptor);
        parcel.writeStrongBinder(callback);
        Codec.writeParcelable(parcel, request);
        parcel.writeStrongBinder(null);
        service.transactOneway(parcel, 2);
    }

    @Override
    public ImageProxy acquireLatestImage() {
        return wrapImage(((ImageReaderWrapper) delegate).acquireLatestImage());
    }

    /**
     * The transform runs synchronously, and its result is wrapped in an already-completed future.
     */
    @Override
    public ListenableFuture apply(Object input) {
        return Futures.immediate(((Transform) delegate).apply(input));
    }

    @Override
    public DriverLicense getDriverLicense() {
        DriverLicenseParcel license = ((BarcodeParcel) delegate).driverLicense;
        if (license != null) {
            return new DriverLicense(license.documentType, license.firstName, license.middleName, license.lastName, license.gender, license.addressStreet, license.addressCity, license.addressState, license.addressZip, license.licenseNumber, license.issueDate, license.expiryDate, license.birthDate, license.issuingCountry);
        }
        return null;
    }

    /**
     * Kind 5 resolves the delegate completer with a copy of the list. Every other kind ignores the
     * value and completes the task reached through a TaskAdapter whose own delegate is a
     * TaskCompletion.
     */
    @Override
    public void onSuccess(Object value) {
        switch (kind) {
            case 5:
                {
                    List list = (List) value;
                    // Forces a NullPointerException on a null list before the copy is made.
                    list.getClass();
                    ArrayList copy = new ArrayList<>(list);
                    ((Completer) delegate).set(copy);
                    return;
                }
            default:
                {
                    ((TaskCompletion) ((TaskAdapter) delegate).delegate).task.complete();
                    return;
                }
        }
    }

    @Override
    public void close() {
        ((ImageReaderWrapper) delegate).close();
    }

    @Override
    public int getParentEnd() {
        LayoutHost host = (LayoutHost) delegate;
        return host.height - host.getPaddingBottom();
    }

    @Override
    public String getRawValue() {
        return ((BarcodeParcel) delegate).rawValue;
    }

    /**
     * Hides the view (alpha 0), unhooks the UI listener and drops the renderer, so a later attach
     * starts with nothing to remove.
     */
    @Override
    public void detachRenderer() {
        RenderView renderView = (RenderView) delegate;
        renderView.view.setAlpha(0.0F);
        FlutterRenderer renderer = renderView.renderer;
        if (renderer != null) {
            renderer.removeIsDisplayingFlutterUiListener(renderView.uiListener);
        }
        renderView.renderer = null;
    }

    @Override
    public void send(String channelName, ByteBuffer message, BinaryReply callback) {
        ((MessageDispatcher) delegate).send(channelName, message, callback);
    }

    /**
     * Each call asks the wrapped provider for a Context and builds a new database helper; nothing
     * is cached.
     */
    @Override
    public Object get() {
        Context context = (Context) ((Provider) delegate).get();
        return new DatabaseHelper(4, context, "com.google.android.datatransport.events");
    }

    @Override
    public int getFormat() {
        return ((BarcodeParcel) delegate).format;
    }

    @Override
    public int getHeight() {
        return ((ImageReaderWrapper) delegate).getHeight();
    }

    @Override
    public Surface getSurface() {
        return ((ImageReaderWrapper) delegate).getSurface();
    }

    @Override
    public UrlBookmark getUrl() {
        UrlParcel url = ((BarcodeParcel) delegate).url;
        if (url != null) {
            return new UrlBookmark(url.title, 0, url.url);
        }
        return null;
    }

    @Override
    public int getWidth() {
        return ((ImageReaderWrapper) delegate).getWidth();
    }

    @Override
    public int getImageFormat() {
        return ((ImageReaderWrapper) delegate).getImageFormat();
    }

    @Override
    public int getChildStart(View view) {
        ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return view.getTop() - layoutParams.decorInsets.top - layoutParams.topMargin;
    }

    /**
     * The query and its cursor read run inside a transaction that finally always ends, whether or
     * not it was marked successful. Scheduling happens only after the transaction has closed, so
     * scheduler work never runs while the database transaction is open. Returns null because the
     * critical section has no result.
     */
    @Override
    public Object execute() {
        TransportBundle bundle = (TransportBundle) delegate;
        SQLiteDatabase database = ((EventDatabase) bundle.eventStore).getDb();
        database.beginTransaction();
        Iterable contexts;
        try {
            // Contexts that still have pending events
            contexts = (List) EventDatabase.readCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    new String[0]), CursorFunctions.contextsReader);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // Each distinct context is scheduled once with the same arguments, however many events it
        // has.
        for (TransportContext transportContext : (Iterable<TransportContext>) contexts) {
            bundle.scheduler.schedule(transportContext, 1, false);
        }
        return null;
    }

    /**
     * Returns the smallest axis-aligned box around all corners, e.g. (1,5), (4,2) and (3,7) give
     * left 1, top 2, right 4, bottom 7; an empty array leaves the sentinels, giving a Rect from
     * MAX_VALUE to MIN_VALUE.
     */
    @Override
    public Rect getBoundingBox() {
        Point[] points = ((BarcodeParcel) delegate).cornerPoints;
        if (points != null) {
            int right = Integer.MIN_VALUE;
            int left = Integer.MAX_VALUE;
            int top = Integer.MAX_VALUE;
            int bottom = Integer.MIN_VALUE;
            for (int index = 0; index < points.length; index++) {
                Point point = points[index];
                left = Math.min(left, point.x);
                right = Math.max(right, point.x);
                top = Math.min(top, point.y);
                bottom = Math.max(bottom, point.y);
            }
            return new Rect(left, top, right, bottom);
        }
        return null;
    }

    @Override
    public void clearOnImageAvailableListener() {
        ((ImageReaderWrapper) delegate).clearOnImageAvailableListener();
    }

    @Override
    public byte[] getRawBytes() {
        return ((BarcodeParcel) delegate).rawBytes;
    }

    @Override
    public String getDisplayValue() {
        return ((BarcodeParcel) delegate).displayValue;
    }

    /**
     * Returns null when there is no event; a start or end that is missing stays null, and the ones
     * present are built from their raw value alone.
     */
    @Override
    public DataRecord getCalendarEvent() {
        CalendarEventParcel event = ((BarcodeParcel) delegate).calendarEvent;
        DateTime end = null;
        if (event == null) {
            return null;
        }
        DateTimeParcel startParcel = event.start;
        DateTime start = startParcel == null ? null : new DateTime(startParcel.rawValue, 0);
        DateTimeParcel endParcel = event.end;
        if (endParcel != null) {
            end = new DateTime(endParcel.rawValue, 0);
        }
        return new DataRecord(event.summary, event.description, event.location, event.organizer, event.status, start, end);
    }

    /**
     * Drops the sink stored by onListen.
     */
    @Override
    public void onCancel() {
        delegate = null;
    }

    /**
     * Kind 27 only touches the plugin handler. Other kinds act as the cursor channel: nothing
     * happens without a handler, and only activateSystemCursor is answered, with true on success.
     */
    @Override
    public void onMethodCall(MethodCall call, Result result) {
        switch (kind) {
            case 27:
                {
                    ((PluginHandler) delegate).getClass();
                    return;
                }
            default:
                {
                    CursorChannel cursorChannel = (CursorChannel) delegate;
                    if (cursorChannel.handler != null) {
                        String method = call.method;
                        try {
                            if (method.equals("activateSystemCursor")) {
                                String cursorKind = (String) ((HashMap) call.arguments).get("kind");
                                // Failures inside the handler are reported as cursor errors and
                                // return early; the outer catch covers failures such as a bad
                                // arguments cast.
                                try {
                                    cursorChannel.handler.activateSystemCursor(cursorKind);
                                } catch (Exception exception) {
                                    String message = "Error when setting cursors: " + exception.getMessage();
                                    result.error("error", message, null);
                                    return;
                                }
                                Boolean success = Boolean.TRUE;
                                result.success(success);
                            }
                        } catch (Exception exception) {
                            String message = "Unhandled error: " + exception.getMessage();
                            result.error("error", message, null);
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public int getValueType() {
        return ((BarcodeParcel) delegate).valueType;
    }

    @Override
    public Point[] getCornerPoints() {
        return ((BarcodeParcel) delegate).cornerPoints;
    }

    /**
     * Registers the UI listener on the current renderer, if there is one.
     */
    @Override
    public void pause() {
        RenderView renderView = (RenderView) delegate;
        FlutterRenderer renderer = renderView.renderer;
        if (renderer != null) {
            renderer.addIsDisplayingFlutterUiListener(renderView.uiListener);
        }
    }

    @Override
    public Email getEmail() {
        EmailParcel email = ((BarcodeParcel) delegate).email;
        if (email == null) {
            return null;
        }
        return new Email(email.type, email.address, email.subject, email.body);
    }

    /**
     * A timeout fails the completer; any other failure resolves it with an empty list, so callers
     * cannot tell it apart from an empty result.
     */
    @Override
    public void onFailure(Throwable throwable) {
        Completer completer = (Completer) delegate;
        if (throwable instanceof TimeoutException) {
            completer.setException(throwable);
            return;
        }
        completer.set(Collections.EMPTY_LIST);
    }

    /**
     * The sink replaces whatever delegate the instance held before.
     */
    @Override
    public void onListen(EventSink sink) {
        delegate = sink;
    }

    @Override
    public GeoPoint getGeoPoint() {
        GeoPointParcel geoPoint = ((BarcodeParcel) delegate).geoPoint;
        if (geoPoint != null) {
            return new GeoPoint(geoPoint.lat, geoPoint.lng);
        }
        return null;
    }

    @Override
    public void setMessageHandler(String channelName, BinaryMessageHandler messageHandler, TaskQueue taskQueue) {
        ((MessageDispatcher) delegate).setMessageHandler(channelName, messageHandler, taskQueue);
    }

    /**
     * The listener is wrapped together with this adapter before being registered on the reader.
     */
    @Override
    public void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor) {
        ((ImageReaderWrapper) delegate).setOnImageAvailableListener(new ListenerWrapper(this, listener, 0), executor);
    }

    @Override
    public TaskQueue makeBackgroundTaskQueue(TaskQueueOptions options) {
        return ((MessageDispatcher) delegate).makeBackgroundTaskQueue(options);
    }

    @Override
    public void send(String channelName, ByteBuffer message) {
        ((MessageDispatcher) delegate).send(channelName, message, null);
    }

    /**
     * The api client is not stored; the request becomes the delegate that accept writes into the
     * parcel.
     */
    public FlutterAdapter(ApiClient apiClient, Request request) {
        kind = 13;
        delegate = request;
    }

    public FlutterAdapter(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Kind 25 starts with a new PendingTask as delegate, and every other kind with a new
     * MutableLiveData.
     */
    public FlutterAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 25:
                delegate = new PendingTask();
                return;
            default:
                delegate = new MutableLiveData();
                return;
        }
    }

    /**
     * Registers a Carrier wrapping this adapter as the handler of the keyboard method channel; the
     * delegate stays null.
     */
    public FlutterAdapter(BinaryMessenger messenger) {
        kind = 28;
        Carrier handler = new Carrier(this);
        new MethodChannel(messenger, "flutter/keyboard", StandardMethodCodec.INSTANCE).setMethodCallHandler(handler);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so any throwable leaves without a throws clause, and
        // the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
