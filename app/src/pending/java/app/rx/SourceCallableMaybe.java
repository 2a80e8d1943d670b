/*
 * Completable source with three behaviors chosen by kind: 0 runs an array of completables in
 * sequence through ConcatSubscriber, 1 runs an Action, and any other value calls a Callable. In
 * kinds other than 0, the listener gets a fresh DisposableReference before the work starts. The
 * outcome is reported as onComplete or onError only if that reference has not been disposed
 * meanwhile. The work runs on the subscribing thread.
 */
package app.rx;

import runnables.EmptyRunnable;

import java.util.concurrent.Callable;

import app.ui.screens2.ComposeScreensKt;

import core.functional.Preconditions;

import reactive.BaseCompletable;
import reactive.CompletionListener;
import reactive.disposables.DisposableReference;
import reactive.functions.Action;

public final class SourceCallableMaybe extends BaseCompletable {
    public final Object source;
    public final int kind;

    public SourceCallableMaybe(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void subscribeActual(CompletionListener listener) {
        switch (kind) {
            case 0:
                ConcatSubscriber concatSubscriber = new ConcatSubscriber(listener, (BaseCompletable[]) source);
                // The downstream gets the arbiter before drain starts, so it can dispose the
                // sequence while the first source is still running.
                listener.onSubscribe(concatSubscriber.arbiter);
                concatSubscriber.drain();
                return;
            case 1:
                EmptyRunnable emptyRunnable = Preconditions.EMPTY_RUNNABLE;
                DisposableReference reference = new DisposableReference(emptyRunnable);
                // Handing the reference out first lets the listener dispose it, even from inside
                // onSubscribe, which then suppresses both outcomes.
                listener.onSubscribe(reference);
                try {
                    ((Action) source).run();
                } catch (Throwable th) {
                    ComposeScreensKt.rethrowFatalError(th);
                    // A disposed listener receives nothing, not even the error.
                    if (!reference.isDisposed()) {
                        listener.onError(th);
                    }
                    return;
                }
                if (!reference.isDisposed()) {
                    listener.onComplete();
                }
                return;
            default:
                EmptyRunnable emptyRunnable2 = Preconditions.EMPTY_RUNNABLE;
                DisposableReference reference2 = new DisposableReference(emptyRunnable2);
                listener.onSubscribe(reference2);
                try {
                    ((Callable) source).call();
                } catch (Throwable th2) {
                    ComposeScreensKt.rethrowFatalError(th2);
                    if (!reference2.isDisposed()) {
                        listener.onError(th2);
                    }
                    return;
                }
                if (!reference2.isDisposed()) {
                    listener.onComplete();
                }
                return;
        }
    }
}
