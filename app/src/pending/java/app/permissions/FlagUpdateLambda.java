/*
 * A coroutine body that writes one boolean flag into a store. Its receiver is a StoreEditor, and
 * it sets the value captured at construction under SpinnerButtonLayoutBinding.flagKey. It never
 * suspends, so invoke runs it at once and returns Unit.
 */
package app.permissions;

import app.coroutines.Unit;

import continuations.Continuation;

import lambdas.SuspendLambda;

import app.functions.Function2;

import app.support.SharedHelpers;

import intrinsics.CoroutineSingletons;

import store.StoreEditor;

public final class FlagUpdateLambda extends SuspendLambda implements Function2 {
    /**
     * Set only by create. invokeSuspend casts it to StoreEditor, so a run on an instance not made
     * through create would have no editor.
     */
    public Object receiver;
    public final boolean enabled;

    public FlagUpdateLambda(boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        FlagUpdateLambda lambda = new FlagUpdateLambda(this.enabled, continuation);
        // The editor is stored on the new instance, because invokeSuspend reads it from this field
        // rather than taking it as a parameter.
        lambda.receiver = receiver;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        FlagUpdateLambda lambda = (FlagUpdateLambda) create((StoreEditor) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the result passed in carries a failure, it is rethrown before any write happens.
        SharedHelpers.throwIfFailed(result);
        StoreEditor backStackEntry = (StoreEditor) this.receiver;
        backStackEntry.set(SpinnerButtonLayoutBinding.flagKey, this.enabled);
        return Unit.INSTANCE;
    }
}
