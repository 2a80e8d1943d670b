package com.cyralin.app.util

import java.util.Locale

/**
 * Get the device current language code
 */
object DeviceLanguage {

    fun getLanguageCode(): String {
        val locale: Locale = Locale.getDefault()
        val lang = when {
            // Locale.toString gives language_COUNTRY, so only Brazil keeps its region. Every other
            // locale sends just the language code.
            locale.toString().lowercase() == "pt_br" -> {
                // Brazilian Portuguese is sent as "pt-br"
                "pt-br"
            }
            else -> locale.language
        }
        return lang
    }
}
