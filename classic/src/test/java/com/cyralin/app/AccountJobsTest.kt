/*
 * Drives the card, profile and account screens under Robolectric. Each test signs in through
 * StartHelper.home with one of two test accounts: one holds a valid card and the other an expired
 * one, as the card and renewal tests show. It then moves through drawer entries, dialogs and the
 * screens they start, much as a user would. Screens fill in after their start, so each step waits
 * with waitUntil for a visible result before asserting. The started property reads the
 * application's shadow, which grants permissions and records the activities the code starts.
 */
package com.cyralin.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.cyralin.app.StartHelper.click
import com.cyralin.app.StartHelper.clickDialog
import com.cyralin.app.StartHelper.dialogTexts
import com.cyralin.app.StartHelper.drawer
import com.cyralin.app.StartHelper.follow
import com.cyralin.app.StartHelper.returnResult
import com.cyralin.app.StartHelper.texts
import com.cyralin.app.StartHelper.waitUntil
import com.cyralin.app.ui.CardActivity
import com.cyralin.app.ui.HomeActivity
import com.cyralin.app.ui.PhotoPickerDialogActivity
import com.cyralin.app.ui.PhotoUploadActivity
import com.cyralin.app.ui.ProfileActivity
import com.cyralin.app.ui.ReplaceCardActivity
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import nl.jool.isic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The card, its protection, the profile and the account, against the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * A getter, so each use reads the current application's shadow. nextStartedActivity takes an
     * entry off its queue of started activities, while peekNextStartedActivity only looks at it.
     */
    private val started get() = shadowOf(RuntimeEnvironment.getApplication())

    /** Show card from the drawer: the first time the user picks the app password and confirms it. */
    private fun showCardWithAppPassword(home: HomeActivity, password: String) {
        // HomeActivity is the screen expected after the tap, because the card is guarded by
        // dialogs shown over home. CardActivity is followed only after the password step.
        drawer(home, R.id.navigation_show_card, HomeActivity::class.java)
        // Each clickDialog is matched by its text, so the calls follow the order in which the
        // dialogs come up: the protection choice, its OK, then Confirm.
        clickDialog("Always require the app password")
        clickDialog("OK")
        clickDialog("Confirm")
        // The password goes into the latest dialog's field before its OK. Passing the account's
        // own password opens the card, while another one leads to the Wrong password toast.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.isic_password).setText(password)
        clickDialog("OK")
    }

    /**
     * Waits until the email field is filled, so callers read loaded values and not the empty
     * fields of a screen still loading.
     */
    private fun profile(email: String, password: String): ProfileActivity =
        drawer(StartHelper.home(email, password), R.id.navigation_profile, ProfileActivity::class.java)
            .also { profile -> waitUntil { profile.findViewById<android.widget.TextView>(R.id.email_view).text.isNotEmpty() } }

    @Test
    fun appPasswordShowsTheCardWithItsFrontAndBack() {
        val home = StartHelper.home("anna@example.com", "Secret123")
        showCardWithAppPassword(home, "Secret123")
        val card = follow(home, CardActivity::class.java)
        // The wait is on the page count rather than the VALID text, so the images are in place
        // before either assertion runs.
        waitUntil { card.findViewById<ViewPager>(R.id.view_pager).adapter!!.count == 40 }
        assertTrue(texts(card).toString(), "VALID" in texts(card))
        // two images (front and back), each repeated for the endless pager
        assertEquals(40, card.findViewById<ViewPager>(R.id.view_pager).adapter!!.count)
    }

    @Test
    fun wrongAppPasswordKeepsTheCardHidden() {
        val home = StartHelper.home("anna@example.com", "Secret123")
        showCardWithAppPassword(home, "Secret124")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast())
        // Peeking leaves the queue untouched. Null means no screen at all, CardActivity included,
        // was started after the wrong password.
        assertNull(started.peekNextStartedActivity())
    }

    @Test
    fun expiredCardIsShownExpiredWithItsRenewalChoices() {
        val home = StartHelper.home("ben@example.com", "Password1")
        // This path takes the choice without a password, so no password field is filled before
        // Confirm.
        drawer(home, R.id.navigation_show_card, HomeActivity::class.java)
        clickDialog("Never require confirmation")
        clickDialog("OK")
        clickDialog("Confirm")
        val card = follow(home, CardActivity::class.java)
        // The expiry dialog is awaited by its title before the card's EXPIRED text and the
        // dialog's choices are read.
        waitUntil { "Card expired" in dialogTexts() }
        assertTrue(texts(card).toString(), "EXPIRED" in texts(card))
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(listOf("Your card has expired.", "Replace card", "Do it later")))
        // follow is given the card screen as the one that starts ReplaceCardActivity.
        clickDialog("Replace card")
        follow(card, ReplaceCardActivity::class.java)
    }

    @Test
    fun profileShowsTheHolderAndCard() {
        val profile = profile("anna@example.com", "Secret123")
        assertTrue(texts(profile).toString(), texts(profile).containsAll(listOf("Anna Novak", "14 May 2002", "S 420 123 456 789 A")))
        // The mobile number is shown in the view with id name_view, so that id is checked for the
        // number, not for a name.
        assertEquals("anna@example.com", profile.findViewById<android.widget.TextView>(R.id.email_view).text.toString())
        assertEquals("+420601234567", profile.findViewById<android.widget.TextView>(R.id.name_view).text.toString())
    }

    @Test
    fun profilePhotoIsCroppedAndUploaded() {
        val profile = profile("ben@example.com", "Password1")
        // Both storage permissions are granted before the tap, so no permission request stands
        // between the tap and the library choice.
        started.grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        profile.findViewById<View>(R.id.photo_container).performClick()
        val picker = follow(profile, PhotoPickerDialogActivity::class.java)
        click(picker, "Choose from library")
        // Taking the request from the picker's shadow keeps its intent and request code, which
        // receiveResult needs to route the answer back to the picker.
        val gallery = shadowOf(picker).nextStartedActivityForResult
        started.nextStartedActivity // the gallery's chooser, answered below
        val photo = File(picker.cacheDir, "gallery.png")
        // A real 300 x 400 PNG is written to the cache, so the cropper has an image to decode from
        // the returned file URI.
        photo.outputStream().use { Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val upload = follow(picker, PhotoUploadActivity::class.java)
        // The cropper decodes on its own thread and posts the bitmap back, so the test waits until
        // a cropped image can be taken before pressing OK.
        waitUntil { upload.findViewById<CropImageView>(R.id.image_cropper).croppedImage != null }
        upload.findViewById<View>(R.id.ok).performClick()
        upload.findViewById<View>(R.id.ok).performClick()
        waitUntil { "Photo uploaded" in dialogTexts() }
        assertTrue(dialogTexts().toString(), "Photo uploaded" in dialogTexts())
    }

    @Test
    fun mobileNumberIsChanged() {
        val profile = profile("anna@example.com", "Secret123")
        profile.findViewById<View>(R.id.name_view).performClick()
        // idle lets the dialog opened by the click come up, so getLatestDialog finds it and not an
        // earlier one.
        StartHelper.idle()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.newMobilePhone).setText("+420777000111")
        clickDialog("OK")
        // The wait is on name_view showing the new number, and only then are the text and toast
        // compared.
        waitUntil { profile.findViewById<android.widget.TextView>(R.id.name_view).text.toString() == "+420777000111" }
        assertEquals("+420777000111", profile.findViewById<android.widget.TextView>(R.id.name_view).text.toString())
        assertEquals("Your mobile number has been changed.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun passwordIsChanged() {
        val profile = profile("anna@example.com", "Secret123")
        profile.findViewById<View>(R.id.password).performClick()
        StartHelper.idle()
        // The old password is the account's current one, and the new one is entered twice,
        // matching, before Save.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.oldPassword).setText("Secret123")
        dialog.findViewById<EditText>(R.id.newPassword).setText("Secret456")
        dialog.findViewById<EditText>(R.id.confirmPassword).setText("Secret456")
        clickDialog("Save")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Your password has been changed.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cardNumberIsReplaced() {
        val profile = profile("anna@example.com", "Secret123")
        profile.findViewById<View>(R.id.update_id).performClick()
        val replace = follow(profile, ReplaceCardActivity::class.java)
        // The number is entered without spaces. The profile later shows it grouped as S 420 999
        // 888 777 H.
        replace.findViewById<EditText>(R.id.card_number_view).setText("S420999888777H")
        replace.findViewById<View>(R.id.confirm_button).performClick()
        clickDialog("Confirm")
        // The screen finishing itself is the sign the update went through, and only then is its
        // toast checked.
        waitUntil { replace.isFinishing }
        assertEquals("Your card number has been updated.", ShadowToast.getTextOfLatestToast())
        // returnResult is given the finished screen and the profile that started it, and the
        // profile's texts are read afterwards.
        returnResult(replace, profile)
        assertTrue(texts(profile).toString(), "S 420 999 888 777 H" in texts(profile))
    }

    @Test
    fun expiredCardIsRenewedOnTheIssuersPage() {
        val profile = profile("ben@example.com", "Password1")
        profile.findViewById<View>(R.id.save_button).performClick()
        // The wait is for any started activity. The checks then require it to be a VIEW intent for
        // the renewal page.
        waitUntil { started.peekNextStartedActivity() != null }
        val web = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals("https://www.studentcard.example/nl/renew", web.dataString)
    }

    @Test
    fun cardKeepsTheScreenOnWhileShown() {
        val home = StartHelper.home("anna@example.com", "Secret123")
        showCardWithAppPassword(home, "Secret123")
        val card = follow(home, CardActivity::class.java)
        // The bitwise and against FLAG_KEEP_SCREEN_ON is nonzero only when the card's window has
        // that flag set.
        assertTrue(card.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
    }
}
