/*
 * Holds a target, a value and an int, and on `run` casts them according to `type` to deliver a
 * result. Depending on `type`, the result goes to a result callback, a transaction, a torch
 * controller, a capture callback or a state callback. Type 3 reads and updates state shared on the
 * torch controller: the enabled flag, the torch state and the pending request.
 */
package camera.task;

import cameracore.StateUpdate;
import cameracore.Transaction;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import cameraimpl.CameraControl;
import cameraimpl.CaptureCallbackWrapper;
import cameraimpl.StateCallbackWrapper;
import cameraimpl.TorchController;

import errors.CancelledOperationException;

import futures.PendingResult;

import services.ServiceInstance;

// Runs one of several deferred actions, chosen by type
public final class DispatchTask implements Runnable {
    /**
     * What these fields hold depends on `type`. Building a task whose objects don't match its type
     * makes the casts in `run` throw `ClassCastException`.
     */
    public final Object target;
    public final Object value;
    public final int argument;
    public final int type;

    public DispatchTask(Object target, Object value, int argument, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
        this.argument = argument;
    }

    /**
     * Same fields with the parameters swapped, so either call order builds an identical task.
     */
    public DispatchTask(Object target, int argument, Object value, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
        this.value = value;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: {
                CallbackHolder handler = (CallbackHolder) this.target;
                int errorCode = this.argument;
                Object throwable = this.value;
                // The code and the throwable are passed on unchanged.
                handler.callback.onResult(errorCode, throwable);
                break;
            }
            case 1: {
                Transaction transaction = (Transaction) this.target;
                int errorCode = this.argument;
                ServiceInstance result = (ServiceInstance) this.value;
                // Types 1 and 2 differ only in the payload delivered: a service in one, a state
                // update in the other.
                transaction.deliverService(errorCode, result);
                break;
            }
            case 2: {
                Transaction transaction = (Transaction) this.target;
                int errorCode = this.argument;
                StateUpdate result = (StateUpdate) this.value;
                transaction.deliverState(errorCode, result);
                break;
            }
            case 3: {
                // Torch request: fails without a flash unit or an active camera,
                // otherwise applies it and cancels any request still pending
                TorchController torchController = (TorchController) this.target;
                PendingResult request = (PendingResult) this.value;
                // The request may be null; in that case failures are just not reported anywhere.
                if (!torchController.hasFlashUnit) {
                    if (request != null) {
                        request.setFailure(new IllegalStateException("No flash unit"));
                    }
                } else if (!torchController.active) {
                    // The torch state is reset to 0 even though no torch change is applied.
                    torchController.setTorchState(0);
                    if (request != null) {
                        request.setFailure(new CancelledOperationException("Camera is not active."));
                    }
                } else {
                    CameraControl cameraControl = torchController.cameraControl;
                    // Any nonzero argument counts as enabled, for example 2 gives true. The raw
                    // int is still what gets passed to `enableTorch` and `setTorchState`.
                    boolean enabled = this.argument != 0;
                    torchController.torchEnabled = enabled;
                    cameraControl.enableTorch(this.argument);
                    torchController.setTorchState(this.argument);
                    // The earlier pending request is failed before it is replaced, so it is not
                    // left waiting. The new request stays pending and is not completed here.
                    PendingResult previousRequest = torchController.pendingResult;
                    if (previousRequest != null) {
                        previousRequest.setFailure(new CancelledOperationException("There is a new enableTorch being set"));
                    }
                    torchController.pendingResult = request;
                }
                break;
            }
            case 4: {
                CaptureCallbackWrapper handler = (CaptureCallbackWrapper) this.target;
                CameraCaptureSession session = (CameraCaptureSession) this.value;
                handler.callback.onCaptureSequenceAborted(session, this.argument);
                break;
            }
            // Every type outside 0 to 4, such as 5, reaches this state-callback error branch.
            default: {
                StateCallbackWrapper handler = (StateCallbackWrapper) this.target;
                CameraDevice device = (CameraDevice) this.value;
                handler.callback.onError(device, this.argument);
                break;
            }
        }
    }
}
