package app.performance;

import android.util.Log;

import java.util.Locale;

/**
 * A logger utility for performance monitoring and debugging.
 *
 * The {@code PerfLogger} class provides a simple logging interface that
 * can be enabled or disabled globally. It supports multiple logging levels:
 *
 * <ul>
 *   <li>{@link #debug(String)}</li>
 *   <li>{@link #debugFormat(String, Object...)}</li>
 *   <li>{@link #infoFormat(String, Object...)}</li>
 *   <li>{@link #warn(String)}</li>
 *   <li>{@link #warnFormat(String, Object...)}</li>
 *   <li>{@link #errorFormat(String, Object...)}</li>
 * </ul>
 *
 * <p>
 * Logging is switched on and off through {@link #enabled}.
 * </p>
 *
 * <p>
 * Messages are written to the Android log under the "FirebasePerformance"
 * tag; the formatting variants use {@link String#format(Locale, String, Object...)}
 * with {@link Locale#ENGLISH}.
 * </p>
 */
public final class PerfLogger {
    // holds the single instance
    public static volatile PerfLogger instance;
    /**
     * Starts false, so every method below does nothing until a caller sets it to true.
     */
    public boolean enabled = false;
    public final ConsoleLogger console;

    /**
     * Creates ConsoleLogger.instance under a lock on ConsoleLogger.class, so PerfLogger objects
     * built at the same time share one ConsoleLogger.
     */
    public PerfLogger() {
        ConsoleLogger logger;
        synchronized (ConsoleLogger.class) {
            if (ConsoleLogger.instance == null) {
                ConsoleLogger.instance = new ConsoleLogger();
            }
            logger = ConsoleLogger.instance;
        }
        this.console = logger;
    }

    /**
     * @return the singleton instance of PerfLogger and creates one if none
     *         exists
     */
    public static PerfLogger getInstance() {
        if (instance == null) { // outer check: avoid locking when already initialized
            synchronized (PerfLogger.class) { // lock only when initialization may be needed
                if (instance == null) // inner check: ensure only one initializer
                    instance = new PerfLogger(); // safe to create (JVM happens-before guarantees)
            }
        }
        return instance;
    }

    /**
     * String.format runs only when enabled, so a mismatched pattern throws only then.
     * Locale.ENGLISH fixes separators, e.g. %.1f of 1.5 gives "1.5", never "1,5".
     */
    public void warnFormat(String prefix, Object... params) {
        if (enabled) {
            String message = String.format(Locale.ENGLISH, prefix, params);
            Log.w("FirebasePerformance", message);
        }
    }

    /**
     * The message goes to the log unformatted, so a '%' in it is printed as is.
     */
    public void warn(String message) {
        if (enabled)
            Log.w("FirebasePerformance", message);
    }

    public void debugFormat(String prefix, Object... params) {
        if (enabled) {
            String message = String.format(Locale.ENGLISH, prefix, params);
            Log.d("FirebasePerformance", message);
        }
    }

    public void debug(String message) {
        if (enabled)
            Log.d("FirebasePerformance", message);
    }

    public void infoFormat(String prefix, Object... params) {
        if (enabled) {
            String message = String.format(Locale.ENGLISH, prefix, params);
            Log.i("FirebasePerformance", message);
        }
    }

    public void errorFormat(String prefix, Object... params) {
        if (enabled) {
            String message = String.format(Locale.ENGLISH, prefix, params);
            Log.e("FirebasePerformance", message);
        }
    }
}
