// Stand-in for Play services' OnFailureListener.
package c2;

public interface c_2 {
    void D(Exception exception);
}
