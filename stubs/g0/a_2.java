package g0;

// Stand-in for androidx.core's Consumer.
public interface a_2 {
    void accept(Object value);
}
