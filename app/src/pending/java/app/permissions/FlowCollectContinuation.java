/*
 * The continuation used when PreferenceMapper.emit suspends. On resumption it stores the result
 * and sets the top bit of resumeFlags with Integer.MIN_VALUE, leaving the lower bits unchanged. It
 * then calls emit again with a null value and itself, so emit can tell a resumption from a first
 * call.
 */
package app.permissions;

import app.onboarding.PreferenceMapper;

import continuations.Continuation;

import lambdas.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int resumeFlags;
    public final PreferenceMapper collector;

    public FlowCollectContinuation(PreferenceMapper collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
