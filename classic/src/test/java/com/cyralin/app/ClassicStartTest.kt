/*
 * Checks that a fresh install started through StartHelper.start, with WalkThroughActivity as the
 * expected screen, shows the walkthrough's first page and its Skip choice. Each failure prints all
 * the screen texts.
 */
package com.cyralin.app

import com.cyralin.app.ui.WalkThroughActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClassicStartTest {
    @Test
    fun freshInstallLeadsFromTheSplashToTheWalkthrough() {
        val activity = StartHelper.start(WalkThroughActivity::class.java)
        val texts = StartHelper.texts(activity)
        assertTrue(texts.toString(), "Your card in your phone" in texts)
        assertTrue(texts.toString(), "Carry your virtual student card and show it wherever you go." in texts)
        assertTrue(texts.toString(), "Skip" in texts)
    }
}
