/*
 * Logging verbosity levels, declared from NONE up to INFO.
 */
package org.cyralin.sdk.virtualid.model

public enum class LogLevel {
    NONE, ERROR, WARNING, INFO
}
