package recording;

import imaging.CameraUseCase;

import java.util.HashSet;

// Stand-in for CameraX's stream-sharing group of child use cases.
public class UseCaseGroup {
    public final HashSet<CameraUseCase> useCases = new HashSet<>();
}
