/*
 * Validation failure for an input of invalid length, with no message set.
 */
package com.cyralin.app.util.validation.exceptions

class InvalidLengthValidationException : ValidationException()
