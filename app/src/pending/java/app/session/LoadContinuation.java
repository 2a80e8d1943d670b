/*
 * Holds the resume state for SessionLoader.load and carries a SessionState field. When resumed, it
 * stores the result, forces label's top bit on and calls load on the owner again with itself.
 */
package app.session;

import auth.SessionState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
	public final SessionLoader owner;
	public int label;
	public Object result;
	
	public SessionState state;
	
	public LoadContinuation(SessionLoader owner, Continuation completion) {
		super(completion);
		this.owner = owner;
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= 0x80000000;
		return owner.load(this);
	}
}
