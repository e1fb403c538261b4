// Stand-in for Flutter's MethodChannel.Result.
package channel;

public interface Result {
    void success(Object result);

    void error(String code, String message, Object details);
}
