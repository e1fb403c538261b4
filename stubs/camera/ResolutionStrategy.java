// Stand-in for CameraX's ResolutionStrategy.
package camera;

import android.util.Size;

public final class ResolutionStrategy {
    public final Size boundSize;

    public ResolutionStrategy(Size boundSize) {
        this.boundSize = boundSize;
    }
}
