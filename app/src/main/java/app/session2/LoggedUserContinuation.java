/*
 * Suspension state for OAuthTokenProvider.refreshCredentials, holding the label, the pending
 * result and the Credentials being worked on.
 */
package app.session2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import cz.mitalor.core.network.domain.model.Credentials;

public final class LoggedUserContinuation extends ContinuationImpl {

    public int label;
    public Credentials credentials;
    public Object result;
    public final OAuthTokenProvider owner;

    public LoggedUserContinuation(OAuthTokenProvider owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits, then re-enters refreshCredentials
        // with a null argument and this object so the call resumes from here.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshCredentials((Credentials)null, this);
    }
}
