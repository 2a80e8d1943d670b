/*
 * Choice between showing an expired card or treating it as an error.
 */
package org.cyralin.sdk.virtualid.model

public enum class ExpiredCardStrategy {
    SHOW, ERROR
}
