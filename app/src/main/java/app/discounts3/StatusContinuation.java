/*
 * Carries the resume state for a fetchState call on a DiscountDetailViewModel. When resumed, it
 * stores the incoming result, forces the top bit of label on and calls fetchState again, passing
 * itself as the continuation.
 */
package app.discounts3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StatusContinuation extends ContinuationImpl {
	public final DiscountDetailViewModel owner;
	public int label;
	public Object result;
	
	public DiscountDetailViewModel viewModel;
	
	public StatusContinuation(DiscountDetailViewModel owner, Continuation completion) {
		super(completion);
		this.owner = owner;
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Only the sign bit is forced on, and the lower bits of label are kept as they were.
		label |= 0x80000000;
		return owner.fetchState(this);
	}
}
