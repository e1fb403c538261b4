// Stand-in for kotlinx.coroutines' Dispatchers.Default.
package P3;

public final class f_2 {
}
