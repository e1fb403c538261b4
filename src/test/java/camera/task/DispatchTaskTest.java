/*
 * Drives DispatchTask against a torch controller, camera callback wrappers and a Transaction, with
 * the last argument picking the behaviour. The torch cases show a request failing when there is no
 * flash unit or no active camera, and a new request superseding the pending one.
 */
package camera.task;

import static org.junit.Assert.*;

import android.hardware.camera2.*;
import cameracore.*;
import cameraimpl.*;
import futures.PendingResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    @Test
    public void torchRequest() {
        PendingResult a = new PendingResult();
        PendingResult b = new PendingResult();
        new DispatchTask(new TorchController(false), 1, a, 3).run();
        assertEquals("java.lang.IllegalStateException: No flash unit", a.failure.toString());
        TorchController t = new TorchController(true);
        t.torchState = 1;
        // An inactive camera resets torchState to 0 and cancels the request.
        new DispatchTask(t, 1, b, 3).run();
        assertEquals(0, t.torchState);
        assertEquals("errors.CancelledOperationException: Camera is not active.", b.failure.toString());
        t.active = true;
        t.pendingResult = a = new PendingResult();
        // When the camera is active, the new request turns the torch on and fails the earlier
        // pending result, taking its place.
        new DispatchTask(t, 1, b = new PendingResult(), 3).run();
        assertTrue(t.torchEnabled && t.cameraControl.torchOn && t.torchState == 1);
        assertEquals("There is a new enableTorch being set", a.failure.getMessage());
        assertSame(b, t.pendingResult);
    }

    @Test
    public void callbacksAreDelivered() {
        int[] got = new int[2];
        new DispatchTask(new CaptureCallbackWrapper(new CameraCaptureSession.CaptureCallback() {
            public void onCaptureSequenceAborted(CameraCaptureSession s, int id) {
                got[0] = id;
            }
        }), null, 7, 4).run();
        new DispatchTask(new StateCallbackWrapper(new CameraDevice.StateCallback() {
            public void onOpened(CameraDevice d) {
            }

            public void onDisconnected(CameraDevice d) {
            }

            public void onError(CameraDevice d, int e) {
                got[1] = e;
            }
        }), null, 4, 5).run();
        assertArrayEquals(new int[] {7, 4}, got);

        Transaction tx = new Transaction();
        Object s = new services.ServiceInstance(0);
        // The Transaction receives the code and payload given to the task.
        new DispatchTask(tx, s, 3, 1).run();
        assertTrue(tx.code == 3 && tx.payload == s);
        new DispatchTask(tx, s = new StateUpdate(), 5, 2).run();
        assertTrue(tx.code == 5 && tx.payload == s);
    }
}
