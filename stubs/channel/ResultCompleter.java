// Stand-in for the scanner's analyzer error callback to the Dart side.
package channel;

public interface ResultCompleter {
    void error(String message);
}
