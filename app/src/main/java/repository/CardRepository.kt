package repository

import cz.mitalor.core.network.domain.model.Result

/**
 * Where the card and the profile are loaded from, and where the user's phone number, password
 * and card number are changed.
 */
interface CardRepository {
    suspend fun changePassword(oldPassword: String, newPassword: String): Result<Unit>

    suspend fun updatePhoneNumber(phoneNumber: String): Result<String?>

    suspend fun changeCardNumber(cardNumber: String): Result<Unit>

    /** The address where the user's card is renewed or a new one bought. */
    suspend fun getRenewalUrl(): Result<String>
}
