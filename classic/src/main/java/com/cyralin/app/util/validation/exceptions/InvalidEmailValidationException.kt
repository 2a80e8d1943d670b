/*
 * Validation failure for an invalid email, with no message set.
 */
package com.cyralin.app.util.validation.exceptions

class InvalidEmailValidationException : ValidationException()
