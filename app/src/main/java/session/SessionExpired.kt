package session

/**
 * Sent on the app's event bus when the session has ended and can't be renewed.
 */
object SessionExpired
