/*
 * Runs an array of completables in sequence for one downstream. It completes the downstream after
 * the last source completes, and passes on the first error, after which no further source is
 * subscribed. The same instance listens to every source, and each completion re-enters drain,
 * which subscribes the source at index. Each source's handle is put into the arbiter through
 * DisposalHelper.replace. Because drain stops once the arbiter is disposed, disposing the arbiter
 * the downstream holds ends the sequence.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicInteger;

import reactive.BaseCompletable;
import reactive.CompletionListener;
import reactive.disposables.DisposableHandle;
import reactive.disposables.DisposableReference;
import reactive.internal.DisposalHelper;

public final class ConcatSubscriber extends AtomicInteger implements CompletionListener {
    public final BaseCompletable[] sources;
    public final CompletionListener downstream;
    public final DisposableReference arbiter;
    /**
     * Position of the next source; it changes only inside drain's loop, which the counter lets
     * just one caller run at a time.
     */
    public int index;

    public ConcatSubscriber(CompletionListener listener, BaseCompletable[] completables) {
        this.downstream = listener;
        this.sources = completables;
        this.arbiter = new DisposableReference(1);
    }

    @Override
    public final void onSubscribe(DisposableHandle handle) {
        DisposableReference reference = this.arbiter;
        reference.getClass();
        DisposalHelper.replace(reference, handle);
    }

    @Override
    public final void onComplete() {
        drain();
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    // Subscribes to the sources one after another; the counter keeps reentrant completions from recursing.
    public final void drain() {
        DisposableReference reference = this.arbiter;
        if (reference.isDisposed()) {
            return;
        }
        // Only the call that raises the counter from 0 runs the loop; any other call leaves an
        // extra count for the running loop to consume.
        if (getAndIncrement() != 0) {
            return;
        }
        do {
            if (reference.isDisposed()) {
                return;
            }
            int i = this.index;
            this.index = i + 1;
            BaseCompletable[] completables = this.sources;
            // With two sources, index goes 0, 1, 2, and at 2 it equals the length, so the
            // downstream completes; an empty array completes on the first pass.
            if (i == completables.length) {
                this.downstream.onComplete();
                return;
            }
            // A source that completes before subscribe returns has raised the counter through its
            // drain call, so the while test sees a nonzero value and takes the next source.
            completables[i].subscribe(this);
        } while (decrementAndGet() != 0);
    }
}
