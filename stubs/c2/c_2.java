package c2;

// Stand-in for Play services' OnFailureListener.
public interface c_2 {
    void D(Exception exception);
}
