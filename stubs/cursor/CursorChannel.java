// Stand-in for Flutter's mouse-cursor channel and its handler.
package cursor;

public class CursorChannel {
    public CursorChannel handler;
    public String kind;

    public void activateSystemCursor(String kind) {
        this.kind = kind;
    }
}
