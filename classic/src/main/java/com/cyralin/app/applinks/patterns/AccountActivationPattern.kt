/*
 * Turns an activateAccount app link into an AccountActivation, or into null when the link lacks a
 * usable token.
 */
package com.cyralin.app.applinks.patterns

import android.content.Intent
import com.cyralin.app.applinks.entities.AccountActivation

class AccountActivationPattern : AppLinkPattern("activateAccount") {
    override fun parse(intent: Intent): AccountActivation? {
        val data = intent.data
        val activateAccountToken: String = data?.getQueryParameter("activateAccountToken") ?: ""
        val email: String? = data?.getQueryParameter("email")

        // A missing or whitespace-only token gives null. The email stays optional.
        return if (activateAccountToken.isNotBlank()) AccountActivation(email, activateAccountToken) else null
    }
}
