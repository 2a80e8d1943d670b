/*
 * Continuation that, when resumed, stores the value and re-enters owner.load with itself as the
 * continuation.
 */
package app.sources;

import continuations.Continuation;
import suspension.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SourceRepository owner;

    public ResumeContinuation(SourceRepository sourceRepository, Continuation continuation) {
        super(continuation);
        this.owner = sourceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits; for example, label 2 becomes Integer.MIN_VALUE
        // | 2.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
