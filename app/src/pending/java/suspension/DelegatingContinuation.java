/*
 * Frame for CoroutineRunner.run: resuming stores the value in result, sets the top bit of label
 * and calls run again with null and this frame.
 */
package suspension;

import coroutines.Continuation;

import internal.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CoroutineRunner.run(null, this);
    }

    public DelegatingContinuation(Continuation continuation) {
        super(continuation);
    }
}
