// Stand-in for CameraX's groupable feature.
package features;

import camera.feature.FeatureType;

public abstract class Feature {
    public abstract FeatureType getFeatureType();
}
