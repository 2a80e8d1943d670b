package com.cyralin.app.bus.events

/**
 * Posted once the user has signed in.
 */
class AuthenticatedEvent : Event()
