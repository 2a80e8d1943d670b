package com.cyralin.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import androidx.drawerlayout.widget.DrawerLayout
import backend.StubServer
import com.cyralin.app.ui.HomeActivity
import com.cyralin.app.ui.LocationPickerActivity
import com.cyralin.app.ui.LoginActivity
import com.cyralin.app.ui.SplashActivity
import com.cyralin.app.ui.TopDestinationActivity
import com.cyralin.app.ui.WalkThroughActivity
import com.cyralin.app.ui.WelcomeActivity
import com.cyralin.app.ui.view.PasswordHideShowEditText
import nl.jool.isic.R
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.time.Duration
import javax.inject.Provider
import androidx.test.platform.app.InstrumentationRegistry
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts classic as a user does (the Application, then the launcher SplashActivity) and follows the
 * activities it starts, the way the system would run them.
 */
object StartHelper {
    /** The back end's stand-in of the running test, fresh from its data file. */
    lateinit var server: StubServer

    /** Starts the stand-in for a test and points the program at it. */
    fun startServer() {
        if (::server.isInitialized) server.stop()
        server = StubServer.start("classic").also { it.setUrlProperties() }
        System.setProperty("url.vimeo.example", server.url())
    }

    /** From the launcher to the welcome screen, the walkthrough skipped. */
    fun welcome(): WelcomeActivity {
        val walkThrough = start(WalkThroughActivity::class.java)
        click(walkThrough, "Skip")
        return follow(walkThrough, WelcomeActivity::class.java)
    }

    /** Fills in the login form and sends it. */
    fun logIn(login: LoginActivity, email: String, password: String) {
        login.findViewById<EditText>(R.id.email).setText(email)
        login.findViewById<PasswordHideShowEditText>(R.id.password).setText(password)
        login.findViewById<View>(R.id.button_signin).performClick()
    }

    /** From the launcher to Home in [city] (a top destination), as a guest or, given [email], logged in. */
    fun home(email: String? = null, password: String = "", city: String = "Prague"): HomeActivity {
        val welcome = welcome()
        val picker = if (email == null) {
            click(welcome, welcome.getString(R.string.label_get_started_as_guest))
            follow(welcome, LocationPickerActivity::class.java)
        } else {
            welcome.findViewById<View>(R.id.login).performClick()
            val login = follow(welcome, LoginActivity::class.java)
            logIn(login, email, password)
            follow(login, LocationPickerActivity::class.java)
        }
        click(picker, city)
        val destination = follow(picker, TopDestinationActivity::class.java)
        destination.findViewById<View>(R.id.select_location_button).performClick()
        returnResult(destination, picker)
        return follow(picker, HomeActivity::class.java).also { home -> waitUntil { texts(home).any { it.endsWith(" discounts") } } }
    }

    /** Opens the drawer of [home] and taps its item [itemId]; returns the screen it leads to. */
    fun <T : Activity> drawer(home: HomeActivity, itemId: Int, next: Class<T>): T {
        home.findViewById<DrawerLayout>(R.id.view_drawer).openDrawer(home.findViewById<View>(R.id.navigation_view), false)
        idle()
        home.findViewById<View>(itemId).performClick()
        return follow(home, next)
    }

    /** Taps the shown text [text] in the dialog shown last. */
    fun clickDialog(text: String) {
        waitUntil { text in dialogTexts() }
        val dialog = ShadowDialog.getLatestDialog() ?: throw AssertionError("no dialog for \"$text\"")
        val view = find(dialog.window!!.decorView, text) ?: throw AssertionError("no \"$text\" in ${dialogTexts()}")
        var target: View = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
        idle()
    }

    /** Whether the device is on the network; off it, no connection reaches even this machine. */
    @Volatile private var online = true

    /**
     * No connection leaves the machine: every host but this one goes to a closed local port. The
     * program's HTTP client keeps the selector it was built with, so it is this one, which asks [online].
     */
    private val localNetwork = object : ProxySelector() {
        override fun select(uri: URI): List<Proxy> =
            if (online && (uri.host == "127.0.0.1" || uri.host == "localhost")) listOf(Proxy.NO_PROXY)
            else listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 9)))

        override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) = Unit
    }

    /** Puts the device on a network that reaches this machine only. */
    fun keepConnectionsLocal() {
        online = true
        ProxySelector.setDefault(localNetwork)
    }

    /** Takes the device off the network (no connection, the stand-in out of reach) or back on, as its broadcast tells. */
    fun setOnline(online: Boolean) {
        val application = RuntimeEnvironment.getApplication()
        this.online = online
        // the connections that the program's HTTP client keeps open end with the network
        val component = ISICApplication.getComponent(application)
        ((component.javaClass.getDeclaredField("provideBaseClientProvider").apply { isAccessible = true }.get(component) as Provider<*>).get() as OkHttpClient)
            .connectionPool.evictAll()
        val network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        shadowOf(application.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(if (online) network else null)
        application.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
    }

    /** The system pauses [activity] (another screen goes over it) and resumes it. */
    fun pauseAndResume(activity: Activity) {
        InstrumentationRegistry.getInstrumentation().apply {
            callActivityOnPause(activity)
            callActivityOnResume(activity)
        }
        idle()
    }

    /** Opens [link] as the browser does, an implicit VIEW intent that the package manager resolves, and follows the screens until [last]. */
    fun <T : Activity> openLink(link: String, last: Class<T>): T {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)?.activityInfo
            ?: throw AssertionError("no activity for $link")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(target.name) as Class<Activity>
        return follow(Robolectric.buildActivity(type, intent.setClassName(target.packageName, target.name)).setup().get(), last)
    }

    /** Touches the screen of [activity] at the middle of [view], as a finger does: what is drawn there takes the tap. */
    fun touch(activity: Activity, view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        idle()
    }

    /** Lets the main looper and the program's background work run for [ms] of real time. */
    fun pause(ms: Long) = waitUntil(ms) { false }

    /** Launches SplashActivity and runs each activity started after it, until [last] is on screen. */
    fun <T : Activity> start(last: Class<T>): T {
        keepConnectionsLocal()
        return follow(Robolectric.buildActivity(SplashActivity::class.java, launcherIntent()).setup().get(), last)
    }

    /** Runs each activity started after [from], as the system would, until [last] is on screen. */
    fun <T : Activity> follow(from: Activity, last: Class<T>): T {
        var activity = from
        val application = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + 20000
        while (!last.isInstance(activity) && System.currentTimeMillis() < end) {
            idle()
            val next = application.nextStartedActivity ?: continue
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, next).setup().get()
        }
        idle()
        return last.cast(activity)
    }

    /** Hands the result that [child] finished with to [parent], which started it for a result. */
    fun returnResult(child: Activity, parent: Activity) {
        val shadow = shadowOf(child)
        shadowOf(parent).receiveResult(child.intent, shadow.resultCode, shadow.resultIntent)
        idle()
    }

    /** Runs the main looper until [done] holds (work on background threads posts back to it). */
    fun waitUntil(timeoutMs: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        idle()
    }

    /** Taps the shown text [text] (its clickable span, where it holds one) on the screen of [activity]. */
    fun click(activity: Activity, text: String) {
        waitUntil { find(activity.window.decorView, text) != null }
        val view = find(activity.window.decorView, text) ?: throw AssertionError("no \"$text\" in ${texts(activity)}")
        val spans = (view.text as? Spanned)?.getSpans(0, view.text.length, ClickableSpan::class.java).orEmpty()
        if (spans.isNotEmpty()) spans[0].onClick(view) else tap(view)
        idle()
    }

    /** Taps [view] as a finger would: the nearest view that listens for clicks takes it (a row's text taps the row). */
    fun tap(view: View) {
        var target: View = view
        while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
        target.performClick()
        idle()
    }

    private fun find(view: View, text: String): TextView? {
        if (!view.isShown) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) (0 until view.childCount).forEach { find(view.getChildAt(it), text)?.let { found -> return found } }
        return null
    }

    private fun launcherIntent() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(RuntimeEnvironment.getApplication(), SplashActivity::class.java.name)

    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The texts of the text views on the screen (not those of pages beside it), in the order of the view tree. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The texts of the dialog shown last. */
    fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) } ?: emptyList()

    fun texts(root: View): List<String> {
        val texts = mutableListOf<String>()
        fun visit(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank() && view.getGlobalVisibleRect(Rect())) texts.add(view.text.toString())
            if (view is ViewGroup) (0 until view.childCount).forEach { visit(view.getChildAt(it)) }
        }
        visit(root)
        return texts
    }

    /** Draws the window into a PNG file. */
    fun writePng(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
