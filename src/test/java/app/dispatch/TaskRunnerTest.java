package app.dispatch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import access.CameraCallbackWrapper;
import android.content.Context;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.print.PrintJob;
import android.print.PrintJobInfo;
import android.print.PrintManager;
import android.view.View;
import androidx.lifecycle.F_2;
import androidx.lifecycle.L_2;
import androidx.lifecycle.k_2;
import camera.OutputRegistry;
import camera2.*;
import compat.CompatHost;
import emoji.FontRequestLoader;
import font.FontResult;
import future.AdapterFuture;
import future.ResultSetter;
import holder.ObjectRef;
import init.InitTask;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.platform.j_2;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import job.CompletableJob;
import link.LinkNode;
import loader.EngineLoader;
import node.StreamState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import registry.*;
import serial.SerialExecutor;
import session.OpenTracker;
import support.CaptureStage;
import support.EmojiMetadata;
import support.OutputTracker;
import surface.*;
import util.LoadCallback;
import util.ResolverFutures;
import worker.JobRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static void run(Object target, int kind) {
        new TaskRunner(target, kind).run();
    }

    private Object loadEmoji(Uri uri, int resultCode) {
        Object[] got = new Object[1];
        FontRequestLoader loader = new FontRequestLoader();
        loader.context = context;
        loader.fontProvider = c -> new FontResult[] {new FontResult(uri, resultCode)};
        loader.callback = new LoadCallback() {
            public void onLoaded(EmojiMetadata metadata) {
                got[0] = metadata;
            }

            public void onFailed(Throwable error) {
                got[0] = error.getMessage();
            }
        };
        run(loader, 27);
        assertNull(loader.callback);
        return got[0];
    }

    @Test
    public void emojiFontLoadsOrFails() throws Exception {
        File font = File.createTempFile("emoji", ".ttf");
        ByteBuffer data = ByteBuffer.allocate(60).putInt(0x10000).putInt(0x10000).putInt(0)
                .putInt(0x6D657461).putInt(0).putInt(28).putInt(0).putInt(1).putInt(0).putInt(0).putInt(1)
                .putInt(0x456D6A69).putInt(28).putInt(4).putInt(7);
        Files.write(font.toPath(), data.array());
        EmojiMetadata metadata = (EmojiMetadata) loadEmoji(Uri.fromFile(font), 0);
        assertNotNull(metadata.typeface);
        assertEquals(7, metadata.metadataList.getInt(0));
        assertEquals("fetchFonts result is not OK. (1)", loadEmoji(Uri.fromFile(font), 1));
        assertEquals("Unable to open file.", loadEmoji(Uri.fromFile(new File(font + "x")), 0));
        int[] fetches = {0};
        FontRequestLoader idle = new FontRequestLoader();
        idle.fontProvider = c -> new FontResult[fetches[0]++];
        run(idle, 27);
        assertEquals(0, fetches[0]);
    }

    @Test
    public void processPausesThenStops() {
        F_2 owner = new F_2();
        run(owner, 20);
        assertEquals(List.of(k_2.ON_PAUSE, k_2.ON_STOP), owner.W.events);
        assertTrue(owner.T && owner.U);
        F_2 started = new F_2();
        started.R = 1;
        run(started, 20);
        assertEquals(List.of(k_2.ON_PAUSE), started.W.events);
        assertFalse(started.U);
        F_2 resumed = new F_2();
        resumed.S = 1;
        run(resumed, 20);
        assertTrue(resumed.W.events.isEmpty());
    }

    @Test
    public void serialQueueRunsInOrderPastAThrow() {
        List<String> ran = new ArrayList<>();
        SerialExecutor serial = new SerialExecutor();
        serial.executor = Runnable::run;
        serial.queue.add(() -> {
            ran.add("a");
            throw new IllegalStateException();
        });
        serial.queue.add(() -> ran.add("b"));
        assertThrows(IllegalStateException.class, () -> run(serial, 16));
        assertEquals(List.of("a", "b"), ran);
        assertFalse(serial.running.get());
    }

    @Test
    public void finishedPrintJobReportedOnceAndCleared() throws Exception {
        PrintJobInfo info = new PrintJobInfo();
        info.setState(PrintJobInfo.STATE_COMPLETED);
        Constructor<PrintJob> newJob = PrintJob.class.getDeclaredConstructor(PrintJobInfo.class, PrintManager.class);
        newJob.setAccessible(true);
        JobRunner runner = new JobRunner();
        runner.job = newJob.newInstance(info, null);
        Thread waiter = new Thread(new TaskRunner(runner, 14));
        waiter.start();
        while (waiter.isAlive()) {
            shadowOf(getMainLooper()).idle();
            waiter.join(10);
        }
        shadowOf(getMainLooper()).idle();
        assertEquals(1, runner.reports);
        assertTrue(runner.completed);
        assertNull(runner.error);
        assertNull(runner.job);
    }

    @Test
    public void engineStartUpPrefetchesFontsAndFinishesFrames() {
        InitTask init = new InitTask();
        EngineLoader loader = new EngineLoader();
        loader.jni = new FlutterJNI();
        init.loader = loader;
        run(init, 19);
        assertTrue(loader.jni.prefetched);
        j_2 platformViews = new j_2();
        View overlay = new View(context);
        View view = new View(context);
        platformViews.overlays.put(2, overlay);
        platformViews.views.put(7, view);
        platformViews.usedViews.add(7);
        run(platformViews, 21);
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(View.GONE, view.getVisibility());
        platformViews.synchronizeToNativeViewHierarchy = false;
        run(platformViews, 21);
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void streamDrained() {
        ByteArrayInputStream in = new ByteArrayInputStream(new byte[10]);
        run(in, 22);
        assertEquals(0, in.available());
    }

    @Test
    public void cameraOpensAndReopensOnlyFromItsStates() {
        CameraController camera = new CameraController();
        camera.available = true;
        camera.state = CameraState.OPENED;
        OpenRetry retry = new OpenRetry();
        retry.camera = camera;
        ObjectRef ref = new ObjectRef();
        ref.value = camera;
        run(retry, 2);
        run(ref, 3);
        assertEquals(CameraState.OPENED, camera.state);
        assertEquals(1, camera.sessions);
        camera.state = CameraState.PENDING_OPEN;
        run(retry, 2);
        run(ref, 3);
        assertEquals(CameraState.OPENING, camera.state);
        assertEquals(1, camera.sessions);
        StateCallbackWrapper callback = new StateCallbackWrapper();
        callback.camera = camera;
        L_2 reopen = new L_2();
        reopen.U = callback;
        assertThrows(IllegalStateException.class, () -> run(reopen, 24));
        camera.available = false;
        camera.state = CameraState.REOPENING;
        run(reopen, 24);
        assertEquals(CameraState.PENDING_OPEN, camera.state);
        callback.activeResume = true;
        callback.lastError = 1;
        camera.state = CameraState.REOPENING_QUIRK;
        run(reopen, 24);
        assertEquals(CameraState.OPENING, camera.state);
        reopen.S = true;
        camera.state = CameraState.REOPENING;
        run(reopen, 24);
        assertEquals(CameraState.REOPENING, camera.state);
    }

    @Test
    public void cameraDeviceClosedAndAccessPrioritiesForwarded() throws Exception {
        CameraManager manager = context.getSystemService(CameraManager.class);
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        List<String> events = new ArrayList<>();
        manager.openCamera("0", new CameraDevice.StateCallback() {
            public void onOpened(CameraDevice device) {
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
        shadowOf(getMainLooper()).idle();
        CameraCallbackWrapper wrapper = new CameraCallbackWrapper();
        wrapper.callback = new CameraManager.AvailabilityCallback() {
            public void onCameraAccessPrioritiesChanged() {
                events.add("priorities");
            }
        };
        run(wrapper, 28);
        assertEquals(List.of("closed", "priorities"), events);
    }

    @Test
    public void captureBatchSentOnceAndSessionsClosed() {
        CaptureBatcher batcher = new CaptureBatcher();
        batcher.pending.addAll(List.of("c1", "c2"));
        run(batcher, 25);
        run(batcher, 25);
        assertEquals(List.of(List.of("c1", "c2")), batcher.bursts);
        assertTrue(batcher.pending.isEmpty());
        SessionListener first = new SessionListener();
        SessionListener second = new SessionListener();
        run(new LinkedHashSet<>(List.of(first, second)), 26);
        assertTrue(first.closed && second.closed);
    }

    @Test
    public void surfacesTornDown() {
        OutputSurface output = new OutputSurface();
        AdapterFuture closeFuture = ResolverFutures.create(new ListenerAdapter(output, 3));
        run(output, 8);
        assertTrue(closeFuture.done);
        ProcessorState processor = new ProcessorState();
        run(processor, 9);
        assertTrue(processor.released);
        StreamState stream = new StreamState();
        stream.outputs = 1;
        run(stream, 11);
        assertTrue(stream.stopRequested);
        assertFalse(stream.released);
        OutputEntry edge = new OutputEntry();
        OutputTracker tracker = new OutputTracker();
        tracker.outputs = new OutputMap();
        tracker.outputs.put(1, edge);
        run(tracker, 10);
        assertTrue(edge.closed);
        OutputRegistry registry = new OutputRegistry();
        run(registry, 12);
        OutputEntry other = new OutputEntry();
        registry.outputs = new OutputMap();
        registry.outputs.put(2, other);
        run(registry, 12);
        assertTrue(other.closed);
    }

    @Test
    public void futuresCompleteAndCancelOnce() throws Exception {
        ResultSetter completer = new ResultSetter();
        run(completer, 5);
        assertTrue(completer.future.done);
        AdapterFuture future = new ResultSetter().future;
        run(future, 4);
        assertTrue(future.cancelled);
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        ScheduledFuture<?> timeout = scheduler.schedule(() -> { }, 1, TimeUnit.HOURS);
        run(timeout, 6);
        scheduler.shutdown();
        assertTrue(timeout.isCancelled());
        List<Object> jobs = new ArrayList<>();
        run((CompletableJob) jobs::add, 18);
        run(null, 18);
        assertEquals(1, jobs.size());
        OpenTracker tracker = new OpenTracker();
        ResultSetter once = new ResultSetter();
        tracker.completer = once;
        run(tracker, 29);
        assertTrue(once.future.done);
        assertNull(tracker.completer);
        run(tracker, 29);
    }

    @Test
    public void registryRefreshedByKeyAndForAll() {
        Registration registration = new Registration();
        registration.registry = new EntryRegistry();
        registration.value = "v";
        EntryKey key = new EntryKey();
        RegistryEntry first = new RegistryEntry();
        RegistryEntry second = new RegistryEntry();
        registration.registry.entries.put(new EntryKey(), first);
        registration.registry.entries.put(key, second);
        registration.keys = Set.of(key, new EntryKey());
        run(registration, 15);
        assertNull(first.value);
        assertEquals("v", second.value);
        registration.keys = null;
        run(registration, 15);
        assertEquals("v", first.value);
    }

    @Test
    public void plainForwards() {
        int[] performed = {0};
        run(new QueuedAction(() -> performed[0]++), 1);
        assertEquals(1, performed[0]);
        LinkNode node = new LinkNode();
        node.next = new LinkNode();
        run(node, 7);
        assertEquals(0, node.fired);
        assertEquals(1, ((LinkNode) node.next).fired);
        run(new CallbackHandler(new CaptureStage(), 0), 0);
        run(new CompatHost(), 17);
        assertThrows(NullPointerException.class, () -> run(new CallbackHandler(null, 0), 0));
    }
}
