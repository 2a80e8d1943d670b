/*
 * Bundles the session resolver and channel repository that SyncTokenJob reads, with a fixed IO
 * dispatcher alongside.
 */
package app.push

import repository.ChannelRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import app.session2.LoggedUserResolver

class TokenDeleteDependencies(
    val userSession: LoggedUserResolver,
    val repository: ChannelRepository
) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
