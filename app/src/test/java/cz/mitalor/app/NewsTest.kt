package cz.mitalor.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A18: a news article opens from the home tab's news. */
@RunWith(RobolectricTestRunner::class)
class NewsTest : AppTest() {
    @Test
    fun aNewsTitleOpensItsArticle() {
        val activity = StartHelper.startSignedIn()
        val texts = StartHelper.clickThrough(activity, "Welcome to the new term", "Dozens of new discounts are waiting for you.")
        assertTrue(texts.toString(), "Dozens of new discounts are waiting for you." in texts)
    }
}
