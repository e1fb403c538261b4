// Stand-in for datatransport's runtime component: the graph's providers.
package v1;

public final class c_2 {
    public p3.a_2 R;
    public f2.a_2 S;
    public p3.a_2 T;
    public p3.a_2 U;
    public p3.a_2 V;
}
