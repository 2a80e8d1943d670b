/*
 * Holds one RxJava IoScheduler, created once when the class initialises.
 */
package app.providers;

import io.reactivex.internal.schedulers.IoScheduler;

public abstract class MapperHolder {
    public static final IoScheduler instance = new IoScheduler();
}
