package camera;

import listenable.ObservableFuture;

// Stand-in for CameraX's CameraInternal: a camera whose release finishes later.
public interface CameraEntry {
    ObservableFuture release();
}
