/*
 * Continuation frame passed to ResultHandler.resume. When resumed, it stores the incoming value in
 * inputValue, sets the top bit of labelBits without touching the lower bits, and calls
 * owner.resume again with this same frame, so the handler continues from the values left in its
 * fields.
 */
package continuation;

import java.util.Iterator;
import java.util.Map;

import coroutines.Continuation;

import dispatch.KotlinDispatchState;

import internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public final ResultHandler owner;
    public KotlinDispatchState stateHolder;
    public Object pendingResult;
    public Object inputValue;
    public Map pendingMap;
    public Map resultMap;
    public Iterator entryIterator;
    public ResultEntry currentEntry;
    public int labelBits;

    public ResultContinuation(ResultHandler obj, Continuation continuation) {
        super(continuation);
        owner = obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.inputValue = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.resume(this);
    }
}
