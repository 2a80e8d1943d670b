/*
 * Push registration settings with a thread-safe registered flag, initially false.
 */
package app.events

import java.util.concurrent.atomic.AtomicBoolean

class PushRegistration(val enabled: Boolean, val name: String?, val registrationData: Pair<String?, String?>?) {
    val registered: AtomicBoolean = AtomicBoolean(false)
}
