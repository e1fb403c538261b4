// Stand-in for CameraX's ImageAnalysis use case: its config, and the analyzer that frames go to on its executor.
package camera;

import java.util.concurrent.Executor;

public final class ImageAnalysis {
    public final ImageAnalysisConfig config;
    public Executor executor;
    public Analyzer analyzer;

    public ImageAnalysis(ImageAnalysisConfig config) {
        this.config = config;
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public interface Analyzer {
        void analyze(AnalysisImageProxy imageProxy);
    }

    /** mutableConfig is the builder's live config, and build() makes the use case from a copy. */
    public static final class Builder {
        public final MutableOptionsBundle mutableConfig = new MutableOptionsBundle();

        public ImageAnalysis build() {
            ImageAnalysisConfig config = new ImageAnalysisConfig(OptionsBundle.from(mutableConfig));
            ImageOutputConfig.validateConfig(config);
            return new ImageAnalysis(config);
        }
    }
}
