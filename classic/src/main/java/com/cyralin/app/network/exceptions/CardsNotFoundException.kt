/*
 * Declares an Exception subclass that carries no message, cause or extra data.
 */
package com.cyralin.app.network.exceptions

class CardsNotFoundException : Exception()
