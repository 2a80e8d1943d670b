/*
 * Runs ViewModelStarter each time the activity reaches STARTED. That work is cancelled when the
 * activity drops below STARTED.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cz.mitalor.app.presentation.MainActivity

class LifecycleStarter(private val activity: MainActivity) {
    suspend operator fun invoke() {
        // A destroyed activity is skipped, since it never reaches STARTED again.
        if (activity.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            activity.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                ViewModelStarter(this, activity).invoke()
            }
        }
    }
}
