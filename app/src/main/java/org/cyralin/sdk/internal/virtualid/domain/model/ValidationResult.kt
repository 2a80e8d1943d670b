/*
 * Three-way outcome of a validation: blank input, invalid input, or valid.
 */
package org.cyralin.sdk.internal.virtualid.domain.model

internal enum class ValidationResult {
    BLANK, INVALID, VALID
}
