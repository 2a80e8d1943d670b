/*
 * Suspends while collecting repository.upstream into an IndexedCollector built with 4 and the
 * repository. run returns when the collection ends.
 */
package firebase.sessions

import app.compose.bridge.IndexedCollector

/**
 * Collects the repository's upstream flow.
 */
internal class SessionCollectContinuation(private val repository: SessionRepository) {
    suspend fun run() {
        repository.upstream.collect(IndexedCollector(4, repository))
    }
}
