package cz.mitalor.app

import android.app.Activity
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
import com.google.firebase.FirebaseApp
import cz.mitalor.app.presentation.MainActivity
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.time.Duration
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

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
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** Ends what the program's start left in place for the next test: Koin and Firebase. */
    fun stop() {
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }

    /** Runs the main looper and waits until [predicate] holds for the shown texts. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun waitFor(activity: Activity, timeoutMs: Long = 20000, predicate: (List<String>) -> Boolean): List<String> {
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
    fun settled(activity: Activity): List<String> {
        var last = emptyList<String>()
        var same = 0
        return waitFor(activity) { texts ->
            same = if (texts == last) same + 1 else 0
            last = texts
            texts.isNotEmpty() && same >= 10
        }
    }

    /** The Compose hosts of the activity's window and of the dialogs shown over it. */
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

    /** The semantics node that shows [text], searched like [texts]. */
    fun node(activity: Activity, text: String): SemanticsNode {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true ||
                node.config.getOrNull(SemanticsProperties.EditableText)?.text == text
            ) node else node.children.firstNotNullOfOrNull(::find)
        return roots(activity).firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) } ?: throw AssertionError("No \"$text\" in ${texts(activity)}")
    }

    /** Taps what shows [text] (or the nearest tappable node around it), as a user does. */
    fun click(activity: Activity, text: String) {
        var node: SemanticsNode? = node(activity, text)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [value] into the text field that shows [label], then presses the keyboard's action. */
    fun type(activity: Activity, label: String, value: String) {
        var node: SemanticsNode? = node(activity, label)
        while (node != null && node.config.getOrNull(SemanticsActions.SetText) == null) node = node.parent
        node!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        shadowOf(Looper.getMainLooper()).idle()
        node.config.getOrNull(SemanticsActions.OnImeAction)?.action?.invoke()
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
