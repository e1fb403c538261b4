// Stand-in for CameraX's TagBundle.
package camera;

public final class TagBundle {
    public static final TagBundle empty = new TagBundle();
}
