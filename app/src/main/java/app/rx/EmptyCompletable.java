/*
 * Completable that finishes immediately: each subscriber first gets an empty disposable, then
 * onComplete, and never an error.
 */
package app.rx;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class EmptyCompletable extends Completable {
    public static final EmptyCompletable INSTANCE = new EmptyCompletable();

    @Override
    public final void subscribeActual(CompletableObserver listener) {
        listener.onSubscribe(EmptyDisposable.INSTANCE);
        listener.onComplete();
    }
}
