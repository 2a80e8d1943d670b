/*
 * Validation failure for blank arguments, with a fixed message passed to the base.
 */
package com.cyralin.app.util.validation.exceptions

class InvalidArgumentValidationException : ValidationException("Arguments cannot be blank")
