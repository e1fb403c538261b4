/*
 * Runs three platform helpers under Robolectric: dead-key combining in DeadKeyState,
 * session-support probing by CameraSessionProbe, and trace tags on a JobInfo.Builder. The probe
 * test reaches the camera through the real CameraManager system service, whose
 * getCameraDeviceSetup is replaced by SetupShadow, so every probe sees a setup object that reports
 * support only for session type 0. The other two tests need no shadow.
 */
package R;

import static org.junit.Assert.*;

import android.app.job.JobInfo;
import android.content.ComponentName;
import android.hardware.camera2.*;
import android.hardware.camera2.params.SessionConfiguration;
import java.util.*;
import java.util.concurrent.Executor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformHelpersTest.SetupShadow.class)
public class PlatformHelpersTest {
    // A camera that supports regular sessions (type 0) only.
    @Implements(CameraManager.class)
    public static class SetupShadow extends CameraDevice.CameraDeviceSetup {
        /**
         * Returning the shadow itself hands the code under test this setup object, so its
         * isSessionConfigurationSupported rule decides every probe against camera "0".
         */
        @Implementation
        protected CameraDevice.CameraDeviceSetup getCameraDeviceSetup(String id) {
            return this;
        }

        /**
         * These overrides fill out the abstract setup type with inert values; the tests check none
         * of them.
         */
        public CaptureRequest.Builder createCaptureRequest(int t) {
            return null;
        }

        public boolean isSessionConfigurationSupported(SessionConfiguration c) {
            return c.getSessionType() == 0;
        }

        public CameraCharacteristics getSessionCharacteristics(SessionConfiguration c) {
            return null;
        }

        public void openCamera(Executor e, CameraDevice.StateCallback cb) {
        }

        public String getId() {
            return null;
        }
    }

    @Test
    public void deadKeysCombine() {
        DeadKeyState k = new DeadKeyState();
        // The first call, given 0x800000B4, is expected to yield the accent on its own. A
        // following 'e' then combines into é, and 'x' passes through unchanged. Once the pending
        // accent has been used, state must read 0 again.
        assertEquals("\u00b4", "" + k.combineDeadKey(0x800000B4));
        assertEquals("\u00e9x", "" + k.combineDeadKey('e') + k.combineDeadKey('x'));
        assertEquals(0, k.state);
    }

    @Test
    public void sessionProbes() throws Exception {
        // Only the type-0 configuration passes the shadow's support check; the type-1
        // configuration fails it.
        SessionConfiguration ok = new SessionConfiguration(0, new ArrayList<>());
        SessionConfiguration no = new SessionConfiguration(1, new ArrayList<>());
        CameraManager m = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        CameraSessionProbe camera = new CameraSessionProbe(m, "0");
        // The expected states are 1 for the real camera on a supported configuration, 0 for a
        // probe over an empty list, and 2 for a list holding both probes asked about the
        // unsupported configuration.
        assertEquals(1, camera.probeSession(ok).state);
        CameraSessionProbe empty = new CameraSessionProbe(new ArrayList());
        assertEquals(0, empty.probeSession(ok).state);
        assertEquals(2, new CameraSessionProbe(new ArrayList(Arrays.asList(empty, camera))).probeSession(no).state);
    }

    @Test
    public void jobTraceTagIsSet() {
        JobInfo.Builder b = new JobInfo.Builder(1, new ComponentName("a", "b"));
        // The tag has to come back unchanged from the JobInfo that the builder produces.
        JobTraceTags.setTraceTag(b, "WorkManager:Sync");
        assertEquals("WorkManager:Sync", b.build().getTraceTag());
    }
}
