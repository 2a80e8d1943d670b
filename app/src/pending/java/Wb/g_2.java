package Wb;

import Zc.H_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class g_2 extends ContinuationImpl {
    public Object h;
    public int i;

    // Stores the result, flags the resumption and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object result) {
        this.h = result;
        // The sign bit of i is set as the resume flag, and the lower bits are kept.
        this.i |= Integer.MIN_VALUE;
        return  H_2.D0(null, this);
    }

    public g_2(Continuation continuation) {
        super(continuation);
    }
}
