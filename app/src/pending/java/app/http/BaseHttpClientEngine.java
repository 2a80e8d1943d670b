/*
 * Base engine holding the default dispatcher and a coroutine context built lazily on first
 * getCoroutineContext call. close flips the closed flag with compareAndSet, so repeated or
 * concurrent calls after the first return at once. The first call then looks up the context's Job
 * and, if one exists, completes it.
 */
package app.http;

import app.compose.bridge.SwitchLambda;
import app.coroutines.CoroutineContext;
import app.coroutines.CoroutineDispatcher;
import app.coroutines.CoroutineDispatchers;
import app.coroutines.DeferredValue;
import app.coroutines.Element;
import app.coroutines.Job;
import app.coroutines.JobKeys;
import app.coroutines.JobSupport;
import app.search.DefaultSearchPolicy;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class BaseHttpClientEngine implements HttpClientEngine {
    /**
     * The updater finds the field by the name "closed", so renaming that field breaks class
     * initialization.
     */
    public static final AtomicIntegerFieldUpdater CLOSED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(BaseHttpClientEngine.class, "closed");

    public final CoroutineDispatcher dispatcher;
    public final DeferredValue contextLazy;
    public final String engineName = "ktor-android";
    /**
     * 0 means open and 1 means closed; it changes only through CLOSED_UPDATER.
     */
    private volatile int closed = 0;

    public BaseHttpClientEngine() {
        this.dispatcher = CoroutineDispatchers.DEFAULT;
        final SwitchLambda lambda = new SwitchLambda(6, this);
        this.contextLazy = new DeferredValue(lambda);
    }

    @Override
    public Set supportedCapabilities() {
        return DefaultSearchPolicy.DEFAULT_CAPABILITIES;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return (CoroutineContext) this.contextLazy.getValue();
    }

    @Override
    public final void close() {
        // Only the call that moves 0 to 1 continues, e.g. a second close sees 1, fails the swap
        // and returns.
        if (!CLOSED_UPDATER.compareAndSet(this, 0, 1)) {
            return;
        }

        // Reading the context here builds it through contextLazy if nothing has requested it yet.
        Element element = this.getCoroutineContext().get(JobKeys.JOB);
        Job job = element instanceof Job ? (Job) element : null;

        // A context with no Job leaves nothing to complete, but the engine stays marked closed.
        if (job == null) {
            return;
        }

        ((JobSupport) job).complete();
    }
}
