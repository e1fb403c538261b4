package diagnostics;

// Stand-in for profileinstaller's diagnostics callback (compressed-profile diagnostic).
public interface DiagnosticListener {
    void onProfileCompressed();
}
