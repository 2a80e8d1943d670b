/*
 * Validation failure for an invalid card number, with no message set.
 */
package com.cyralin.app.util.validation.exceptions

class InvalidCardNumberValidationException : ValidationException()
