// Stand-in for androidx.core's Consumer.
package g0;

public interface a_2 {
    void accept(Object value);
}
