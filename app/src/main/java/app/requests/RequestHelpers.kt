@file:JvmName("RequestHelpers")

package app.requests

import app.events.EventsHolder
import app.events.PushRegistration

/**
 * Asks for the sign in ([id] of RequestId.RequestSignIn) or the registration on the app's request
 * bus, with the registration's name and card number where they are known.
 */
fun EventsHolder.sendRequest(forced: Boolean, id: String, data: Pair<String?, String?>? = null) {
    events.tryEmit(PushRegistration(forced, id, data))
}
