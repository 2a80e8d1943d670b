/*
 * Keeps the value of PerfLogger.getInstance(), fetched once at class initialisation.
 */
package app.perf;

import logging.Logger;

import app.performance.PerfLogger;

public final class LoggerHolder implements Logger {
    public static final PerfLogger logger = PerfLogger.getInstance();
}
