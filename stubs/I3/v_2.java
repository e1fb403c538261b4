// Stand-in for kotlinx.coroutines' CoroutineScope: a() is its context, here the dispatcher.
package I3;

public interface v_2 {
    Object a();
}
