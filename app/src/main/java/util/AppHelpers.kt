// R8 merged these static helpers into one holder; each member hands on to the real one.
package util

import com.google.firebase.messaging.FirebaseMessaging

object AppHelpers {
    /** FirebaseMessaging.getInstance. */
    @JvmStatic
    fun getFirebaseMessaging(): FirebaseMessaging = FirebaseMessaging.getInstance()
}
