package channel;

// Stand-in for the scanner's analyzer error callback to the Dart side.
public interface ResultCompleter {
    void error(String message);
}
