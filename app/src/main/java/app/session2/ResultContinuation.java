/*
 * Suspension state for ProfileImageLoader.loadProfileImage. invokeSuspend stores the resumed
 * value, sets the sign bit of label and calls loadProfileImage again with this object, which is
 * its only argument.
 */
package app.session2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileImageLoader owner;

    public ResultContinuation(ProfileImageLoader owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadProfileImage(this);
    }
}
