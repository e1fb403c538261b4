package u3;

// Stand-in for Kotlin's CoroutineSingletons.
public enum a_2 {
    COROUTINE_SUSPENDED
}
