/*
 * Checks that TaskRunner, ListenerAdapter and CallbackHandler route each target object to a
 * distinct behaviour chosen by an integer kind, across font loading, lifecycle, camera, surface,
 * future and registry classes. Each test builds a target, sets its fields directly, dispatches it
 * with a kind, and then asserts on the fields or collections it changed. Robolectric supplies the
 * Android classes and a paused main looper, so work posted to the main thread runs only when
 * idle() drains it. Direct executors (Runnable::run) keep most steps synchronous, so assertions
 * can follow a call at once.
 */
package app.dispatch;

import static android.os.Looper.getMainLooper;
import static camera2.CameraState.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import access.*;
import android.content.Context;
import android.hardware.camera2.*;
import android.net.Uri;
import android.print.*;
import android.view.View;
import androidx.lifecycle.*;
import availability.*;
import camera.*;
import camera2.*;
import chain.*;
import channel.*;
import container.*;
import dev.fluttercommunity.workmanager.*;
import emoji.*;
import font.*;
import function.*;
import future.*;
import holder.*;
import imaging.*;
import init.*;
import io.flutter.plugin.platform.*;
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import job.*;
import link.*;
import loader.*;
import node.*;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import recording.*;
import registry.*;
import resource.*;
import serial.*;
import session.*;
import support.*;
import surface.*;
import task.*;
import util.*;
import worker.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchTest {
    /**
     * Application context from Robolectric, used for the font loader, a View and the camera
     * service.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs the target synchronously on the calling thread; the kind picks which behaviour
     * TaskRunner applies to it.
     */
    private static void run(Object target, int kind) {
        new TaskRunner(target, kind).run();
    }

    /**
     * Drains the paused Robolectric main looper; anything posted to the main thread runs only
     * here, so tests call this before asserting on posted work.
     */
    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Wraps the target for listener-style callbacks such as onResult and onImageReady, which tests
     * invoke directly instead of calling run().
     */
    private static ListenerAdapter adapter(Object target, int kind) {
        return new ListenerAdapter(target, kind);
    }

    /**
     * Runs a font loader whose provider returns one result for the given file and result code. It
     * returns the value handed to the callback, or that value's message when it is a Throwable, so
     * outcomes compare as plain values.
     */
    private Object loadEmoji(File file, int resultCode) {
        var loader = new FontRequestLoader();
        var callback = loader.callback = new LoadCallback();
        loader.context = context;
        loader.fontProvider = c -> new FontResult[] {new FontResult(Uri.fromFile(file), resultCode)};
        run(loader, 27);
        // The loader releases its callback once a result is delivered, on failure as well as on
        // success.
        assertNull(loader.callback);
        return callback.result instanceof Throwable ? ((Throwable) callback.result).getMessage() : callback.result;
    }

    @Test
    public void emojiFontLoad() throws Exception {
        File font = File.createTempFile("emoji", null);
        // Fifteen 4-byte ints fill the 60-byte buffer exactly; the assertions below expect a
        // typeface and a metadata list whose first int is 7.
        Files.write(font.toPath(), ByteBuffer.allocate(60).putInt(0x10000).putInt(0x10000).putInt(0)
                .putInt(0x6D657461).putInt(0).putInt(28).putInt(0).putInt(1).putInt(0).putInt(0).putInt(1)
                .putInt(0x456D6A69).putInt(28).putInt(4).putInt(7).array());
        var metadata = (EmojiMetadata) loadEmoji(font, 0);
        assertNotNull(metadata.typeface);
        assertEquals(7, metadata.metadataList.getInt(0));
        // A non-zero result code makes the loader fail with that code in its message, so 1 gives
        // "(1)".
        assertEquals("fetchFonts result is not OK. (1)", loadEmoji(font, 1));
        // Appending "x" names a file that was never created, so opening it fails.
        assertEquals("Unable to open file.", loadEmoji(new File(font + "x"), 0));
        // The one-element array acts as a counter that the provider lambda can change.
        int[] fetches = {0};
        var unwanted = new FontRequestLoader();
        unwanted.fontProvider = c -> new FontResult[fetches[0]++];
        // This loader has no callback assigned, and running it must not reach the provider at all,
        // so the count stays 0.
        run(unwanted, 27);
        assertEquals(0, fetches[0]);
    }

    @Test
    public void processPauseAndStop() {
        var owner = new ProcessLifecycleOwner();
        List<Lifecycle.Event> events = new ArrayList<>();
        // The registry is moved to RESUMED first, so the observer added next catches up through
        // the earlier events; clear() then discards those, leaving only events from the runs.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        owner.registry.addObserver((LifecycleEventObserver) (source, event) -> events.add(event));
        events.clear();
        // A started count of 1 with the resumed count at its default of 0 yields only ON_PAUSE.
        owner.startedCounter = 1;
        run(owner, 20);
        assertEquals(List.of(Lifecycle.Event.ON_PAUSE), events);
        // The two runs that follow add exactly one ON_STOP between them; the last of them has both
        // counters at 1.
        owner.startedCounter = 0;
        run(owner, 20);
        owner.startedCounter = owner.resumedCounter = 1;
        run(owner, 20);
        assertEquals(List.of(Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP), events);
    }

    @Test
    public void serialTaskQueue() {
        var ran = new ArrayList<String>();
        var serial = new SerialExecutor();
        // The direct executor runs queued tasks inline, so the first task's exception reaches the
        // caller of run.
        serial.executor = Runnable::run;
        serial.queue.add(() -> {
            ran.add("a");
            throw new IllegalStateException();
        });
        serial.queue.add(() -> ran.add("b"));
        assertThrows(IllegalStateException.class, () -> run(serial, 16));
        // The list still ends with "b", so the next queued task is started even though the one
        // before it threw.
        assertEquals(List.of("a", "b"), ran);
    }

    @Test
    public void printJobWait() throws Exception {
        var info = new PrintJobInfo();
        info.setState(PrintJobInfo.STATE_COMPLETED);
        // PrintJob's constructor is not public, so it is reached by reflection; a null
        // PrintManager is enough for this path.
        var newJob = PrintJob.class.getDeclaredConstructor(PrintJobInfo.class, PrintManager.class);
        newJob.setAccessible(true);
        var runner = new JobRunner();
        runner.job = newJob.newInstance(info, null);
        // The waiting happens off the main thread. The test thread keeps idling the looper so
        // anything the waiter posts there can run, and joins for 10 ms at a time until the waiter
        // ends.
        var waiter = new Thread(new TaskRunner(runner, 14));
        waiter.start();
        while (waiter.isAlive()) {
            idle();
            waiter.join(10);
        }
        // One last idle flushes whatever the waiter posted just before it finished.
        idle();
        // The job must be reported exactly once, marked completed, and then released.
        assertTrue(runner.reports == 1 && runner.completed && runner.job == null);
    }

    @Test
    public void engineStartUpAndStreamDrain() {
        var init = new InitTask();
        var loader = new EngineLoader();
        init.loader = loader;
        // Kind 19 on InitTask makes its engine loader prefetch through the jni field.
        run(init, 19);
        assertTrue(loader.jni.prefetched);
        var views = new PlatformViewsController();
        var view = new View(context);
        // View 7 is both registered and marked used; running the controller hides it with GONE.
        views.views.put(7, view);
        views.usedViews.add(7);
        run(views, 21);
        assertEquals(View.GONE, view.getVisibility());
        var in = new ByteArrayInputStream(new byte[10]);
        // Running a stream drains it, so all 10 bytes are consumed.
        run(in, 22);
        assertEquals(0, in.available());
    }

    @Test
    public void cameraOpenAndReopen() {
        var camera = new CameraController();
        camera.state = OPENED;
        var retry = new OpenRetry();
        retry.camera = camera;
        var ref = new ObjectRef();
        ref.value = camera;
        // OpenRetry (kind 2) and ObjectRef (kind 3) run over one camera, first while it is OPENED
        // and then while it is OPENING_WITH_ERROR. Together the four runs leave it PENDING_OPEN
        // with one session.
        run(retry, 2);
        run(ref, 3);
        camera.state = OPENING_WITH_ERROR;
        run(retry, 2);
        run(ref, 3);
        assertEquals(PENDING_OPEN, camera.state);
        assertEquals(1, camera.sessions);
        var callback = new StateCallbackWrapper();
        callback.camera = camera;
        var reopen = new ScheduledReopen();
        reopen.stateCallback = callback;
        // With a resume pending and an error recorded, a scheduled reopen takes a REOPENING camera
        // back to OPENING.
        callback.activeResume = true;
        callback.lastError = 1;
        camera.state = REOPENING;
        run(reopen, 24);
        assertEquals(OPENING, camera.state);
    }

    @Test
    public void cameraCloseAccessPrioritiesAndIds() throws Exception {
        var manager = context.getSystemService(CameraManager.class);
        // The shadow manager registers camera "0", so openCamera succeeds without hardware.
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        var events = new ArrayList<Object>();
        manager.openCamera("0", new CameraDevice.StateCallback() {
            public void onOpened(CameraDevice device) {
                // Kind 23 runs against the device as soon as it opens; the expected events begin
                // with "closed".
                run(device, 23);
            }

            public void onClosed(CameraDevice device) {
                events.add("closed");
            }

            public void onDisconnected(CameraDevice device) {
            }

            public void onError(CameraDevice device, int error) {
            }
        }, null);
        // With a null handler, callbacks go to the calling thread's looper, which here is the main
        // looper, so nothing is delivered until this idle.
        idle();
        var wrapper = new CameraCallbackWrapper();
        wrapper.callback = new CameraManager.AvailabilityCallback() {
            public void onCameraAccessPrioritiesChanged() {
                events.add("priorities");
            }
        };
        // Kind 28 forwards an access-priority change to the wrapped availability callback.
        run(wrapper, 28);
        var source = new CameraAvailabilitySource();
        source.executor = Runnable::run;
        source.manager = manager;
        // With a direct executor, the future holds the camera ids as soon as create returns; here
        // the only id is "0".
        var ids = ResolverFutures.create(adapter(source, 16));
        events.add(ids.value);
        // The order shows that closing finished before the priority event and the id lookup.
        assertEquals(List.of("closed", "priorities", List.of("0")), events);
    }

    @Test
    public void captureBatchAndSessionClose() {
        var batcher = new CaptureBatcher();
        batcher.pending.addAll(List.of("c1", "c2"));
        // The first run sends both pending captures as one burst; the second finds nothing pending
        // and adds no burst.
        run(batcher, 25);
        run(batcher, 25);
        assertEquals(List.of(List.of("c1", "c2")), batcher.bursts);
        var first = new SessionListener();
        var second = new SessionListener();
        // Kind 26 on a set of listeners closes every member.
        run(new LinkedHashSet<>(List.of(first, second)), 26);
        assertTrue(first.closed && second.closed);
    }

    @Test
    public void surfaceTeardown() {
        var output = new OutputSurface();
        // This future resolves when the kind-8 run below closes the output surface.
        var closed = ResolverFutures.create(adapter(output, 3));
        run(output, 8);
        var processor = new ProcessorState();
        run(processor, 9);
        var stream = new StreamState();
        run(stream, 11);
        var tracker = new OutputTracker();
        // Each owner gets a map holding one entry, and running the owner closes the entry it
        // holds.
        tracker.outputs = new OutputMap();
        tracker.outputs.put(1, new OutputEntry());
        run(tracker, 10);
        var registry = new OutputRegistry();
        registry.outputs = new OutputMap();
        registry.outputs.put(2, new OutputEntry());
        run(registry, 12);
        // Every teardown step must have happened: the future done, the processor and stream
        // released, and both map entries closed.
        assertTrue(closed.done && processor.released && stream.released && tracker.outputs.get(1).closed
                && registry.outputs.get(2).closed);
    }

    @Test
    public void futuresCompleteAndCancel() {
        var done = new ResultSetter();
        // Kind 5 on a setter completes its future, and kind 4 on a bare future cancels it.
        run(done, 5);
        var cancelled = new ResultSetter().future;
        run(cancelled, 4);
        var scheduler = Executors.newSingleThreadScheduledExecutor();
        var timeout = scheduler.schedule(() -> { }, 1, TimeUnit.HOURS);
        // The scheduled task is an hour away, so the kind-6 run is what cancels it.
        scheduler.shutdown();
        run(timeout, 6);
        assertTrue(done.future.done && cancelled.cancelled && timeout.isCancelled());
        var jobs = new ArrayList<Object>();
        run((CompletableJob) jobs::add, 18);
        // A null job is passed over without error and adds nothing, so only the first run counts.
        run(null, 18);
        assertEquals(1, jobs.size());
        var tracker = new OpenTracker();
        // done now names a fresh setter that is handed to the tracker.
        tracker.completer = done = new ResultSetter();
        run(tracker, 29);
        // The first run completes the completer and drops it; the second finds it null and does
        // nothing.
        run(tracker, 29);
        assertTrue(done.future.done && tracker.completer == null);
    }

    @Test
    public void registryRefresh() {
        var reg = new Registration();
        reg.registry = new EntryRegistry();
        reg.value = "v";
        var key = new EntryKey();
        var first = new RegistryEntry();
        var second = new RegistryEntry();
        reg.registry.entries.put(new EntryKey(), first);
        reg.registry.entries.put(key, second);
        // keys holds the stored key plus a fresh EntryKey that is not in the registry.
        reg.keys = Set.of(key, new EntryKey());
        run(reg, 15);
        // Only the entry under the matching key instance gets the value; the other instance is a
        // separate map key, so first stays null.
        assertEquals(Arrays.asList(null, "v"), Arrays.asList(first.value, second.value));
        reg.keys = null;
        // With no key set, every entry is refreshed, so first now gets "v" too.
        run(reg, 15);
        assertEquals("v", first.value);
    }

    @Test
    public void plainForwards() {
        var node = new LinkNode();
        node.next = new LinkNode();
        // Kind 7 fires the next node and not the node itself.
        run(node, 7);
        assertEquals(0, node.fired);
        assertEquals(1, ((LinkNode) node.next).fired);
    }

    @Test
    public void completersStored() {
        var c = new ResultSetter();
        var store = new CameraStore();
        var surface = new PendingSurface();
        var worker = new BackgroundWorker();
        var waiter = new RequestWaiter();
        var config = new SessionConfigurator();
        config.executor = Runnable::run;
        config.pending = "config";
        // Each kind stores the completer from onResult in a different field. For the configurator,
        // kind 14 also applies the pending config on the direct executor and completes the
        // completer.
        adapter(store, 1).onResult(c);
        adapter(surface, 2).onResult(c);
        adapter(worker, 4).onResult(c);
        adapter(waiter, 18).onResult(c);
        adapter(config, 14).onResult(c);
        assertTrue(store.deinitCompleter == c && surface.completer == c && worker.completer == c && waiter.completer == c);
        assertTrue(config.applied == config.pending && c.future.done);
    }

    @Test
    public void cameraXShutdown() {
        var empty = new CameraHost();
        empty.executor = Runnable::run;
        // A host with no cameras finishes shutdown at once and stops its coordinator.
        var done = ResolverFutures.create(adapter(empty, 0));
        assertTrue(done.done && empty.coordinator.stopped);
        var host = new CameraHost();
        host.executor = Runnable::run;
        var first = new ResultSetter();
        var second = new ResultSetter();
        host.cameraStore.cameras.put("0", () -> first.future);
        host.cameraStore.cameras.put("1", () -> second.future);
        // Shutdown empties the camera map immediately but resolves only after every camera's
        // release future completes.
        var shutdown = ResolverFutures.create(adapter(host, 0));
        assertTrue(host.cameraStore.cameras.isEmpty());
        first.complete(null);
        assertFalse(shutdown.done);
        second.complete(null);
        // After the last release, the host is shut down and its deinit future is cleared.
        assertTrue(shutdown.done && host.shutDown && host.cameraStore.deinitFuture == null);
    }

    @Test
    public void imageQueues() {
        var image = new FrameImage(1000);
        // Kind 0 on a capture stage closes the image it receives, exactly once.
        adapter(new CaptureStage(), 0).onImageReady(() -> image);
        assertEquals(1, image.closes);
        var zsl = new ReprocessingControl();
        adapter(zsl, 17).onImageReady(() -> image);
        // A supplier yielding null adds nothing, so the buffer holds only the one image.
        adapter(zsl, 17).onImageReady(() -> null);
        assertEquals(List.of(image), List.copyOf(zsl.imageBuffer.frames));
        var reader = new MetadataReader();
        // The result's value 1000 equals the image's 1000, and the reader pairs them, recording
        // the image as matched.
        CaptureResultData result = () -> 1000;
        new CallbackHandler(reader, 2).onCaptureResult(1, result);
        adapter(reader, 1).onImageReady(() -> image);
        assertEquals(List.of(image), reader.matched);
        reader.closed = true;
        // Once the reader is closed, a new result is not kept as pending.
        new CallbackHandler(reader, 2).onCaptureResult(2, result);
        assertEquals(0, reader.pendingResults.size());
    }

    @Test
    public void taskListeners() {
        var got = new ArrayList<Object>();
        // Kind 0 forwards each listener call to the wrapped function: a failure arrives as its
        // message, and other values arrive unchanged.
        adapter((ResultCompleter) got::add, 0).onFailure(new Exception("decode failed"));
        var handle = new ImageHandle() { };
        adapter((ImageCloseListener) got::add, 0).onImageClosed(handle);
        adapter((Mapper) got::add, 0).onValue("QR-1");
        assertEquals(List.of("decode failed", handle, "QR-1"), got);
        // onClose runs the Resource, which here clears the list.
        adapter((Resource) got::clear, 0).onClose(new Task(null, null));
        assertTrue(got.isEmpty());
        // apply returns the mapper's future itself.
        assertSame(DoneFutures.EMPTY, adapter((Mapper) x -> DoneFutures.EMPTY, 0).apply("x"));
        var value = new ProvidedValue();
        // onTransform ignores its input and returns the provided value.
        assertSame(value, adapter(value, 0).onTransform(null));
    }

    @Test
    public void keyEventReplyAndCaptureError() throws Exception {
        var answers = new ArrayList<Boolean>();
        // Two layers of adapter wrap the responder. A reply with "handled": true gives true, and a
        // reply without the key gives false.
        var reply = adapter(adapter((EventResponder) answers::add, 0), 0);
        reply.onKeyEventHandled(new JSONObject("{\"handled\":true}"));
        reply.onKeyEventHandled(new JSONObject("{}"));
        assertEquals(List.of(true, false), answers);
        // Kind 1 tolerates a null target. Kind 0 dereferences the target in work posted to the
        // main looper, so the NullPointerException surfaces only when idle() runs that work.
        new CallbackHandler(null, 1).onError(1);
        idle();
        new CallbackHandler(null, 0).onError(1);
        assertThrows(NullPointerException.class, () -> idle());
    }

    @Test
    public void groupCaptureResults() {
        var got = new ArrayList<CaptureResultData>();
        var settings = new SessionSettings();
        settings.config.tags = Map.of("k", "v");
        settings.config.callbacks = List.of(new CaptureObserver() {
            public void onCaptureResult(int id, CaptureResultData result) {
                got.add(result);
            }
        });
        var group = new UseCaseGroup();
        // Both use cases share one settings object, so a single capture result reaches its
        // callback once per use case.
        for (int i = 0; i < 2; i++) {
            var useCase = new CameraUseCase();
            useCase.sessionSettings = settings;
            group.useCases.add(useCase);
        }
        new CallbackHandler(group).onCaptureResult(3, () -> 1000);
        assertEquals(2, got.size());
        // Results arrive wrapped as TaggedResult, carrying the session config's tags.
        assertEquals(Map.of("k", "v"), ((TaggedResult) got.get(1)).tags);
    }
}
