/*
 * Drives the sign-in from a fresh start: past the onboarding, through a refused password, then in
 * with the right one. Each step waits on texts that the Compose screen shows. The checks then read
 * the Koin credential store and the "settings" preferences. The @After finish ends the activity
 * and releases Koin, Firebase and the stub servers, so the next test starts anew.
 */
package cz.mitalor.app

import android.content.Context
import app.card.CredentialsStore
import cz.mitalor.app.StartHelper.click
import cz.mitalor.app.StartHelper.clickThrough
import cz.mitalor.app.StartHelper.type
import cz.mitalor.core.network.domain.model.CredentialsScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @After
    fun finish() = StartHelper.finish()

    @Test
    fun signInRefusesAWrongPasswordThenSignsIn() {
        val activity = StartHelper.start().get()
        clickThrough(activity, "Skip", "Welcome")
        clickThrough(activity, "Sign in", "E-mail")
        type(activity, "E-mail", "anna@example.com")
        type(activity, "Password", "Wrong123")
        val refused = clickThrough(activity, "string_7f1303e1", "Sign in failed")
        assertTrue(refused.toString(), "The e-mail or the password is wrong." in refused)
        click(activity, "string_7f1301cb")
        type(activity, "Password", "Secret123")
        val home = clickThrough(activity, "string_7f1303e1", "Home")
        assertTrue(home.toString(), "Vouchers" in home)
        assertEquals(CredentialsScope.PRIVATE, get<CredentialsStore>(CredentialsStore::class.java).getCredentials()?.scope)
        // the user's country comes from the card
        val settings = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
        // The country may arrive after Home shows, so this polls for it instead of reading it at
        // once. waitFor also returns on timeout, and then the !! below meets a null.
        StartHelper.waitFor(activity) { settings.getString("country", null) != null }
        assertTrue(settings.getString("country", null)!!.contains("Czechia"))
    }
}
