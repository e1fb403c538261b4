// Stand-in for androidx.tracing's truncated section label.
package util;

public final class TraceNames {
    public static String format(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }
}
