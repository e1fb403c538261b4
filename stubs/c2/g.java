// Stand-in for Play services' TaskExecutors: a is the main-thread executor.
package c2;

public final class g {
    public static final G.i_2 a = new G.i_2();
}
