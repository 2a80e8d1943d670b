/*
 * Holds one logger, obtained from LoggerFactory when the class loads.
 */
package app.logging;

import app.logging.core.Logger;
import app.logging.core.LoggerFactory;

public abstract class LoggerProvider {

    public static final Logger LOGGER = LoggerFactory.getLogger();
}
