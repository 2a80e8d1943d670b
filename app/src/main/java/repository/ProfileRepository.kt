package repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import api.UserApi
import api.safeApiCall
import cz.mitalor.core.network.domain.model.Result

/**
 * The signed in user's profile data kept at the back end: the photo.
 */
class ProfileRepository(private val userApi: UserApi) {
    suspend fun getProfileImage(): Result<Bitmap?> = safeApiCall {
        userApi.getPhoto().byteStream().use { BitmapFactory.decodeStream(it) }
    }
}
