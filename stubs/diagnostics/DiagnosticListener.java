// Stand-in for profileinstaller's diagnostics callback (compressed-profile diagnostic).
package diagnostics;

public interface DiagnosticListener {
    void onProfileCompressed();
}
