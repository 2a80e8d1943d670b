/*
 * Saved state for an engine call. On resume it stores the incoming result, sets the sign bit of
 * label and calls RangeUtils.execute again, passing itself as the continuation.
 */
package app.http;

import app.coroutines.Continuation;
import app.coroutines.internal.ContinuationImpl;
import app.network.model.HttpRequestData;
import app.util.RangeUtils;

public final class EngineCallContinuation extends ContinuationImpl {
    public HttpClientEngine engine;
    public HttpRequestData request;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return RangeUtils.execute(null, null, this);
    }

    public EngineCallContinuation(Continuation continuation) {
        super(continuation);
    }
}
