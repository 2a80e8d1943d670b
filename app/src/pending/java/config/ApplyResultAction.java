/*
 * Coroutine body that edits preferences. It writes resultData under key, or removes key when
 * resultData is null, then passes the edited preferences to ConfigProcessor.apply. The preferences
 * object arrives as the first invoke argument and is kept in result by create.
 */
package config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import preferences.EditablePreferences;
import preferences.PreferenceKey;

import app.support.SharedHelpers;

/** Stores a value under a preference key, or removes the key when the value is null. */
public final class ApplyResultAction extends SuspendLambda implements Function2 {
    public final PreferenceKey key;
    public Object result;
    public final Object resultData;
    public final ConfigProcessor configProcessor;

    public ApplyResultAction(Object resultData, PreferenceKey key, ConfigProcessor configProcessor, Continuation continuation) {
        super(2, continuation);
        this.resultData = resultData;
        this.key = key;
        this.configProcessor = configProcessor;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Object obj2 = this.resultData;
        ConfigProcessor processor = this.configProcessor;
        ApplyResultAction processResult = new ApplyResultAction(obj2, this.key, processor, continuation);
        // The preferences come from the caller at run time, while the value, key and processor are
        // fixed at construction.
        processResult.result = obj;
        return processResult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApplyResultAction processResult = (ApplyResultAction) create((EditablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        processResult.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedHelpers.throwIfFailed(obj);
        EditablePreferences data = (EditablePreferences) this.result;
        PreferenceKey key = this.key;
        Object value = this.resultData;
        // For a non-null value, such as true, the key is set to true. For null, the key is deleted
        // rather than set to null.
        if (value != null) {
            data.set(key, value);
        } else {
            data.remove(key);
        }
        // Runs after the edit, so the processor receives preferences that already hold the change.
        ConfigProcessor.apply(this.configProcessor, data);
        return Unit.INSTANCE;
    }
}
