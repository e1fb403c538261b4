/*
 * Adapts one object to many callback interfaces, with the int kind choosing the target type and
 * the behaviour for a call. The target field is cast on each call, so a kind paired with the wrong
 * target fails with ClassCastException. On the resolver path, the completer is stored on its owner
 * or handed to a posted task, and a label string is returned. The default branch of that path
 * shuts down a camera host: it releases each camera in the store and attaches the host's
 * completion to the store's deinit future. The other paths send image-ready events, failures,
 * key-event replies, closes and values on to the target.
 */
package app.dispatch;

import camera.CameraEntry;
import camera.CameraStore;
import camera.ImageQueue;
import camera.ImageReadyListener;
import camera.PostedTask;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import surface.OutputSurface;
import surface.PendingSurface;

import channel.EventResponder;
import channel.ResultCompleter;

import util.CameraLog;
import util.ExecutorSource;
import util.ResolverFutures;
import util.ThreadGuard;

import android.util.Log;

import availability.CameraAvailabilitySource;

import camera2.ReprocessingControl;
import camera2.RequestWaiter;
import camera2.SessionConfigurator;

import chain.AsyncTransform;
import chain.DoneFutures;

import component.InstanceProvider;

import container.ComponentLookup;
import container.ProvidedValue;

import dev.fluttercommunity.workmanager.BackgroundWorker;

import function.Mapper;

import future.AdapterFuture;
import future.FutureResolver;
import future.ResultSetter;

import java.util.Collection;

import listenable.ObservableFuture;

import org.json.JSONException;
import org.json.JSONObject;

import reply.ReplyHandler;

import resource.Resource;

import support.CaptureStage;

import task.CloseListener;
import task.FailureListener;
import task.Task;
import task.ValueListener;

import imaging.CameraHost;
import imaging.FrameImage;
import imaging.ImageCloseListener;
import imaging.ImageHandle;
import imaging.MetadataReader;

public final class ListenerAdapter implements ImageReadyListener, FutureResolver, ValueListener, FailureListener, CloseListener, AsyncTransform, ReplyHandler, InstanceProvider, ImageCloseListener {
    /**
     * Selects the branch in onResult, onImageReady and onValue; every other method ignores it.
     */
    public final int kind;
    public final Object target;

    public ListenerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // FailureListener
    public final void onFailure(Exception exc) {
        ResultCompleter completer = (ResultCompleter) this.target;
        String localizedMessage = exc.getLocalizedMessage();
        // Falls back to toString() when the exception has no localized message, so error() is
        // never given null.
        completer.error(localizedMessage == null ? exc.toString() : localizedMessage);
    }

    @Override // FutureResolver
    public final Object onResult(final ResultSetter completer) {
        switch (this.kind) {
            case 1:
                final CameraStore store = (CameraStore) this.target;
                // The completer is written under the store's lock, which is also the lock the
                // shutdown branch below holds when it creates the deinit future that uses this
                // kind.
                synchronized (store.lock) {
                    store.deinitCompleter = completer;
                }
                return "CameraRepository-deinit";
            case 2:
                PendingSurface pendingSurface = (PendingSurface) this.target;
                pendingSurface.completer = completer;
                return "SettableFuture hashCode: " + pendingSurface.hashCode();
            case 3:
                OutputSurface outputSurface = (OutputSurface) this.target;
                outputSurface.closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
            case 4:
                BackgroundWorker backgroundWorker = (BackgroundWorker) this.target;
                backgroundWorker.completer = completer;
                // This kind returns null as its label, while the others return a description
                // string.
                return null;
            case 14:
                SessionConfigurator configurator = (SessionConfigurator) this.target;
                // Kinds 14 and 16 do not keep the completer on the target; they pass it to a
                // PostedTask that runs on the owner's executor.
                configurator.executor.execute(new PostedTask(configurator, completer, 2));
                return "updateSessionConfigAsync";
            case 16:
                CameraAvailabilitySource availabilitySource = (CameraAvailabilitySource) this.target;
                availabilitySource.executor.execute(new PostedTask(availabilitySource, completer, 7));
                return "FetchData for CameraAvailability";
            case 18:
                RequestWaiter requestWaiter = (RequestWaiter) this.target;
                requestWaiter.completer = completer;
                return "RequestCompleteListener[" + requestWaiter + "]";
            default:
                CameraHost cameraHost = (CameraHost) this.target;
                // Default kind shuts down the host, stopping its coordinator before it touches the
                // camera store.
                cameraHost.coordinator.stop();
                CameraStore cameraStore = cameraHost.cameraStore;
                ObservableFuture shutdownFuture;
                synchronized (cameraStore.lock) {
                    // With no cameras registered, the existing deinit future is reused, or
                    // DoneFutures.EMPTY if none was ever made, so repeated shutdowns still get a
                    // future to wait on.
                    if (cameraStore.cameras.isEmpty()) {
                        shutdownFuture = cameraStore.deinitFuture;
                        if (shutdownFuture == null) {
                            shutdownFuture = DoneFutures.EMPTY;
                        }
                    } else {
                        AdapterFuture deinitFuture = cameraStore.deinitFuture;
                        // A store gets at most one deinit future: later shutdowns while cameras
                        // exist reuse it, and kind 1 of this class records its completer in
                        // store.deinitCompleter.
                        if (deinitFuture == null) {
                            deinitFuture = ResolverFutures.create(new ListenerAdapter(cameraStore, 1));
                            cameraStore.deinitFuture = deinitFuture;
                        }
                        // Every camera is copied into the releasing set before any release starts,
                        // and the map is cleared only after all releases are started, all while
                        // the lock is held.
                        cameraStore.releasing.addAll(cameraStore.cameras.values());
                        for (CameraEntry entry : (Collection<CameraEntry>) cameraStore.cameras.values()) {
                            // Each entry's release future gets a PostedTask for the store and that
                            // entry as a listener.
                            entry.release().addListener(new PostedTask(cameraStore, entry), ExecutorSource.directExecutor());
                        }
                        cameraStore.cameras.clear();
                        shutdownFuture = deinitFuture;
                    }
                }
                // The listener is attached after the lock is released and runs on the host's
                // executor with the completer returned to the resolver.
                shutdownFuture.addListener(new PostedTask(cameraHost, completer, 10), cameraHost.executor);
                return "CameraX shutdownInternal";
        }
    }

    @Override // ImageReadyListener
    public final void onImageReady(ImageQueue queue) {
        switch (this.kind) {
            case 0:
                CaptureStage captureStage = (CaptureStage) this.target;
                // getClass() only forces a null check on the target before any image is taken.
                captureStage.getClass();
                try {
                    // An image acquired from this queue is logged and closed at once instead of
                    // being kept.
                    AutoCloseable image = queue.acquireLatestImage();
                    if (image != null) {
                        ThreadGuard.verify();
                        CameraLog.info("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + image);
                        image.close();
                    }
                } catch (IllegalStateException e) {
                    // No image could be acquired, so there is nothing to discard.
                } catch (Exception e) {
                    // Other exceptions, including checked ones from close(), are rethrown
                    // unchecked through rethrow.
                    throw rethrow(e);
                }
                return;
            case 17:
                ReprocessingControl control = (ReprocessingControl) this.target;
                control.getClass();
                try {
                    // Each acquired frame is pushed into the control's image buffer; an
                    // IllegalStateException is logged and that frame skipped rather than thrown.
                    FrameImage frame = queue.acquireLatestImage();
                    if (frame != null) {
                        control.imageBuffer.enqueue(frame);
                    }
                } catch (IllegalStateException e) {
                    CameraLog.error("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
                }
                return;
            default:
                MetadataReader reader = (MetadataReader) this.target;
                // The image count is raised under the reader's lock, while processImage runs after
                // the lock is released.
                synchronized (reader.lock) {
                    reader.imageCount++;
                }
                reader.processImage(queue);
                return;
        }
    }

    @Override // AsyncTransform
    public final ObservableFuture apply(Object obj) {
        // Uses a Mapper as an async step; its return value is cast to ObservableFuture, so the
        // mapper must return one.
        return (ObservableFuture) ((Mapper) this.target).map(obj);
    }

    @Override // ImageCloseListener
    public final void onImageClosed(ImageHandle image) {
        ((ImageCloseListener) this.target).onImageClosed(image);
    }

    @Override // ValueListener
    public final void onValue(Object obj) {
        switch (this.kind) {
            // Kind 5 targets a Kotlin function and other kinds a Mapper; in both cases the return
            // value is dropped.
            case 5:
                ((Function1) this.target).invoke(obj);
                return;
            default:
                ((Mapper) this.target).map(obj);
                return;
        }
    }

    @Override // InstanceProvider
    public final Object onTransform(ComponentLookup lookup) {
        // The same stored value is returned whatever lookup is passed.
        return (ProvidedValue) this.target;
    }

    @Override // CloseListener
    public final void onClose(Task handle) {
        Resource closeable = (Resource) this.target;
        // A null task makes this throw before the resource is closed.
        Intrinsics.checkNotNullParameter(handle, "it");
        closeable.close();
    }

    @Override // ReplyHandler
    public final void onKeyEventHandled(Object obj) {
        // The target is itself a ListenerAdapter whose own target is the EventResponder, so the
        // reply is unwrapped two levels.
        ListenerAdapter responderAdapter = (ListenerAdapter) this.target;
        JSONObject message = (JSONObject) obj;
        // A null message, or one whose "handled" field can't be read as a boolean, counts as not
        // handled, and the responder is still told.
        boolean handled = false;
        if (message != null) {
            try {
                handled = message.getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((EventResponder) responderAdapter.target).respond(handled);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
