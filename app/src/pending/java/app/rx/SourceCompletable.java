/*
 * Completable source whose subscribe behavior is chosen by kind. Kind 0 subscribes an x_2
 * observer, built from this instance, 28 and the listener, to a CompletableDoOnFlow. Kind 1 gives
 * the listener a fresh DisposableReference and subscribes a ForwardingObserver to the source. Any
 * other value subscribes a MappingObserver, built with the mapper, to a ValueSource.
 */
package app.rx;

import com.google.android.gms.internal.measurement.x_2;

import reactive.BaseCompletable;
import reactive.CompletionListener;
import reactive.ValueSource;
import reactive.disposables.DisposableReference;
import reactive.functions.Mapper;

import reactive.operators.MappingObserver;

import observers.ForwardingObserver;

import core.functional.EmptyAction;
import core.functional.Preconditions;

public final class SourceCompletable extends BaseCompletable {
    public final int kind;
    public final Object source;
    public final Object mapper;

    /**
     * Kind 0 constructor: source is the CompletableDoOnFlow, and mapper holds the PASS_ALL
     * constant rather than a caller-supplied Mapper.
     */
    public SourceCompletable(CompletableDoOnFlow completableDoOnFlow) {
        this.kind = 0;
        EmptyAction passAll = Preconditions.PASS_ALL;
        source = completableDoOnFlow;
        mapper = passAll;
    }

    public SourceCompletable(Object obj, Mapper mapperFunction, int i) {
        this.kind = i;
        this.source = obj;
        this.mapper = mapperFunction;
    }

    @Override
    public final void subscribeActual(CompletionListener listener) {
        switch (kind) {
            case 0:
                x_2 observer = new x_2(this, 28, listener);
                ((BaseCompletable) source).subscribe(observer);
                return;
            case 1:
                // The same reference goes to the listener before the source is subscribed and to
                // the forwarding observer, so both share one disposal point.
                DisposableReference reference = new DisposableReference(1);
                listener.onSubscribe(reference);
                ForwardingObserver forwardingObserver = new ForwardingObserver(this, listener, reference, 20, false);
                ((BaseCompletable) source).subscribe(forwardingObserver);
                return;
            default:
                MappingObserver mappingObserver = new MappingObserver(listener, 0, (Mapper) mapper);
                // The mapping observer is itself the listener's disposable and is handed over
                // before the ValueSource is subscribed.
                listener.onSubscribe(mappingObserver);
                ((ValueSource) source).subscribe(mappingObserver);
                return;
        }
    }
}
