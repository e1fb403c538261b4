// Stand-in for CameraX's stream-sharing group of child use cases.
package recording;

import imaging.CameraUseCase;

import java.util.HashSet;

public class UseCaseGroup {
    public final HashSet<CameraUseCase> useCases = new HashSet<>();
}
