/*
 * Converts flow values into what downstream collectors need, with one conversion per mode:
 * preference flags, DataStore states, non-empty maps, Compose sizes or constraints, and cached
 * profile text or bitmaps. Each mode casts the incoming value unchecked, so a value of the wrong
 * type for the mode throws ClassCastException. Modes 3, 4 and 5 may drop a value; the other modes
 * emit exactly one value per input or throw.
 */
package app.onboarding

import W2.a_2
import W2.b_2
import W2.g_2
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import androidx.datastore.preferences.core.Preferences
import app.permissions.PermissionsStore
import app.profile2.ProfileCache
import cz.mitalor.core.network.domain.model.CacheEntry
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

/** Transforms each upstream value in the way selected by [mode] and forwards the result to [downstream]. */
class PreferenceMapper(
    val downstream: FlowCollector<Any?>,
    val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 mirrors OnboardingPreferences.onboardingShown and uses false for a
                // missing key.
                val shown = (value as Preferences)[OnboardingPreferences.shownKey]
                downstream.emit(shown ?: false)
            }
            // Unwraps a DataStore state into its data
            1 -> when (val state = value as State<*>) {
                is ReadException<*> -> throw state.readException
                is Data<*> -> downstream.emit(state.value)
                is UnInitialized, is Final<*> -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
            // The permissions flag uses the same false default.
            2 -> {
                val flag = (value as Preferences)[PermissionsStore.flagKey]
                downstream.emit(flag ?: false)
            }
            3 -> {
                // Empty maps are dropped, so collectors only see maps that have entries.
                if ((value as Map<*, *>).isNotEmpty()) {
                    downstream.emit(value)
                }
            }
            // Converts a layout size into an image request size; too small sizes are skipped
            4 -> {
                val size = value as Size
                val target = when {
                    size == Size.Unspecified -> g_2.c
                    // Each side must be at least 0.5 so that it rounds to at least 1. For example,
                    // 0.4 x 100 emits nothing, while 100.6 x infinity gives width a_2(101) and
                    // height b_2.c.
                    size.width >= 0.5 && size.height >= 0.5 -> {
                        val width = if (size.width.isFinite()) a_2(size.width.roundToInt()) else b_2.c
                        val height = if (size.height.isFinite()) a_2(size.height.roundToInt()) else b_2.c
                        g_2(width, height)
                    }
                    else -> null
                }
                if (target != null) {
                    downstream.emit(target)
                }
            }
            // Converts layout constraints into an image request size; zero constraints are skipped
            5 -> {
                val constraints = value as Constraints
                // A zero max on either side skips the value, and an unbounded side becomes b_2.c
                // instead of its max.
                val target = if (constraints.maxWidth != 0 && constraints.maxHeight != 0) {
                    val width = if (constraints.hasBoundedWidth) a_2(constraints.maxWidth) else b_2.c
                    val height = if (constraints.hasBoundedHeight) a_2(constraints.maxHeight) else b_2.c
                    g_2(width, height)
                } else {
                    null
                }
                if (target != null) {
                    downstream.emit(target)
                }
            }
            6 -> {
                val preferences = value as Preferences
                val text = preferences[ProfileCache.textKey]
                val timestamp = preferences[ProfileCache.textTimestampKey]
                // The entry depends only on the timestamp, so its text may still be null.
                downstream.emit(if (timestamp != null) CacheEntry(text, timestamp) else null)
            }
            else -> {
                val preferences = value as Preferences
                val encoded = preferences[ProfileCache.bitmapKey]
                val bitmap = if (encoded != null) {
                    // Base64.decode throws on malformed input, and decodeByteArray returns null
                    // for bytes that are not an image, which then yields a null entry.
                    val bytes = Base64.decode(encoded, Base64.NO_WRAP)
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                } else {
                    null
                }
                val timestamp = preferences[ProfileCache.bitmapTimestampKey]
                // Unlike mode 6, this needs both the bitmap and its timestamp to be present.
                downstream.emit(if (bitmap != null && timestamp != null) CacheEntry(bitmap, timestamp) else null)
            }
        }
    }
}
