/*
 * Completable operator that wraps a source and runs side-effect callbacks around its events. The
 * caller supplies only the error callback and one action. The subscribe callback and the other
 * actions are the no-op defaults from Preconditions. Subscribing wraps the downstream listener in
 * a kind-0 CompletableObserver, which invokes these callbacks as events pass through.
 */
package app.rx;

import core.functional.EmptyAction;

import reactive.BaseCompletable;
import reactive.CompletionListener;
import reactive.functions.Action;
import reactive.functions.Callback;

public final class CompletableDoOnFlow extends BaseCompletable {
    public final BaseCompletable source;
    public final Callback onSubscribe;
    public final Callback onError;
    public final Action onNext;
    public final Action onComplete;
    public final Action onAfterTerminate;
    public final Action onDispose;

    public CompletableDoOnFlow(BaseCompletable completable, Callback errorCallback, Action action) {
        this.source = completable;
        this.onSubscribe = core.functional.Preconditions.EMPTY_CALLBACK;
        this.onError = errorCallback;
        // The given action is stored as onNext, which the observer runs just before onComplete
        // when the source completes.
        this.onNext = action;
        EmptyAction emptyAction = core.functional.Preconditions.EMPTY_ACTION;
        this.onComplete = emptyAction;
        this.onAfterTerminate = emptyAction;
        this.onDispose = emptyAction;
    }

    @Override
    public final void subscribeActual(CompletionListener listener) {
        // A new observer per subscription, so each subscriber has its own upstream handle.
        CompletableObserver completableObserver = new CompletableObserver(this, listener);
        this.source.subscribe(completableObserver);
    }
}
