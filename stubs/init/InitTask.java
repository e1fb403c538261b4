package init;

// Stand-in for Flutter's FlutterLoader init task.
public class InitTask {
    public Object loader;
}
