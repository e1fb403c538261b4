// Stand-in for Play services' RemoteCall.
package call;

public interface RemoteCall {
    void accept(Object client, Object source);
}
