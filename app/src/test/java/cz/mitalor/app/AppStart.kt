package cz.mitalor.app

import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start command (README): starts it as a user does, prints the texts on the
 * screen and writes a picture of the screen to target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @After
    fun finish() = StartHelper.finish()

    @Test
    fun start() {
        val activity = StartHelper.start().get()
        val texts = StartHelper.settled(activity)
        println("Screen texts:")
        texts.forEach { println("  $it") }
        val png = File("target/app-start.png")
        StartHelper.writePng(activity, png)
        println("Screen picture: ${png.absolutePath}")
    }
}
