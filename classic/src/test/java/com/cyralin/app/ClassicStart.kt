package com.cyralin.app

import backend.StubServer
import com.cyralin.app.ui.WalkThroughActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * classic's start command (README): starts the back end's stand-in and the program as a user does,
 * prints the texts on the screen and writes a picture of it to target/classic-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClassicStart {
    @Test
    fun start() {
        val server = StubServer.start("classic")
        try {
            server.setUrlProperties()
            System.setProperty("url.vimeo.example", server.url())
            val activity = StartHelper.start(WalkThroughActivity::class.java)
            println("Screen texts:")
            StartHelper.texts(activity).forEach { println("  $it") }
            val png = File("target/classic-start.png")
            StartHelper.writePng(activity, png)
            println("Screen picture: ${png.absolutePath}")
        } finally {
            server.stop()
        }
    }
}
