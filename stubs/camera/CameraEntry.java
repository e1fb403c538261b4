// Stand-in for CameraX's CameraInternal: a camera whose release finishes later.
package camera;

import listenable.ObservableFuture;

public interface CameraEntry {
    ObservableFuture release();
}
