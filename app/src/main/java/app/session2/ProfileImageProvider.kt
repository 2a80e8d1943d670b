package app.session2

import android.graphics.Bitmap

/**
 * The signed in user's photo; null when there is none.
 */
interface ProfileImageProvider {
    suspend fun loadProfileImage(): Bitmap?
}
