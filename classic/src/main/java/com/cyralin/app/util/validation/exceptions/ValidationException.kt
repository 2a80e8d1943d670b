/*
 * Sealed root of all validation failures, so subclasses sit in this package and module and callers
 * can match them exhaustively.
 */
package com.cyralin.app.util.validation.exceptions

sealed class ValidationException(message: String = "") : Exception(message)
