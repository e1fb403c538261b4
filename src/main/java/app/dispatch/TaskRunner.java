/*
 * Runs deferred work as Runnables, with the int kind choosing the target type and the action run()
 * takes. Most kinds make a single call on the target, and a few carry real logic. The camera kinds
 * retry or reopen a device only in matching states, refresh an opened controller, flush a capture
 * batch under its lock and complete open-tracking futures. A serial-executor kind runs one queued
 * task per pass and reschedules itself while work remains. Other kinds poll a job with a timeout,
 * refresh registry entries, dispatch process-level pause and stop events, and load an emoji
 * typeface with its metadata.
 */
package app.dispatch;

import camera.OutputRegistry;
import camera.PostedTask;

import job.CompletableJob;

import surface.OutputEntry;
import surface.OutputMap;
import surface.OutputSurface;
import surface.ProcessorState;

import util.Assertions;
import util.FileMapper;
import util.LoadCallback;
import util.MetadataParser;
import util.TraceNames;

import android.content.Context;
import android.graphics.Typeface;
import android.hardware.camera2.CameraDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import support.CaptureStage;
import support.EmojiMetadata;
import support.OutputTracker;

import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.tika.parser.external.ExternalParser;

import camera2.CameraController;
import camera2.CameraState;
import camera2.CaptureBatcher;
import camera2.OpenRetry;
import camera2.ScheduledReopen;
import camera2.SessionListener;

import emoji.FontRequestLoader;

import access.CameraCallbackWrapper;
import compat.CompatHost;
import font.FontResult;
import fontconfig.FontProvider;
import future.AdapterFuture;
import future.ResultSetter;
import holder.ObjectRef;
import init.InitTask;
import link.LinkNode;
import node.StreamState;
import registry.EntryKey;
import registry.EntryRegistry;
import registry.Registration;
import registry.RegistryEntry;
import serial.SerialExecutor;
import session.OpenTracker;
import app.camera.analysis.ImageAnalyzer;
import typeface.TypefaceFactory;
import worker.JobRunner;

import io.flutter.plugin.platform.PlatformViewsController;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fetches the font, builds a typeface and parses the mapped font file into metadata, then
     * reports success or any thrown failure to the loader's callback and calls cleanup() on both
     * paths.
     */
    private void loadEmojiTypeface() {
        FontRequestLoader fontLoader = (FontRequestLoader) this.target;
        // Returns early when no callback is registered, so no font is fetched if nothing would
        // receive the result.
        synchronized (fontLoader.lock) {
            if (fontLoader.callback == null) {
                return;
            }
        }
        try {
            FontResult font = fontLoader.fetchFont();
            int resultCode = font.resultCode;
            if (resultCode == 2) {
                synchronized (fontLoader.lock) {
                }
            }
            // Any non-zero result code fails the load; the exception thrown here reaches the outer
            // catch and from there onFailed.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            EmojiMetadata metadata;
            try {
                // Trace sections are nested, and each catch ends its own section before
                // rethrowing, so every beginSection is matched by one endSection on success and on
                // failure.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontProvider fontProvider = fontLoader.fontProvider;
                Context context = fontLoader.context;
                fontProvider.getClass();
                FontResult[] fonts = new FontResult[]{font};
                Trace.beginSection(TraceNames.format("TypefaceCompat.createFromFontInfo"));
                Typeface typeface;
                try {
                    typeface = TypefaceFactory.builder.createFromFonts(context, fonts, 0);
                } catch (Throwable th) {
                    Trace.endSection();
                    throw th;
                }
                Trace.endSection();
                MappedByteBuffer buffer = FileMapper.map(fontLoader.context, font.uri);
                // A file that could not be mapped, or a typeface that could not be built, is
                // treated as a failure.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadata = new EmojiMetadata(typeface, MetadataParser.parse(buffer));
                } catch (Throwable th) {
                    Trace.endSection();
                    throw th;
                }
                Trace.endSection();
            } catch (Throwable th) {
                Trace.endSection();
                throw th;
            }
            Trace.endSection();
            // The callback is read again under the lock rather than reused from the first check,
            // and a null callback means the metadata is dropped.
            synchronized (fontLoader.lock) {
                LoadCallback callback = fontLoader.callback;
                if (callback != null) {
                    callback.onLoaded(metadata);
                }
            }
            fontLoader.cleanup();
        } catch (Throwable th) {
            synchronized (fontLoader.lock) {
                LoadCallback callback = fontLoader.callback;
                if (callback != null) {
                    callback.onFailed(th);
                }
            }
            fontLoader.cleanup();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Kind 0 is posted by CallbackHandler.onError; it only checks, through the cast and
            // getClass(), that the handler's target is a CaptureStage.
            case 0:
                ((CaptureStage) ((CallbackHandler) this.target).target).getClass();
                return;
            case 1:
                ((DeferredAction) this.target).perform();
                return;
            case 2:
                OpenRetry openRetry = (OpenRetry) this.target;
                // Opening is retried only while the camera is pending open or opening after an
                // error; in any other state the retry is dropped.
                if (openRetry.camera.state == CameraState.PENDING_OPEN || openRetry.camera.state == CameraState.OPENING_WITH_ERROR) {
                    openRetry.camera.tryOpen(false);
                    return;
                }
                return;
            case 3:
                ObjectRef ref = (ObjectRef) this.target;
                // A refresh is made only when the referenced controller is in the OPENED state.
                if (((CameraController) ref.value).state == CameraState.OPENED) {
                    ((CameraController) ref.value).refresh();
                    return;
                }
                return;
            case 4:
                ((AdapterFuture) this.target).cancel(true);
                return;
            case 5:
                ((ResultSetter) this.target).complete(null);
                return;
            case 6:
                ((ScheduledFuture) this.target).cancel(true);
                return;
            case 7:
                LinkNode linkNode = (LinkNode) this.target;
                linkNode.next.fire();
                return;
            case 8:
                ((OutputSurface) this.target).close();
                return;
            case 9:
                ProcessorState processorState = (ProcessorState) this.target;
                // The close flag is set before checkClose() so that the check sees the request.
                processorState.closeRequested = true;
                processorState.checkClose();
                return;
            case 10:
                // Kinds 10 and 12 invalidate every output entry in the map; a null map means there
                // is nothing to do.
                OutputMap outputs = ((OutputTracker) this.target).outputs;
                if (outputs != null) {
                    Iterator outputIterator = outputs.values().iterator();
                    while (outputIterator.hasNext()) {
                        ((OutputEntry) outputIterator.next()).invalidate();
                    }
                    return;
                }
                return;
            case 11:
                StreamState streamState = (StreamState) this.target;
                // The stop flag is set before process() so that the processing step sees it.
                streamState.stopRequested = true;
                streamState.process();
                return;
            case 12:
                OutputMap registeredOutputs = ((OutputRegistry) this.target).outputs;
                if (registeredOutputs != null) {
                    Iterator registeredIterator = registeredOutputs.values().iterator();
                    while (registeredIterator.hasNext()) {
                        ((OutputEntry) registeredIterator.next()).invalidate();
                    }
                    return;
                }
                return;
            case 13:
                ImageAnalyzer analyzer = (ImageAnalyzer) this.target;
                analyzer.processing = false;
                return;
            case 14:
                JobRunner jobRunner = (JobRunner) this.target;
                try {
                    // pending is a one-element array so the PostedTask given it shares the same
                    // flag across every round.
                    boolean[] pending = {true};
                    // Each round posts a task to the main looper and sleeps 200 ms while the flag
                    // is set. The counter reaches 0 on round 3000 and throws before sleeping, so
                    // there are at most 2999 sleeps, about 600 seconds.
                    int attemptsLeft = 3000;
                    while (pending[0]) {
                        new Handler(Looper.getMainLooper()).post(new PostedTask(jobRunner, pending, 20));
                        if (--attemptsLeft <= 0) {
                            throw new Exception("Timeout waiting for the job to finish");
                        }
                        if (pending[0]) {
                            Thread.sleep(200L);
                        }
                    }
                } catch (Exception e) {
                    // A timeout or an interrupted sleep is posted to the main looper together with
                    // the exception; job is cleared on both the normal and the failing path.
                    new Handler(Looper.getMainLooper()).post(new PostedTask(jobRunner, e, 21));
                }
                jobRunner.job = null;
                return;
            case 15:
                Registration registration = (Registration) this.target;
                // prepare() runs before the lock is taken, and a null key set means every key in
                // the registry is refreshed.
                registration.prepare();
                EntryRegistry entryRegistry = registration.registry;
                Set keys = registration.keys;
                synchronized (entryRegistry.lock) {
                    for (Iterator iterator = (keys == null ? entryRegistry.entries.keySet() : keys).iterator(); iterator.hasNext();) {
                        EntryKey entryKey = (EntryKey) iterator.next();
                        // Keys that are no longer in the registry are skipped, so a key set that
                        // has gone out of date is tolerated.
                        if (entryRegistry.entries.containsKey(entryKey)) {
                            entryRegistry.refresh((RegistryEntry) entryRegistry.entries.get(entryKey));
                        }
                    }
                }
                return;
            case 16:
                SerialExecutor serialExecutor = (SerialExecutor) this.target;
                Executor executor = serialExecutor.executor;
                ConcurrentLinkedQueue queue = serialExecutor.queue;
                AtomicBoolean running = serialExecutor.running;
                // compareAndSet lets only one pass run at a time; a pass that loses the race
                // returns at once, and the winning pass reschedules if work remains.
                if (running.compareAndSet(false, true)) {
                    try {
                        // Only one queued task runs per pass, and any tasks left are handled by a
                        // new kind-16 runner posted to the underlying executor.
                        Runnable runnable = (Runnable) queue.poll();
                        if (runnable != null) {
                            runnable.run();
                        }
                    } finally {
                        // The flag is cleared and the reschedule checked in finally, so a throwing
                        // task does not leave running stuck at true or strand the queue.
                        running.set(false);
                        if (!queue.isEmpty()) {
                            executor.execute(new TaskRunner(serialExecutor, 16));
                        }
                    }
                }
                return;
            case 17:
                ((CompatHost) this.target).getClass();
                return;
            case 18:
                CompletableJob completableJob = (CompletableJob) this.target;
                // A null job is tolerated: complete(null) is called only when a job is present.
                if (completableJob != null) {
                    completableJob.complete(null);
                    return;
                }
                return;
            case 19:
                ((InitTask) this.target).loader.jni.prefetchDefaultFontManager();
                return;
            case 20:
                ProcessLifecycleOwner processOwner = (ProcessLifecycleOwner) this.target;
                LifecycleRegistry lifecycleRegistry = processOwner.registry;
                // Pause is dispatched only when no activity is resumed; stop additionally needs none
                // started and a pause already sent, keeping pause before stop.
                if (processOwner.resumedCounter == 0) {
                    processOwner.pauseSent = true;
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (processOwner.startedCounter == 0 && processOwner.pauseSent) {
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    // stopSent is set only after ON_STOP has been dispatched.
                    processOwner.stopSent = true;
                    return;
                }
                return;
            case 21:
                PlatformViewsController platformController = (PlatformViewsController) this.target;
                platformController.finishFrame(false);
                return;
            case 22:
                ExternalParser.ignoreStream((InputStream) this.target);
                return;
            case 23:
                ((CameraDevice) this.target).close();
                return;
            case 24:
                ScheduledReopen reopenTask = (ScheduledReopen) this.target;
                // Does nothing once cancelled; otherwise the camera must be in a reopening state
                // before a forced or normal open is tried.
                if (!reopenTask.cancelled) {
                    Assertions.check(null, reopenTask.stateCallback.camera.state == CameraState.REOPENING || reopenTask.stateCallback.camera.state == CameraState.REOPENING_QUIRK);
                    if (reopenTask.stateCallback.isForced()) {
                        reopenTask.stateCallback.camera.tryForceOpen(true);
                        return;
                    } else {
                        reopenTask.stateCallback.camera.tryOpen(true);
                        return;
                    }
                }
                return;
            case 25:
                CaptureBatcher batcher = (CaptureBatcher) this.target;
                synchronized (batcher.lock) {
                    // An empty batch submits nothing; otherwise the pending list is cleared in
                    // finally, so a failing submit still drops the batch it was given.
                    if (!batcher.pending.isEmpty()) {
                        try {
                            batcher.submit(batcher.pending);
                        } finally {
                            batcher.pending.clear();
                        }
                    }
                }
                return;
            case 26:
                for (SessionListener listener : (LinkedHashSet<SessionListener>) this.target) {
                    // Each listener is null-checked through getClass() and then passed to its own
                    // dispatch method.
                    listener.getClass();
                    listener.dispatch(listener);
                }
                return;
            case 27:
                loadEmojiTypeface();
                return;
            case 28:
                CameraCallbackWrapper callbackWrapper = (CameraCallbackWrapper) this.target;
                callbackWrapper.callback.onCameraAccessPrioritiesChanged();
                return;
            default:
                OpenTracker openTracker = (OpenTracker) this.target;
                // The completer is cleared after it completes, so a second run finds null and does
                // nothing.
                ResultSetter completer = openTracker.completer;
                if (completer != null) {
                    completer.complete(null);
                    openTracker.completer = null;
                    return;
                }
                return;
        }
    }
}
