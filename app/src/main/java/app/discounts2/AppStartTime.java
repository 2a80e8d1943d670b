/*
 * Records the wall-clock time in milliseconds once, when this class is first initialized, which
 * need not be process start.
 */
package app.discounts2;

public abstract class AppStartTime {

    public static final long startTimeMillis = System.currentTimeMillis();
}
