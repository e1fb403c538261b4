/*
 * Answers whether a camera session configuration is supported, as a DeadKeyState whose state is 1
 * for yes, 2 for no and 0 for no answer. A probe either wraps one camera's CameraDeviceSetup and
 * asks it directly, or holds a list of other probes and returns the first definite answer among
 * them.
 */
package R;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.SessionConfiguration;

import java.util.ArrayList;

public final class CameraSessionProbe {
   // A list of probes for kind 0, a CameraDeviceSetup for kind 1.
   public final Object source;
   public final int kind;

   public CameraSessionProbe(ArrayList probes) {
      this.kind = 0;
      this.source = probes;
   }

   public CameraSessionProbe(CameraManager manager, String cameraId) throws CameraAccessException {
      this.kind = 1;
      CameraDevice.CameraDeviceSetup setup = manager.getCameraDeviceSetup(cameraId);
      this.source = setup;
   }

   public final DeadKeyState probeSession(SessionConfiguration config) throws CameraAccessException {
      switch(this.kind) {
         case 0:
            // The first probe with a definite answer wins.
            for(Object probe : (ArrayList)this.source) {
               // Each list element is cast to CameraSessionProbe, so lists may nest and are
               // searched depth-first in list order.
               DeadKeyState result = ((CameraSessionProbe)probe).probeSession(config);
               if (result.state != 0) {
                  return result;
               }
            }
            // An empty list, or one where every probe answers 0, yields state 0.
            return new DeadKeyState();
         default:
            boolean isSupported = ((CameraDevice.CameraDeviceSetup)this.source).isSessionConfigurationSupported(config);
            // 1 = supported, 2 = not supported
            int state = isSupported ? 1 : 2;
            String prop = System.getProperty("ro.build.date.utc");
            if (prop != null) {
               try {
                  Long.parseLong(prop);
               } catch (NumberFormatException e) {
               }
            }

            return new DeadKeyState(state);
      }
   }
}
