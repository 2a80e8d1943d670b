/*
 * Holds the resume state for a trackBenefitsShown call. On resume it records the result, forces
 * the top bit of label on, and calls the static trackBenefitsShown with the owner, a null second
 * argument and itself. Its viewModel and iterator fields are left for that call to use.
 */
package app.discounts3;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {
	public final DiscountDetailViewModel owner;
	public int label;
	public Object result;
	
	public DiscountDetailViewModel viewModel;
	public Iterator iterator;
	
	public IteratorContinuation(DiscountDetailViewModel owner, Continuation completion) {
		super(completion);
		this.owner = owner;
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= 0x80000000;
		return DiscountDetailViewModel.trackBenefitsShown(owner, null, this);
	}
}
