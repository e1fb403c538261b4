package app.pipeline;

import L3.h_2;

import n0.L_2;
import n0.W_2;

import q3.i_2;

import t3.c_2;

public final class ContinuationAdapter implements h_2 {
    public final Object target;
    public final int kind;

    public ContinuationAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 hands the value to the target and finishes at once. Other kinds cast the target to
     * L_2 and may suspend. COROUTINE_SUSPENDED is passed back unchanged so the caller suspends
     * too.
     */
    @Override
    public final Object k(Object obj, c_2 continuation) {
        Object result;
        switch (this.kind) {
            case 0:
                ((g0.a_2) this.target).accept(obj);
                return i_2.a;
            default:
                result = ((L_2) this.target).Y.t() instanceof W_2 ? i_2.a : L_2.d((L_2) this.target, true, continuation);
                return result == u3.a_2.COROUTINE_SUSPENDED ? result : i_2.a;
        }
    }
}
