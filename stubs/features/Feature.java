package features;

import camera.feature.FeatureType;

// Stand-in for CameraX's groupable feature.
public abstract class Feature {
    public abstract FeatureType getFeatureType();
}
