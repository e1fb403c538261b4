// Stand-in for CameraX's ListFuture.
package future;

import completer.Completer;

public class ListFuture {
    public Completer completer;
}
