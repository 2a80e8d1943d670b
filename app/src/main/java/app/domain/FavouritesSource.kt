package app.domain

import kotlinx.coroutines.flow.Flow

/** The ids of the user's favourite providers. */
interface FavouritesSource {
    fun observeFavourites(): Flow<Set<Long>?>
}
