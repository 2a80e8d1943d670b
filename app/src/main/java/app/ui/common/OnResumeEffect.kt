/*
 * Registers a lifecycle observer while the composable is on screen and skips the first ON_RESUME,
 * so onResume runs only when the user returns.
 */
package app.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.compose.ui.platform.LocalLifecycleOwner

/** Calls [onResume] each time the screen is resumed after its first start. */
@Composable
fun OnResumeEffect(onResume: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer reads the latest lambda through this state, so a new onResume from
    // recomposition takes effect without registering again.
    val current = rememberUpdatedState(onResume)
    DisposableEffect(lifecycleOwner) {
        // A new lifecycle owner restarts the effect and resets this flag, so that owner's first
        // resume is skipped too.
        var started = false
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                if (started) current.value()
                started = true
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
