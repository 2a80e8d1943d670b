/*
 * Suspension state for LoginRepository.login. The fields keep the label, the resumed result, a
 * repository and a key across a suspension, and invokeSuspend re-enters login with null arguments,
 * so this object carries the state instead of those arguments.
 */
package app.session2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyedContinuation extends ContinuationImpl {

    public int label;
    public LoginRepository source;
    public String key;
    public Object result;
    public final LoginRepository owner;

    public KeyedContinuation(LoginRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.login((String) null, (String) null, this);
    }
}
