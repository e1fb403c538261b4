// Stand-in for CameraX's ResolutionSelector.
package camera;

public final class ResolutionSelector {
    public final AspectRatioStrategy aspectRatio;
    public final ResolutionStrategy resolution;

    public ResolutionSelector(AspectRatioStrategy aspectRatio, ResolutionStrategy resolution) {
        this.aspectRatio = aspectRatio;
        this.resolution = resolution;
    }
}
