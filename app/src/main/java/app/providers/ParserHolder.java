/*
 * Holds one RxJava SingleScheduler, created once when the class initialises.
 */
package app.providers;

import io.reactivex.internal.schedulers.SingleScheduler;

public abstract class ParserHolder {
    public static final SingleScheduler instance = new SingleScheduler();
}
