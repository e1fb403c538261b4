/*
 * Checks that VideoStabilizationFeature reports its type, prints its mode and rejects a null mode,
 * and that FeatureType.getEntries matches values().
 */
package camera.feature;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

public class VideoStabilizationFeatureTest {
    @Test
    public void describesStabilization() {
        VideoStabilizationFeature f = new VideoStabilizationFeature(StabilizationMode.ON);
        assertEquals(FeatureType.VIDEO_STABILIZATION, f.getFeatureType());
        assertEquals("VideoStabilizationFeature(mode=ON)", f.toString());
        assertEquals(Arrays.asList(FeatureType.values()), FeatureType.getEntries());
        assertThrows(NullPointerException.class, () -> new VideoStabilizationFeature(null));
    }
}
