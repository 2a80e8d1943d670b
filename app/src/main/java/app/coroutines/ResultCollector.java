/*
 * Coroutine continuation that runs in the empty context. When it is resumed, it stores the resume
 * value in outcome and clears continuation. The remaining public fields are plain slots that
 * callers fill and read.
 */
package app.coroutines;

import app.functions.Function3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ResultCollector implements Continuation {

    public Continuation continuation;
    public Object result;
    public Function3 block;
    public Object outcome;

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object outcome) {
        this.continuation = null;
        this.outcome = outcome;
    }
}
