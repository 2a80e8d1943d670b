package com.cyralin.app.util

import android.content.Context
import android.os.Build
import com.cyralin.app.extensions.keyguardManager

object DeviceUtils {

    @JvmStatic
    val osVersion: String = "Android ${Build.VERSION.RELEASE}"

    @JvmStatic
    val sdkVersion: Int = Build.VERSION.SDK_INT

    @JvmStatic
    fun getLanguage() = DeviceLanguage.getLanguageCode()

    /**
     * Capitalize the first letter of every word
     * This method does not mutate the source string
     */
    private fun capitalizeWords(s: String): String {
        if (s.isBlank()) {
            return s
        }

        val builder = StringBuilder()
        // Only the first letter after whitespace is raised. Leading punctuation keeps the flag
        // set, so "(ab cd" becomes "(Ab Cd". Other letters keep their case.
        var capitalizeNext = true // start with the 1st letter
        for (c in s.toCharArray()) {
            if (capitalizeNext && Character.isLetter(c)) {
                builder.append(Character.toUpperCase(c))
                capitalizeNext = false // reset the flag right after
                continue
            }
            if (Character.isWhitespace(c)) {
                // before any words separated by any white spaces
                // we want it to start with a capital letter
                capitalizeNext = true
            }
            builder.append(c)
        }
        return builder.toString()
    }

    @JvmStatic
    fun getDeviceName(): String? {
        val manufacturer: String = Build.MANUFACTURER
        val model: String = Build.MODEL
        // The contains check is case-sensitive. When the manufacturer is prefixed, only it is
        // capitalized, and the model stays unchanged.
        return if (model.contains(manufacturer)) {
            capitalizeWords(model)
        } else capitalizeWords(manufacturer) + " " + model
    }

    @JvmStatic
    fun isKeyguardSecure(context: Context): Boolean {
        // A missing KeyguardManager counts as not secure.
        return context.keyguardManager?.isKeyguardSecure ?: false
    }

    /**
     * Returns true below API 21 or when no KeyguardManager is available.
     */
    @JvmStatic
    fun isScreenLockUnset(context: Context): Boolean {
        // Below API 21 this is always true, without querying the device.
        return if (sdkVersion < 21) {
            true
        } else {
            context.keyguardManager == null
        }
    }
}
