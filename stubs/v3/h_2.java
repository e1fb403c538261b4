// Stand-in for Kotlin's SuspendLambda: a suspend block that l binds to a continuation and n runs.
package v3;

public abstract class h_2 implements t3.c_2 {
    public h_2(int arity, t3.c_2 completion) {
    }

    public abstract t3.c_2 l(Object value, t3.c_2 completion);

    public abstract Object n(Object result);
}
