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
import com.google.firebase.FirebaseApp
import org.junit.After
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }
    }

    private var controller: ActivityController<MainActivity>? = null

    /**
     * Closes the program as a user leaving it does, and runs what it left on the main thread:
     * Compose's main dispatcher outlives the test and takes no more work while a run it posted is
     * still waiting.
     */
    fun close() {
        controller?.pause()?.stop()?.destroy()
        controller = null
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper and waits until [predicate] holds for the shown texts. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun waitFor(activity: MainActivity, timeoutMs: Long = 20000, predicate: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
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

    /** The Compose roots on the screen: the activity's, then those of the dialogs shown over it. */
    private fun roots(activity: MainActivity): List<ViewRootForTest> =
        (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
            .mapNotNull(::composeRoot)

    /** The texts of the Compose screen and its dialogs, in the order of their semantics trees. */
    fun texts(activity: MainActivity): List<String> {
        val texts = mutableListOf<String>()
        fun visit(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts.add(it.text) }
            node.children.forEach(::visit)
        }
        roots(activity).forEach { visit(it.semanticsOwner.unmergedRootSemanticsNode) }
        return texts
    }

    /** The nodes of the Compose screen whose own or descendants' texts hold [text]. */
    private fun nodesWith(activity: MainActivity, text: String): List<SemanticsNode> {
        val found = mutableListOf<SemanticsNode>()
        fun visit(node: SemanticsNode): Boolean {
            val own = node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
            val below = node.children.map(::visit).any { it }
            if (own || below) found.add(node)
            return own || below
        }
        // the topmost dialog first
        roots(activity).reversed().forEach { visit(it.semanticsOwner.unmergedRootSemanticsNode) }
        return found
    }

    /** Clicks what shows [text], as a finger on it would. */
    fun click(activity: MainActivity, text: String) {
        val node = nodesWith(activity, text).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: error("Nothing to click shows \"$text\": ${texts(activity)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [value] into the field labelled [label]. */
    fun type(activity: MainActivity, label: String, value: String) {
        val node = nodesWith(activity, label).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
            ?: error("No field \"$label\": ${texts(activity)}")
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        waitFor(activity, 300) { false }
    }

    /** Waits for [text], clicks it and waits for the screen to show [next]. */
    fun clickThrough(activity: MainActivity, text: String, next: String): List<String> {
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
    fun writePng(activity: MainActivity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/**
 * A test that starts the program: each test gets a fresh App, so the last one's Koin and Firebase
 * are let go.
 */
abstract class AppTest {
    @After
    fun stopProgram() {
        StartHelper.close()
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }
}

