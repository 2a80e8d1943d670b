/*
 * Drives the SDK's IsicVirtualIdActivity the way a host opens it. The host registers the launcher
 * from createVirtualIdScreenLauncher and launches it. The test then builds the screen from the
 * recorded intent, and feeds the screen's result code back to the host, which invokes the
 * launcher's callback. The current fragment is read from the NavHostFragment and polled with
 * waitFor, because loading runs in the background. Tests cover the valid card with its QR overlay,
 * the secure window and full brightness, finishing without configure, theme and night mode, card
 * verification, and the photo flow from camera through crop and upload.
 */
package org.cyralin.sdk

import android.Manifest
import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.canhub.cropper.CropImageView
import com.google.android.material.button.MaterialButton
import java.io.File
import kotlinx.coroutines.runBlocking
import org.cyralin.sdk.SdkStandIn.clientCredentials
import org.cyralin.sdk.SdkStandIn.waitFor
import org.cyralin.sdk.internal.virtualid.presentation.ui.activity.IsicVirtualIdActivity
import org.cyralin.sdk.internal.virtualid.presentation.ui.fragment.CardFragment
import org.cyralin.sdk.internal.virtualid.presentation.ui.fragment.CropPhotoFragment
import org.cyralin.sdk.internal.virtualid.presentation.ui.fragment.CropPhotoFragmentArgs
import org.cyralin.sdk.internal.virtualid.presentation.ui.fragment.PhotoPickerFragment
import org.cyralin.sdk.internal.virtualid.presentation.ui.fragment.ValidatePhotoFragment
import org.cyralin.sdk.internal.virtualid.presentation.ui.fragment.VerifyCardFragment
import org.cyralin.sdk.virtualid.IsicVirtualIdSdk
import org.cyralin.sdk.virtualid.model.AuthorizationMethod
import org.cyralin.sdk.virtualid.model.CardInfo
import org.cyralin.sdk.virtualid.model.ExpiredCardStrategy
import org.cyralin.sdk.virtualid.model.LaunchParameters
import org.cyralin.sdk.virtualid.model.NightMode
import org.cyralin.sdk.virtualid.model.Theme
import org.cyralin.sdk.virtualid.model.UiConfig
import org.cyralin.sdk.virtualid.model.VirtualIdResult
import org.cyralin.sdk.virtualid.model.VirtualIdScreenFinishReason
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity

/** The Virtual ID screen as a host program opens it: through the launcher that the SDK registers on its activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VirtualIdScreenTest {

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * The controller is kept so the host's lifecycle can be driven step by step.
     */
    private lateinit var host: ActivityController<ComponentActivity>
    /**
     * Holds the launch intent, which receiveResult needs to route the screen's result back to the
     * launcher.
     */
    private lateinit var launch: ShadowActivity.IntentForResult
    private lateinit var screen: IsicVirtualIdActivity
    /**
     * Set by the launcher's callback, and null until a result has been delivered.
     */
    private var result: VirtualIdResult? = null

    @Before
    fun setUp() = SdkStandIn.reset()

    private fun configure(method: AuthorizationMethod) = runBlocking { IsicVirtualIdSdk.configure(context, method) }

    private fun open(parameters: LaunchParameters = LaunchParameters()) {
        // Only created, not started, because an activity result launcher must be registered before
        // the activity reaches STARTED.
        host = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val launcher = with(IsicVirtualIdSdk) { host.get().createVirtualIdScreenLauncher { result = it } }
        host.start().resume()
        launcher.launch(parameters)
        // Takes the screen's intent from the host's queue of activities started for a result.
        launch = shadowOf(host.get()).nextStartedActivityForResult
        // setup takes the screen through create, start and resume.
        screen = Robolectric.buildActivity(IsicVirtualIdActivity::class.java, launch.intent).setup().get()
    }

    /** Hands the screen's result back to the host, as the system does when the screen finishes. */
    private fun finished(): VirtualIdScreenFinishReason {
        waitFor("the screen to finish") { screen.isFinishing }
        // Only the result code is passed, with no data intent, so the callback's finish reason
        // must come from the code alone.
        shadowOf(host.get()).receiveResult(launch.intent, shadowOf(screen).resultCode, null)
        // Throws if the callback was never invoked.
        return result!!.finishReason
    }

    /**
     * Takes the first fragment of the nav host's child manager as the destination being shown.
     */
    private fun currentFragment(): Fragment? =
        (screen.supportFragmentManager.findFragmentById(R.id.navigationHostFragment) as NavHostFragment)
            .childFragmentManager.fragments.firstOrNull()

    private inline fun <reified T : Fragment> waitForScreen(): T {
        // Also waits for the fragment's view, so requireView can't fail on a fragment that isn't
        // drawn yet.
        waitFor(T::class.java.simpleName) { currentFragment() is T && currentFragment()!!.view != null }
        return currentFragment() as T
    }

    /**
     * Collects text depth-first. Buttons and EditTexts are TextViews, so their text counts too,
     * and TextView is matched before ViewGroup.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * isShown is true only when the view is attached and it and every ancestor are visible.
     */
    private fun View.visible(): Boolean = isShown

    private fun clickButton(parent: View, text: String) {
        // Returns the first shown MaterialButton whose text equals the label exactly. Hidden
        // buttons with the same label are skipped.
        fun find(view: View): MaterialButton? = when {
            view is MaterialButton && view.isShown && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // Fails with a null-pointer exception if no shown button has that label.
        find(parent)!!.performClick()
    }

    private fun enterCard(fragment: VerifyCardFragment, name: String, number: String) {
        fragment.requireView().findViewById<EditText>(R.id.et_student_name).setText(name)
        fragment.requireView().findViewById<EditText>(R.id.et_card_number).setText(number)
        clickButton(fragment.requireView(), "Verify")
    }

    @Test
    fun theCardScreenShowsTheValidCardAndItsQrCodeThenReturnsARegularResult() {
        configure(clientCredentials(CardInfo("S420123456789A", "Anna Novak")))
        open()

        val card = waitForScreen<CardFragment>()
        // The card data loads in the background, so the test waits for the CARD VALID text.
        waitFor("the card") { texts(card.requireView()).contains("CARD VALID") }
        assertTrue(card.requireView().findViewById<View>(R.id.tc_card_time_stamp).visible())
        // The screen must be marked secure and set to full brightness while the card is shown.
        assertTrue(screen.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        assertEquals(1.0f, screen.window.attributes.screenBrightness)

        // The stand-in's QR placeholder (60-80 mm across, 20-40 mm down the landscape front), tapped
        // on the image as it is shown, turned upright
        val pager = card.requireView().findViewById<ViewPager2>(R.id.vp_cards)
        // ViewPager2's first child is its internal RecyclerView, which has no children until the
        // pages are laid out.
        waitFor("the card images") { (pager.getChildAt(0) as RecyclerView).childCount > 0 }
        // Picks the page at the pager's current item, then that page's card image.
        val front = (pager.getChildAt(0) as RecyclerView).layoutManager!!
            .findViewByPosition(pager.currentItem)!!.findViewById<View>(R.id.iv_card_image)
        tap(front, 0.556f, 0.182f)
        // The QR overlay counts as open once its main content is shown.
        waitFor("the QR overlay") { card.requireView().findViewById<View>(R.id.cl_main_content).visible() }
        // The overlay image must hold a drawable.
        assertNotNull(card.requireView().findViewById<android.widget.ImageView>(R.id.isic_image_overlay).drawable)

        // Leaving through the back button must end with a REGULAR result.
        card.requireView().findViewById<View>(R.id.ib_back).performClick()
        assertEquals(VirtualIdScreenFinishReason.REGULAR, finished())
    }

    /**
     * Scales the fractions by the view's size. For example, a 900 by 1600 view tapped at 0.556 and
     * 0.182 is hit at (500.4, 291.2). A DOWN and an UP are sent at that point with the same
     * timestamp, straight to the view.
     */
    private fun tap(view: View, xFraction: Float, yFraction: Float) {
        val time = SystemClock.uptimeMillis()
        val x = view.width * xFraction
        val y = view.height * yFraction
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun withoutConfigureTheScreenFinishesAtOnce() {
        // setUp ended any session and nothing is configured, so the screen must finish with
        // SDK_NOT_INITIALIZED.
        open()

        assertEquals(VirtualIdScreenFinishReason.SDK_NOT_INITIALIZED, finished())
    }

    @Test
    fun theScreenTakesTheHostsThemeAndNightMode() {
        configure(clientCredentials(CardInfo("S420123456789A", "Anna Novak")))
        // The launch asks for night mode and the iytc theme.
        open(LaunchParameters(UiConfig(NightMode.NIGHT, Theme.iytc)))

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, screen.delegate.localNightMode)
        // resolveAttribute resolves references, so data holds the final colour, which must equal
        // isic_orange.
        val color = TypedValue().also { screen.theme.resolveAttribute(R.attr.isicThemeColor, it, true) }
        assertEquals(context.getColor(R.color.isic_orange), color.data)
    }

    @Test
    fun theCardIsVerifiedFromItsHoldersNameAndNumberAndAMalformedNumberIsRefused() {
        // Without CardInfo, the screen first asks for the holder's name and card number.
        configure(clientCredentials())
        open()
        val verify = waitForScreen<VerifyCardFragment>()

        // Too short a number must show the error text and keep the user on the verify step.
        enterCard(verify, "Anna Novak", "S42012")
        waitFor("the number error") { verify.requireView().findViewById<View>(R.id.tv_til_card_error).visible() }
        assertEquals("The card number is not valid",
            verify.requireView().findViewById<TextView>(R.id.tv_til_card_error).text.toString())
        assertTrue(currentFragment() is VerifyCardFragment)

        // The same number written with spaces is accepted, and the card is shown.
        enterCard(verify, "Anna Novak", "S420 1234 5678 9A")
        val card = waitForScreen<CardFragment>()
        waitFor("the card") { texts(card.requireView()).contains("CARD VALID") }
    }

    @Test
    fun aCardWithoutPhotoGetsOneFromTheCameraCroppedCheckedAndUploadedThenShowsAsExpired() {
        // The camera permission is granted beforehand, so no permission prompt stands before the
        // capture intent the test waits for.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        configure(clientCredentials())
        // ERROR makes an expired card end the screen with CARD_EXPIRED.
        open(LaunchParameters(expiredCardStrategy = ExpiredCardStrategy.ERROR))
        // This card has no photo, so verifying it leads to the photo picker.
        enterCard(waitForScreen<VerifyCardFragment>(), "Ben de Vries", "S528987654321B")

        // Opens the camera from the picker and answers it with a uniformly filled picture of the
        // given size. It then returns the crop step that follows.
        fun takePhoto(width: Int, height: Int): CropPhotoFragment {
            clickButton(waitForScreen<PhotoPickerFragment>().requireView(), "Take a photo")
            waitFor("the camera") { shadowOf(screen).peekNextStartedActivityForResult() != null }
            val camera = shadowOf(screen).nextStartedActivityForResult
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
            // The stand-in camera: a plain picture written where the SDK asked for it
            val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            // The picture is written to the cache directory under the last segment of the output
            // URI the SDK asked for.
            File(context.cacheDir, output.lastPathSegment!!).outputStream().use {
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 160, 120)) }
                    .compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
            // RESULT_OK with no data, so the SDK has to read the file it named.
            shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null)
            return waitForScreen<CropPhotoFragment>()
        }

        // A landscape shot, then back to the picker and a portrait one: the camera writes both to one file
        takePhoto(800, 600).requireView().findViewById<View>(R.id.ib_back).performClick()
        val crop = takePhoto(600, 800)
        // Decodes the photo the crop step was given. Portrait proves the crop step shows the
        // retaken picture, not the landscape one written earlier to the same file.
        val shown = BitmapFactory.decodeFile(CropPhotoFragmentArgs.fromBundle(crop.requireArguments()).photoPath)
        assertTrue("the retaken photo is cropped", shown.height > shown.width)
        // Glide hands the picture to the cropper in the background; the user taps Choose on the picture shown
        val cropper = crop.requireView().findViewById<CropImageView>(R.id.image_cropper)
        // A cropped image is available only after the picture has reached the cropper.
        waitFor("the photo in the cropper") { cropper.getCroppedImage() != null }
        clickButton(crop.requireView(), "Choose")

        val validate = waitForScreen<ValidatePhotoFragment>()
        // Waits for the Confirm button and for the card pager showing the uploaded photo.
        waitFor("the uploaded photo on the card") { texts(validate.requireView()).contains("Confirm") &&
            validate.requireView().findViewById<View>(R.id.vp_cards).visible() }
        clickButton(validate.requireView(), "Confirm")

        // The host asked for an error on an expired card, and this one expired in 2020
        assertEquals(VirtualIdScreenFinishReason.CARD_EXPIRED, finished())
        // Even though the screen ended with CARD_EXPIRED, a later headless getVirtualId call still
        // succeeds.
        assertTrue(runBlocking { IsicVirtualIdSdk.getVirtualId() }.isSuccess)
    }
}
