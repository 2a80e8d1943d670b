package cz.mitalor.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.card.CredentialsStore
import app.credentials.toCredentials
import androidx.compose.ui.text.AnnotatedString
import backend.StubServer
import com.google.firebase.FirebaseApp
import cz.mitalor.app.presentation.MainActivity
import cz.mitalor.core.network.data.entity.AccessToken
import cz.mitalor.core.network.domain.model.CredentialsScope
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import maphost.MapHost
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import org.junit.After
import org.koin.core.context.stopKoin
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import theme.ThemeContent

/**
 * Starts the program as a user does (the Application, then the launcher activity) and reads what
 * its screen shows.
 */
object StartHelper {
    /** No connection leaves the machine: every host but this one goes to a closed local port. */
    fun keepConnectionsLocal() {
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> =
                if (uri.host == "127.0.0.1" || uri.host == "localhost") listOf(Proxy.NO_PROXY)
                else listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 9)))

            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) = Unit
        })
    }

    /** Exceptions that reached no handler, as the host's default handler saw them. */
    val uncaught = mutableListOf<Throwable>()

    /** The back end's stand-ins of the program and of its SDK for the current test, with data fresh from the data file. */
    private var appServer: StubServer? = null
    private var sdkServer: StubServer? = null
    val server: StubServer get() = appServer ?: useBackend()
    val backend: StubServer get() = server

    /** Starts the stand-ins if this test has none yet and points the program (and its SDK) at them. */
    fun useBackend(): StubServer {
        if (appServer == null) {
            appServer = StubServer.start("app").also { it.setUrlProperties() }
            sdkServer = StubServer.start("sdk").also { it.setUrlProperties() }
        }
        return appServer!!
    }

    /**
     * Signs a user in as the sign in does: the user's token from the back end, kept by the
     * program's credential store.
     */
    fun signIn(email: String, password: String) {
        val token = accessToken(email, password)
        val store = GlobalContext.get().get<CredentialsStore>()
        store.setCredentials(token.toCredentials(CredentialsScope.PRIVATE))
        store.setPassword(password)
    }

    /** The user's token, as the back end gives it for [email] and [password]. */
    fun accessToken(email: String, password: String): AccessToken {
        useBackend()
        val connection = URL(backend.url() + "api/oauth2/token").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Authorization", "Basic " + java.util.Base64.getEncoder().encodeToString("android:YOUR_CLIENT_SECRET".toByteArray()))
        connection.outputStream.use {
            it.write("grant_type=password&username=${URLEncoder.encode(email, "UTF-8")}&password=$password".toByteArray())
        }
        val json = JSONObject(connection.inputStream.reader().readText())
        return AccessToken(json.getString("access_token"), json.getLong("expires_in"), null, json.optString("token_type"))
    }

    /** Signs [email] in and starts the program. */
    fun startSignedIn(email: String = "anna@example.com", password: String = "Secret123"): MainActivity {
        signIn(email, password)
        return start().get()
    }

    /** Ends what a test started in the process: the dependency container and Firebase. */
    fun finish() {
        // the screen ends and the main thread runs what it still holds, so that the next test's
        // screen starts with a main thread of its own
        started?.takeUnless { it.get().isDestroyed }?.apply { pause().stop().destroy() }
        started = null
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
        FirebaseApp.clearInstancesForTest()
        appServer?.stop(); sdkServer?.stop()
        appServer = null; sdkServer = null
    }

    /** Ends what the program's start left in place for the next test. */
    fun stop() = finish()

    /** Closes the program as a user leaving it does. */
    fun close() = finish()

    /** [link] as the browser opens it: an implicit VIEW intent that the package manager resolves to MainActivity. */
    fun link(link: String): android.content.Intent {
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link)).addCategory(android.content.Intent.CATEGORY_BROWSABLE)
        val target = org.robolectric.RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)?.activityInfo
        org.junit.Assert.assertEquals(MainActivity::class.java.name, target?.name)
        return intent.setClassName(target!!.packageName, target.name)
    }

    /** Starts the program; [intent] is the launching intent, a link for instance. */
    fun start(intent: android.content.Intent? = null): ActivityController<MainActivity> {
        keepConnectionsLocal()
        useBackend()
        // maps are drawn by the renderer's stand-in
        MapHost.install()
        Thread.setDefaultUncaughtExceptionHandler { _, e ->
            e.printStackTrace()
            synchronized(uncaught) { uncaught.add(e) }
        }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { started = it }
    }

    private var started: ActivityController<MainActivity>? = null

    /** Runs the main looper and waits until [predicate] holds for the shown texts. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun waitFor(activity: Activity, timeoutMs: Long = 20000, predicate: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            step()
            // as the Compose test rule does: the host lays out what composition changed
            roots(activity).forEach { it.measureAndLayoutForTest() }
            val texts = texts(activity)
            if (predicate(texts) || System.currentTimeMillis() > end) return texts
            Thread.sleep(20)
        }
    }

    /**
     * Lets 100 ms pass on the main thread, running what falls due; a bounded number of tasks, as an
     * endless animation keeps posting frames.
     */
    private fun step() {
        val looper = shadowOf(Looper.getMainLooper())
        val end = android.os.SystemClock.uptimeMillis() + 100
        var tasks = 0
        while (tasks++ < 500 && android.os.SystemClock.uptimeMillis() < end) {
            if (looper.isIdle) org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(16)) else looper.runOneTask()
        }
    }

    /** Waits until the screen shows texts that stay the same for a second. */
    fun settled(activity: Activity): List<String> {
        var last = emptyList<String>()
        var same = 0
        return waitFor(activity) { texts ->
            same = if (texts == last) same + 1 else 0
            last = texts
            texts.isNotEmpty() && same >= 10
        }
    }

    /** The Compose roots on the screen: the activity's, then those of the dialogs shown over it. */
    private fun roots(activity: Activity): List<ViewRootForTest> =
        (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
            .mapNotNull(::composeRoot)

    /** The texts of the Compose screen and its dialogs, in the order of their semantics trees. */
    fun texts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun visit(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts.add(it.text) }
            node.children.forEach(::visit)
        }
        roots(activity).forEach { visit(it.semanticsOwner.unmergedRootSemanticsNode) }
        return texts
    }

    /** The semantics node that shows [text] (as a text, a content description or a field's text), searched like [texts]. */
    fun node(activity: Activity, text: String): SemanticsNode {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true ||
                node.config.getOrNull(SemanticsProperties.EditableText)?.text == text
            ) node else node.children.firstNotNullOfOrNull(::find)
        return roots(activity).firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) } ?: throw AssertionError("No \"$text\" in ${texts(activity)}")
    }

    /** The nodes of the Compose screen whose own or descendants' texts hold [text]. */
    private fun nodesWith(activity: Activity, text: String): List<SemanticsNode> {
        val found = mutableListOf<SemanticsNode>()
        fun visit(node: SemanticsNode): Boolean {
            val own = node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true ||
                node.config.getOrNull(SemanticsProperties.EditableText)?.text == text
            val below = node.children.map(::visit).any { it }
            if (own || below) found.add(node)
            return own || below
        }
        // the topmost dialog first
        roots(activity).reversed().forEach { visit(it.semanticsOwner.unmergedRootSemanticsNode) }
        return found
    }

    /** Clicks what shows [text], as a finger on it would. */
    fun click(activity: Activity, text: String) {
        val node = nodesWith(activity, text).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: error("Nothing to click shows \"$text\": ${texts(activity)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [value] into the field labelled [label], then presses the keyboard's action. */
    fun type(activity: Activity, label: String, value: String) {
        val node = nodesWith(activity, label).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
            ?: error("No field \"$label\": ${texts(activity)}")
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        step()
        node.config.getOrNull(SemanticsActions.OnImeAction)?.action?.invoke()
        waitFor(activity, 300) { false }
    }

    /** Shows [content] in the program's theme, as the main screen hosts a tab. */
    fun show(activity: MainActivity, content: @Composable () -> Unit) = activity.setContent { ThemeContent { content() } }

    /** Waits for [text], clicks it and waits for the screen to show [next]. */
    fun clickThrough(activity: Activity, text: String, next: String): List<String> {
        waitFor(activity) { text in it }
        click(activity, text)
        return waitFor(activity) { next in it }
    }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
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

/** A test that starts the program: each test gets a fresh App, so the last one's Koin, Firebase and stand-ins are let go. */
abstract class AppTest {
    @After
    fun stopProgram() = StartHelper.finish()
}
