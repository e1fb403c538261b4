/*
 * Passes capture callbacks to one of three kinds of receiver, chosen by the int kind, with the
 * receiver held in the untyped target field. Kind 1 sends each capture result to every callback of
 * every use case in a group reached through a weak reference. Kind 2 gives the result to a
 * metadata reader. Kind 0 reacts only to errors, by posting a task to the main executor.
 */
package app.dispatch;

import camera.CaptureObserver;
import camera.CaptureResultData;
import camera.SessionSettings;

import metadata.ResultInfo;

import recording.TaggedResult;
import recording.UseCaseGroup;

import util.ExecutorSource;

import java.lang.ref.WeakReference;

import imaging.CameraUseCase;
import imaging.MetadataReader;

public final class CallbackHandler extends CaptureObserver {
    public final int kind;
    public final Object target;

    public CallbackHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // CaptureObserver
    public final void onCaptureResult(int captureId, CaptureResultData result) {
        switch (this.kind) {
            case 1:
                // The group is held weakly, so once it has been collected get() returns null and
                // the result is dropped.
                UseCaseGroup group = (UseCaseGroup) ((WeakReference) this.target).get();
                if (group != null) {
                    for (CameraUseCase useCase : group.useCases) {
                        SessionSettings settings = useCase.sessionSettings;
                        for (CaptureObserver observer : settings.config.callbacks) {
                            // Each observer gets its own TaggedResult that wraps the same result
                            // with the use case's tags and the fixed -1L.
                            observer.onCaptureResult(captureId, new TaggedResult(result, settings.config.tags, -1L));
                        }
                    }
                    return;
                }
                return;
            case 2:
                MetadataReader reader = (MetadataReader) this.target;
                // Checking closed under the reader's lock means a reader already marked closed
                // gets no new pending entry and no matching pass.
                synchronized (reader.lock) {
                    if (reader.closed) {
                        return;
                    }
                    reader.pendingResults.put(result.resultKey(), new ResultInfo(result));
                    reader.matchImages();
                    return;
                }
            default:
                return;
        }
    }

    @Override // CaptureObserver
    public final void onError(int captureId) {
        switch (this.kind) {
            case 0:
                ExecutorSource.mainExecutor().execute(new TaskRunner(this, 0));
                return;
            default:
                return;
        }
    }

    /**
     * Kind 1 constructor: it wraps the group in a WeakReference so this handler does not keep the
     * group reachable.
     */
    public CallbackHandler(UseCaseGroup group) {
        this.kind = 1;
        this.target = new WeakReference<>(group);
    }
}
