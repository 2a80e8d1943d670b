package cz.mitalor.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.card.CredentialsStore
import app.credentials.toCredentials
import cz.mitalor.core.network.domain.model.CredentialsScope
import kotlinx.coroutines.runBlocking
import com.google.firebase.FirebaseApp
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import storage.SecureStorage
import theme.ThemeContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.StubServer
import cz.mitalor.app.presentation.MainActivity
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

    /** The back end's stand-in of the last start, with its data fresh from the data file. */
    lateinit var server: StubServer

    fun start(): ActivityController<MainActivity> {
        keepConnectionsLocal()
        if (::server.isInitialized) server.stop()
        server = StubServer.start("app").also { it.setUrlProperties() }
        Thread.setDefaultUncaughtExceptionHandler { _, e ->
            e.printStackTrace()
            synchronized(uncaught) { uncaught.add(e) }
        }
        // frames run as the test advances the clock, so that an endless animation (a spinner) ends each wait
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { started = it }
    }

    private var started: ActivityController<MainActivity>? = null

    /** Runs the main looper and waits until [predicate] holds for the shown texts. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun waitFor(activity: MainActivity, timeoutMs: Long = 20000, predicate: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // as the Compose test rule does: state written off the main thread reaches the screen
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // as the Compose test rule does: the host lays out what composition changed
            roots(activity).forEach { it.measureAndLayoutForTest() }
            val texts = texts(activity)
            if (predicate(texts) || System.currentTimeMillis() > end) return texts
            Thread.sleep(20)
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

    /** The texts of the Compose screen, then of a dialog over it, in the order of their semantics trees. */
    fun texts(activity: MainActivity): List<String> {
        val texts = mutableListOf<String>()
        fun visit(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts.add(it.text) }
            node.children.forEach(::visit)
        }
        roots(activity).forEach { visit(it.semanticsOwner.unmergedRootSemanticsNode) }
        return texts
    }

    private fun roots(activity: MainActivity): List<ViewRootForTest> =
        listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
            .mapNotNull(::composeRoot)

    /** Taps the element that shows [text] (or the nearest clickable element around it). */
    fun click(activity: MainActivity, text: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
            else node.children.firstNotNullOfOrNull(::find)
        var node = roots(activity).reversed().firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) }
            ?: throw AssertionError("No \"$text\" in ${texts(activity)}")
        while (SemanticsActions.OnClick !in node.config) node = node.parent ?: throw AssertionError("\"$text\" can't be tapped")
        node.config[SemanticsActions.OnClick].action!!()
    }

    /** Ends the started screen and what the program's start set up once per process (Koin, Firebase), so the next test starts it again. */
    fun stop() {
        // Compose's main-thread dispatcher lives on in the process: the screen ends, and what it had
        // pending runs, before the next test starts
        started?.pause()?.stop()?.destroy()
        started = null
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }

    /** Types [value] into the text field labelled [label]. */
    fun type(activity: MainActivity, label: String, value: String) {
        fun shows(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true || node.children.any(::shows)
        fun find(node: SemanticsNode): SemanticsNode? =
            if (SemanticsActions.SetText in node.config && shows(node)) node else node.children.firstNotNullOfOrNull(::find)
        val field = roots(activity).firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) }
            ?: throw AssertionError("No field \"$label\" in ${texts(activity)}")
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
    }

    /** Signs a user of the stand-in in through the program's own token endpoint and credential store. */
    fun signIn(email: String, password: String) = runBlocking {
        val koin = GlobalContext.get()
        val token = koin.get<SecureStorage>().requestToken("password", email, password)
        koin.get<CredentialsStore>().setCredentials(token.toCredentials(CredentialsScope.PRIVATE))
    }

    /** Shows [content] in the program's theme, as the main screen hosts a tab. */
    fun show(activity: MainActivity, content: @Composable () -> Unit) = activity.setContent { ThemeContent { content() } }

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
