package app.logging

import timber.log.Timber

/** Reports an unexpected state that the app recovers from. */
object ErrorReporter {
    fun report(throwable: Throwable) = Timber.e(throwable)
}
