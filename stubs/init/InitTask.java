// Stand-in for Flutter's FlutterLoader init task.
package init;

public class InitTask {
    public Object loader;
}
