/*
 * Asks the card API to update the phone number for key, writes that number into the cached profile
 * and returns it.
 */
package app.card

class PhoneNumberCacheUpdate(private val service: CardCacheRepository, private val key: String) {

    suspend fun update(): String? {
        val phoneNumber = service.cardApi
            .updatePhoneNumber(key)
        val cacheEntry = service.cardCache
            .getProfile()
            ?.let {
                val currentData = it.data
                it.copy(
                    data = currentData?.copy(phoneNumber = phoneNumber.phoneNumber)
                )
            }
        service.cardCache.saveProfile(cacheEntry)
        return phoneNumber.phoneNumber
    }

}
