/*
 * Profile view contract that also covers card renewal and is marked injectable, showing email,
 * phone and name fields, an expiry date, full profile details, loaded, empty, loading and error
 * states, and a photo picker.
 */
package com.cyralin.app.vista

import com.cyralin.app.base.Injectable
import com.cyralin.app.model.entities.ProfileDetails

interface ProfileVista : CardRenewalVista, Injectable {
    fun showEmailField(email: String)
    fun showPhoneField(phone: String)
    fun showNameField(name: String)
    fun setExpiryDate(expiryDate: Long)
    fun showProfile(profile: ProfileDetails)
    fun showProfileLoaded()
    fun showProfileEmpty()
    fun openPhotoPicker()
    fun showProfileLoading()
    fun showProfileError()
}
