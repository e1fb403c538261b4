// Stand-in for Kotlin's CoroutineSingletons.
package u3;

public enum a_2 {
    COROUTINE_SUSPENDED
}
