/*
 * Tracks the set of favourite provider ids in a one-slot replaying flow and keeps it in step with
 * the remote favourites service. Subscribing loads the set from the server until one load has
 * succeeded. Adding or removing updates the cached set locally on success and falls back to a full
 * reload on failure. Reloads are serialised by a mutex and flagged so that only one runs at a
 * time.
 */
package app.discounts

import app.discounts.remote.ProvidersService
import app.domain.FavouritesSource
import cz.mitalor.core.network.domain.model.Result
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import suspension.CoroutineRunner
import java.util.concurrent.atomic.AtomicBoolean

class FavouriteProviderRepository(private val api: ProvidersService) : FavouritesSource {

    private val mutex = Mutex()

    /**
     * Set only after a successful reload; it stops later subscriptions from reloading.
     */
    val synced = AtomicBoolean()

    private val refreshing = AtomicBoolean()

    /**
     * Replays the latest set to new collectors. DROP_OLDEST means tryEmit never suspends and
     * always replaces the cached value.
     */
    private val favouriteIdsFlow = MutableSharedFlow<Set<Long>>(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    // Loads the favourites on first subscription until a refresh has succeeded
    public val favouritesFlow: SharedFlow<Set<Long>>
        get() = favouriteIdsFlow.onSubscription {
            // The getter builds a new flow on each access, so every subscription makes this check.
            // A failed load emits an empty set, so subscribers still get a value.
            if (!synced.get()) {
                refreshFavourites(clearOnFailure = true)
            }
        }

    /** Puts [value] in place of the known favourites (the log out empties them). */
    fun setFavouriteIds(value: Set<Long>) {
        // This does not change synced, so an empty set pushed before any sync still lets the next
        // subscription reload.
        favouriteIdsFlow.tryEmit(value)
    }

    override fun observeFavourites(): SharedFlow<Set<Long>?> = favouritesFlow

    public suspend fun addFavourite(providerId: Long) {
        when (val result = CoroutineRunner.runForResult { api.addFavouriteProvider(providerId) }) {
            is Result.Success -> {
                // Applies the change to the last cached set, or to an empty set if nothing has
                // been emitted yet.
                favouriteIdsFlow.tryEmit((favouriteIdsFlow.replayCache.lastOrNull() ?: emptySet()) + providerId)
            }
            else -> {
                // On failure the server list is reloaded but the current set is kept if that also
                // fails.
                refreshFavourites(clearOnFailure = false)
            }
        }
    }

    public suspend fun removeFavourite(providerId: Long) {
        when (val result = CoroutineRunner.runForResult { api.removeFavouriteProvider(providerId.toString()) }) {
            is Result.Success -> {
                favouriteIdsFlow.tryEmit((favouriteIdsFlow.replayCache.lastOrNull() ?: emptySet()) - providerId)
            }
            else -> {
                refreshFavourites(clearOnFailure = false)
            }
        }
    }

    public suspend fun toggleFavourite(providerId: Long) {
        // With nothing cached yet, the provider counts as not a favourite and is added.
        if (favouriteIdsFlow.replayCache.lastOrNull().orEmpty().contains(providerId)) {
            removeFavourite(providerId)
        } else {
            addFavourite(providerId)
        }
    }

    public suspend fun refreshFavourites(clearOnFailure: Boolean) {
        mutex.withLock {
            // Returns early if another refresh has set the flag; both outcome branches below reset
            // it.
            if (!refreshing.compareAndSet(false, true)) {
                return
            }
            runCatching {
                // Entries without a provider id are dropped.
                when (val result = CoroutineRunner.runForResult { api.getFavouriteProviders().items.mapNotNull { it.providerId } }) {
                    is Result.Success -> result.data.toSet()
                    else -> throw IllegalStateException("Operation failed: $result")
                }
            }.fold({
                favouriteIdsFlow.tryEmit(it)
                synced.set(true)
                refreshing.set(false)
            }) {
                if (clearOnFailure) {
                    favouriteIdsFlow.tryEmit(emptySet())
                }
                refreshing.set(false)
            }
        }
    }
}
