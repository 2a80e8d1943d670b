/*
 * Collects the repository's flow into a fresh empty buffer on each call, handing results to
 * destination through ListCollector with the constant 0.
 */
package app.flow

import state.MutableState2

class SuspendingListCollectorZero(private val repository: Repository,
                                  private val destination: MutableState2) {
    suspend operator fun invoke() {
        val buffer = mutableListOf<Any?>()
        repository.flow().collect(ListCollector(buffer, destination, 0))
    }
}
