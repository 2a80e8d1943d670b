/*
 * Coroutine body that receives an error message string and writes it to the Android error log
 * under the SessionConfigFetcher tag.
 */
package config;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Logs the error message of a failed remote config fetch. */
public final class SessionConfigErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Message captured by create from the first invoke argument; a null value is logged as the
     * text null.
     */
    public Object error;

    public SessionConfigErrorHandler(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Always builds the copy with arity 2, matching its two-argument invoke.
        SessionConfigErrorHandler configHandler = new SessionConfigErrorHandler(2, continuation);
        configHandler.error = obj;
        return configHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to String, so any non-String value fails with
        // ClassCastException before anything is logged.
        SessionConfigErrorHandler configHandler = (SessionConfigErrorHandler) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        configHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + ((String) this.error));
        return Unit.INSTANCE;
    }
}
