/*
 * Computes a value on the first getValue call and caches it in d, where the UNINITIALIZED_VALUE
 * sentinel means not yet set. d is volatile, so readers always see the latest value. Threads that
 * race on an unset d each run the initializer, then compete with compareAndSet, so only the first
 * result is kept and returned to everyone.
 */
package app.coroutines;

import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SynchronizedLazy implements Lazy, Serializable {

    // looks up the value field by its name "d"
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazy.class, Object.class, "d");

    public volatile Function0 initializer;
    public volatile Object d;

    @Override
    public boolean isInitialized() {
        // Compares against the sentinel rather than null, so a computed null still counts as
        // initialized.
        return this.d != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public Object getValue() {
        Object current = this.d;

        if (current != UNINITIALIZED_VALUE.INSTANCE) {
            return current;
        }

        // Copied into a local because another thread may clear the field after publishing.
        final Function0 initializer = this.initializer;

        if (initializer != null) {

            final Object newValue = initializer.invoke();

            // Publish the computed value unless another thread already did
            do {
                if (VALUE_UPDATER.compareAndSet(this, UNINITIALIZED_VALUE.INSTANCE, newValue)) {
                    // Once a value is published the initializer is no longer needed; dropping it
                    // frees whatever it captured.
                    this.initializer = null;
                    return newValue;
                }
            } while (VALUE_UPDATER.get(this) == UNINITIALIZED_VALUE.INSTANCE);
        }

        // Already set by another thread
        return this.d;
    }

    @Override
    public String toString() {
        // getValue is only called when a value already exists, so printing never triggers
        // computation.
        return this.isInitialized()
                ? String.valueOf(this.getValue())
                : "Lazy value not initialized yet.";
    }
}
