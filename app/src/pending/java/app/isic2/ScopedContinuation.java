/*
 * Continuation for IsicSdkInitializer.configureAndInvoke. On resume it stores the value and sets
 * the sign bit of label. It then calls that static method again with the owner, a null second
 * argument and itself, and returns whatever that call returns.
 */
package app.isic2;

import app.coroutines.Continuation;
import app.coroutines.internal.ContinuationImpl;
import app.functions.Function1;

public final class ScopedContinuation extends ContinuationImpl {
    public Function1 block;
    public final IsicSdkInitializer owner;
    public Object result;
    public int label;

    public ScopedContinuation(IsicSdkInitializer isicSdkInitializer, Continuation continuation) {
        super(continuation);
        this.owner = isicSdkInitializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return IsicSdkInitializer.configureAndInvoke(this.owner, null, this);
    }
}
