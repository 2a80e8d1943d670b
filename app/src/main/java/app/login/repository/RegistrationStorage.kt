/*
 * Keeps the registration, its current step and the e-mail in private shared preferences, storing
 * objects as JSON written by a lazily built Moshi instance. Registration reads go through an
 * in-memory cache that the setter updates before writing, so later reads skip parsing. Every write
 * uses commit, which blocks until the value is stored.
 */
package app.login.repository

import android.content.Context
import android.content.SharedPreferences
import cz.mitalor.feature.login.domain.model.Registration
import cz.mitalor.feature.login.domain.model.RegistrationStep

class RegistrationStorage(context: Context) {

    /**
     * Guards the cache fields, the writes in the setters and getRegistration;
     * setRegistrationStep does not take it.
     */
    val lock = Object()
    val preferences: SharedPreferences = context.getSharedPreferences(
        "registration_v2", Context.MODE_PRIVATE
    )
    val moshiLazy = lazy(MoshiProvider)
    var cachedEmail: String? = null
    var cachedRegistration: Registration? = null

    fun getRegistration(): Registration? {
        synchronized(lock) {
            var registration = cachedRegistration
            // A null cache means nothing was loaded yet or nothing is stored, so with no stored
            // JSON the preferences are read again on each call.
            if (registration == null) {
                val registrationJson = preferences.getString("registration", null)
                registration = registrationJson?.let {
                    moshiLazy.value.adapter(Registration::class.java).fromJson(it)
                }
                cachedRegistration = registration
            }

            return registration
        }
    }

    fun setRegistrationStep(step: RegistrationStep?) {
        // A null step removes the key rather than storing JSON null.
        if (step == null) {
            preferences.edit().remove("registration_step").commit()
        } else {
            preferences.edit().putString(
                "registration_step", moshiLazy.value.adapter(
                    RegistrationStep::class.java
                ).toJson(step)
            ).commit()
        }
    }

    fun setEmail(email: String?) {
        synchronized(lock) {
            cachedEmail = email

            if (email == null) {
                preferences.edit().remove("email").commit()
            } else {
                preferences.edit().putString("email", email).commit()
            }
        }
    }

    fun setRegistration(registration: Registration?) {
        synchronized(lock) {
            // The cache is set first, so passing null also clears it, and later reads then find no
            // stored value and return null.
            cachedRegistration = registration

            if (registration == null) {
                preferences.edit().remove("registration").commit()
            } else {
                preferences.edit().putString(
                    "registration", moshiLazy.value.adapter(
                        Registration::class.java
                    ).toJson(registration)
                ).commit()
            }
        }
    }
}
