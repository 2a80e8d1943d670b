/*
 * Continuation for IsicSdkInitializer.loadConfig. On resume it stores the value, sets the sign bit
 * of label and calls loadConfig again with itself.
 */
package app.isic2;

import app.coroutines.Outcome;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.internal.ContinuationImpl;
import app.coroutines.Continuation;

public final class ResultContinuation extends ContinuationImpl {
    public final IsicSdkInitializer owner;
    public Object result;
    public int label;

    public ResultContinuation(IsicSdkInitializer isicSdkInitializer, Continuation continuation) {
        super(continuation);
        this.owner = isicSdkInitializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        Object objLoadConfig = owner.loadConfig(this);
        // A suspended marker goes straight back up so the caller can tell the call has not
        // finished.
        if (objLoadConfig == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objLoadConfig;
        }
        // Any finished value is wrapped in an Outcome before being returned.
        return new Outcome(objLoadConfig);
    }
}
