/*
 * Holds one RxJava NewThreadScheduler, created once when the class initialises.
 */
package app.providers;

import io.reactivex.internal.schedulers.NewThreadScheduler;

public abstract class FactoryHolder {
    public static final NewThreadScheduler instance = new NewThreadScheduler();
}
