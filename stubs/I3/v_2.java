package I3;

// Stand-in for kotlinx.coroutines' CoroutineScope: a() is its context, here the dispatcher.
public interface v_2 {
    Object a();
}
