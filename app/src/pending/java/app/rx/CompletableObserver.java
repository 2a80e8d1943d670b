/*
 * Observer shared by three operators and chosen by kind: 0 runs a CompletableDoOnFlow's callbacks
 * around a completable, 1 maps a single value through a Mapper, and any other value applies a
 * PeekSource's success and error callbacks. It sits between the upstream and a downstream listener
 * and is also the downstream's disposable, so dispose reaches the stored upstream handle. Outside
 * kind 1, upstreamDisposable doubles as a terminal flag: once it is DISPOSED, completions are
 * dropped and errors go to ResultErrorHandler.report. Every caught callback failure first goes to
 * rethrowFatalError.
 */
package app.rx;

import reactive.CompletionListener;
import reactive.ValueListener;
import reactive.disposables.DisposableHandle;
import reactive.exceptions.CombinedException;
import reactive.functions.Mapper;
import reactive.internal.DisposalHelper;
import reactive.internal.EmptyHandle;

import reactive.operators.PeekSource;

import app.ui.screens2.ComposeScreensKt;

import core.functional.Preconditions;

import plugins.ResultErrorHandler;

public final class CompletableObserver implements CompletionListener, ValueListener, DisposableHandle {
    /**
     * The next listener: a CompletionListener in kind 0 and a ValueListener otherwise.
     */
    public final Object downstream;
    /**
     * Operator holding the callbacks: a CompletableDoOnFlow in kind 0, a Mapper in kind 1 and a
     * PeekSource otherwise.
     */
    public final Object parent;
    public final int kind;
    /**
     * Null until onSubscribe stores a handle; set to DISPOSED to mark the stream as finished at
     * points that depend on kind.
     */
    public DisposableHandle upstreamDisposable;

    public CompletableObserver(CompletableDoOnFlow completableDoOnFlow, CompletionListener listener) {
        this.kind = 0;
        this.parent = completableDoOnFlow;
        this.downstream = listener;
    }

    /**
     * Form for the other kinds: kind 1 expects a Mapper as obj, and any other kind expects a
     * PeekSource.
     */
    public CompletableObserver(ValueListener valueListener, Object obj, int i) {
        this.kind = i;
        this.downstream = valueListener;
        this.parent = obj;
    }

    @Override
    public final void onSubscribe(DisposableHandle handle) {
        switch (kind) {
            case 0:
                CompletionListener listener = (CompletionListener) downstream;
                // The subscribe callback runs before the handle is accepted. If it throws, the
                // upstream is disposed and the downstream still gets onSubscribe with an empty
                // handle before onError, so it sees the subscribe-then-terminate order.
                try {
                    ((CompletableDoOnFlow) parent).onSubscribe.accept(handle);
                } catch (Throwable th) {
                    ComposeScreensKt.rethrowFatalError(th);
                    handle.dispose();
                    this.upstreamDisposable = DisposalHelper.DISPOSED;
                    listener.onSubscribe(EmptyHandle.INSTANCE);
                    listener.onError(th);
                    return;
                }
                // Only when validate accepts the handle is it stored and this observer handed
                // downstream as its disposable.
                if (DisposalHelper.validate(this.upstreamDisposable, handle)) {
                    this.upstreamDisposable = handle;
                    listener.onSubscribe(this);
                }
                return;
            case 1:
                // Kind 1 runs no callback; it only stores the handle and passes itself downstream.
                if (DisposalHelper.validate(this.upstreamDisposable, handle)) {
                    this.upstreamDisposable = handle;
                    ((ValueListener) downstream).onSubscribe(this);
                    return;
                }
                return;
            default:
                ValueListener valueListener = (ValueListener) downstream;
                if (DisposalHelper.validate(this.upstreamDisposable, handle)) {
                    // getClass throws only if parent is null; the failure path then matches kind
                    // 0's: dispose, empty handle, onError.
                    try {
                        ((PeekSource) parent).getClass();
                    } catch (Throwable th2) {
                        ComposeScreensKt.rethrowFatalError(th2);
                        handle.dispose();
                        this.upstreamDisposable = DisposalHelper.DISPOSED;
                        valueListener.onSubscribe(EmptyHandle.INSTANCE);
                        valueListener.onError(th2);
                        return;
                    }
                    this.upstreamDisposable = handle;
                    valueListener.onSubscribe(this);
                }
                return;
        }
    }

    @Override
    public final void onComplete() {
        switch (kind) {
            case 0:
                CompletionListener listener = (CompletionListener) downstream;
                CompletableDoOnFlow completableDoOnFlow = (CompletableDoOnFlow) parent;
                // In this kind the flag becomes DISPOSED only after a failed subscribe callback,
                // so completion is dropped only in that case.
                if (this.upstreamDisposable != DisposalHelper.DISPOSED) {
                    // onNext and then onComplete run before the downstream is told. If either
                    // throws, the completion turns into onError and onAfterTerminate is skipped.
                    try {
                        completableDoOnFlow.onNext.run();
                        completableDoOnFlow.onComplete.run();
                    } catch (Throwable th2) {
                        ComposeScreensKt.rethrowFatalError(th2);
                        listener.onError(th2);
                        return;
                    }
                    listener.onComplete();
                    // onAfterTerminate runs after the downstream has completed, so its failure can
                    // no longer go downstream and is passed to ResultErrorHandler.report instead.
                    try {
                        completableDoOnFlow.onAfterTerminate.run();
                    } catch (Throwable th) {
                        ComposeScreensKt.rethrowFatalError(th);
                        ResultErrorHandler.report(th);
                    }
                }
                return;
            case 1:
                ((ValueListener) downstream).onComplete();
                return;
            default:
                // The flag is set before signalling, so a repeated onComplete or a later error is
                // not forwarded; disposeUpstream then runs last.
                DisposableHandle current = this.upstreamDisposable;
                DisposalHelper disposed = DisposalHelper.DISPOSED;
                if (current != disposed) {
                    try {
                        ((PeekSource) parent).getClass();
                    } catch (Throwable th3) {
                        ComposeScreensKt.rethrowFatalError(th3);
                        signalError(th3);
                        return;
                    }
                    this.upstreamDisposable = disposed;
                    ((ValueListener) downstream).onComplete();
                    disposeUpstream();
                }
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (kind) {
            case 0:
                CompletableDoOnFlow completableDoOnFlow = (CompletableDoOnFlow) parent;
                if (this.upstreamDisposable != DisposalHelper.DISPOSED) {
                    // The error callback and then onComplete run before the downstream sees the
                    // error. If either throws, both travel on as one CombinedException. For
                    // example, a source IOException plus a callback IllegalStateException arrive
                    // downstream as a single CombinedException holding both.
                    try {
                        completableDoOnFlow.onError.accept(th);
                        completableDoOnFlow.onComplete.run();
                    } catch (Throwable th2) {
                        ComposeScreensKt.rethrowFatalError(th2);
                        th = new CombinedException(th, th2);
                    }
                    ((CompletionListener) downstream).onError(th);
                    try {
                        completableDoOnFlow.onAfterTerminate.run();
                        return;
                    } catch (Throwable th3) {
                        ComposeScreensKt.rethrowFatalError(th3);
                        ResultErrorHandler.report(th3);
                        return;
                    }
                }
                // After a failed subscribe callback the downstream has already been terminated, so
                // a late error is reported instead of forwarded.
                ResultErrorHandler.report(th);
                return;
            case 1:
                ((ValueListener) downstream).onError(th);
                return;
            default:
                // An error after the stream has finished is reported instead of reaching the
                // downstream a second time.
                if (this.upstreamDisposable != DisposalHelper.DISPOSED) {
                    signalError(th);
                    return;
                } else {
                    ResultErrorHandler.report(th);
                    return;
                }
        }
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                // onDispose runs first; its failure is reported and does not stop the upstream
                // handle from being disposed.
                try {
                    ((CompletableDoOnFlow) parent).onDispose.run();
                } catch (Throwable th) {
                    ComposeScreensKt.rethrowFatalError(th);
                    ResultErrorHandler.report(th);
                }
                this.upstreamDisposable.dispose();
                return;
            case 1:
                // The old handle is read before DISPOSED is stored, so the real upstream is the
                // one disposed.
                DisposableHandle current = this.upstreamDisposable;
                this.upstreamDisposable = DisposalHelper.DISPOSED;
                current.dispose();
                return;
            default:
                // Same null-only getClass check as in the other paths; a failure is reported and
                // disposal goes on.
                try {
                    ((PeekSource) parent).getClass();
                } catch (Throwable th2) {
                    ComposeScreensKt.rethrowFatalError(th2);
                    ResultErrorHandler.report(th2);
                }
                this.upstreamDisposable.dispose();
                this.upstreamDisposable = DisposalHelper.DISPOSED;
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (kind) {
            case 1:
                ValueListener valueListener = (ValueListener) downstream;
                Object apply;
                // The mapper result goes through checkNotNull. A throw from either becomes onError
                // in place of onSuccess.
                try {
                    apply = ((Mapper) parent).apply(obj);
                    Preconditions.checkNotNull("The mapper returned a null item", apply);
                } catch (Throwable th) {
                    ComposeScreensKt.rethrowFatalError(th);
                    valueListener.onError(th);
                    return;
                }
                valueListener.onSuccess(apply);
                return;
            default:
                // The success callback runs first. If it throws, the value is replaced by an error
                // sent through signalError. Otherwise the stream is marked finished, the value is
                // forwarded and disposeUpstream runs.
                DisposableHandle current = this.upstreamDisposable;
                DisposalHelper disposed = DisposalHelper.DISPOSED;
                if (current != disposed) {
                    try {
                        ((PeekSource) parent).onSuccessCallback.accept(obj);
                    } catch (Throwable th2) {
                        ComposeScreensKt.rethrowFatalError(th2);
                        signalError(th2);
                        return;
                    }
                    this.upstreamDisposable = disposed;
                    ((ValueListener) downstream).onSuccess(obj);
                    disposeUpstream();
                }
                return;
        }
    }

    /**
     * Post-terminal step for the PeekSource kind. getClass throws only if parent is null, and that
     * failure is reported because the downstream has already terminated.
     */
    public void disposeUpstream() {
        try {
            ((PeekSource) parent).getClass();
        } catch (Throwable th) {
            ComposeScreensKt.rethrowFatalError(th);
            ResultErrorHandler.report(th);
        }
    }

    /**
     * Shared error path of the PeekSource kind. A failure of the error callback is combined with
     * the original error, the stream is marked finished before the downstream is told, and
     * disposeUpstream runs last.
     */
    public void signalError(Throwable th) {
        try {
            ((PeekSource) parent).onErrorCallback.accept(th);
        } catch (Throwable th2) {
            ComposeScreensKt.rethrowFatalError(th2);
            th = new CombinedException(th, th2);
        }
        this.upstreamDisposable = DisposalHelper.DISPOSED;
        ((ValueListener) downstream).onError(th);
        disposeUpstream();
    }
}
