package repository

import api.DeviceApi
import api.safeApiCall
import cz.mitalor.core.network.domain.model.Result

/**
 * The channel through which the back end reaches this device: its push token.
 */
class ChannelRepository(private val api: DeviceApi) {
    /** Registers the device's push token for the signed in user. */
    suspend fun sendToken(token: String): Result<Unit> = safeApiCall { api.registerDevice(token, "android") }

    /** Takes the device's push token off the user's account. */
    suspend fun deleteToken(token: String): Result<Unit> = safeApiCall { api.unregisterDevice(token) }
}
