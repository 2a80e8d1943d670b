/*
 * Holds one RxJava ComputationScheduler, created once when the class initialises.
 */
package app.providers;

import io.reactivex.internal.schedulers.ComputationScheduler;

public abstract class ConverterHolder {
    public static final ComputationScheduler instance = new ComputationScheduler();
}
