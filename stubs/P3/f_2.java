package P3;

// Stand-in for kotlinx.coroutines' Dispatchers.Default.
public final class f_2 {
}
