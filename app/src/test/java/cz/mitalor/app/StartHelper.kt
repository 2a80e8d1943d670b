package cz.mitalor.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.card.CredentialsStore
import app.credentials.toCredentials
import backend.StubServer
import cz.mitalor.app.presentation.MainActivity
import cz.mitalor.core.network.data.entity.AccessToken
import cz.mitalor.core.network.domain.model.CredentialsScope
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject
import org.koin.core.context.GlobalContext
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

    /** The back end's stand-ins of the program and of its SDK, started once for all tests. */
    val backend: StubServer by lazy { StubServer.start("app") }
    val sdkBackend: StubServer by lazy { StubServer.start("sdk") }

    /** Points the program (and its SDK) at the stand-ins; call before the program is started. */
    fun useBackend() {
        backend.setUrlProperties()
        sdkBackend.setUrlProperties()
    }

    /**
     * Signs a user in as the sign in does: the user's token from the back end, kept by the
     * program's credential store.
     */
    fun signIn(email: String, password: String) {
        useBackend()
        val connection = URL(backend.url() + "api/oauth2/token").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Authorization", "Basic " + java.util.Base64.getEncoder().encodeToString("android:YOUR_CLIENT_SECRET".toByteArray()))
        connection.outputStream.use {
            it.write("grant_type=password&username=${URLEncoder.encode(email, "UTF-8")}&password=$password".toByteArray())
        }
        val json = JSONObject(connection.inputStream.reader().readText())
        val token = AccessToken(json.getString("access_token"), json.getLong("expires_in") / 1000 - System.currentTimeMillis() / 1000, null, json.optString("token_type"))
        val store = GlobalContext.get().get<CredentialsStore>()
        store.setCredentials(token.toCredentials(CredentialsScope.PRIVATE))
        store.setPassword(password)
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
        started?.apply { pause().stop().destroy() }
        started = null
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
        com.google.firebase.FirebaseApp.clearInstancesForTest()
    }

    /** Clicks the element that shows [text] (the nearest clickable one that holds it), the last one shown. */
    fun click(activity: MainActivity, text: String) {
        var node = nodes(activity).lastOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            ?: error("\"$text\" is not shown: ${texts(activity)}")
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent ?: error("\"$text\" can't be clicked")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        step()
    }

    /** Types [text] into the text field shown last. */
    fun enter(activity: MainActivity, text: String) {
        val field = nodes(activity).last { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
        step()
    }

    /** The Compose screens shown: the activity's and its dialogs'. */
    private fun roots(activity: MainActivity): List<ViewRootForTest> =
        (listOf(activity.window.decorView) + org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
            .mapNotNull { composeRoot(it) }

    /** Every element of the shown screens, in the order of their semantics trees. */
    private fun nodes(activity: MainActivity): List<SemanticsNode> {
        val nodes = mutableListOf<SemanticsNode>()
        fun visit(node: SemanticsNode) {
            nodes.add(node)
            node.children.forEach(::visit)
        }
        roots(activity).forEach { visit(it.semanticsOwner.unmergedRootSemanticsNode) }
        return nodes
    }

    fun start(): ActivityController<MainActivity> {
        keepConnectionsLocal()
        Thread.setDefaultUncaughtExceptionHandler { _, e ->
            e.printStackTrace()
            synchronized(uncaught) { uncaught.add(e) }
        }
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { started = it }
    }

    private var started: ActivityController<MainActivity>? = null

    /** Runs the main looper and waits until [predicate] holds for the shown texts. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun waitFor(activity: MainActivity, timeoutMs: Long = 20000, predicate: (List<String>) -> Boolean): List<String> {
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
    fun settled(activity: MainActivity): List<String> {
        var last = emptyList<String>()
        var same = 0
        return waitFor(activity) { texts ->
            same = if (texts == last) same + 1 else 0
            last = texts
            texts.isNotEmpty() && same >= 10
        }
    }

    /** The texts of the shown Compose screens, in the order of their semantics trees. */
    fun texts(activity: MainActivity): List<String> =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /** Draws the window into a PNG file. */
    fun writePng(activity: MainActivity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
