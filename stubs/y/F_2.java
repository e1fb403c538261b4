// Stand-in for CameraX's ImageAnalysis.Analyzer.
package y;

public interface F_2 {
    void b(k0_2 imageProxy);
}
