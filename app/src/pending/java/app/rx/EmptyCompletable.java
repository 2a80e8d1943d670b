package app.rx;

import reactive.BaseCompletable;
import reactive.CompletionListener;
import reactive.internal.EmptyHandle;

/**
 * Hands the listener a shared handle, then completes at once without any work.
 */
public final class EmptyCompletable extends BaseCompletable {
    public static final EmptyCompletable INSTANCE = new EmptyCompletable();

    @Override
    public final void subscribeActual(CompletionListener listener) {
        listener.onSubscribe(EmptyHandle.INSTANCE);
        listener.onComplete();
    }
}
