// Stand-in for CameraX's ImageAnalysis use case: its config, and the analyzer that frames go to on its executor.
package y;

import java.util.concurrent.Executor;

public final class J_2 {
    public final E.f0_2 config;
    public Executor executor;
    public F_2 analyzer;

    public J_2(E.f0_2 config) {
        this.config = config;
    }

    public void setAnalyzer(Executor executor, F_2 analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }
}
