package cz.mitalor.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The news list opens from the home tab, and a news item of it opens its article. */
@RunWith(RobolectricTestRunner::class)
class NewsTest : AppTest() {
    @Test
    fun theNewsListOpensAnArticle() {
        val activity = StartHelper.startSignedIn()
        // the list shows the published news, the feed's card header is gone
        val list = StartHelper.clickThrough(activity, "All news", "Cycling week")
        assertTrue(list.toString(), "Museum night" in list && "Anna Novak" !in list && "Spring plans" !in list)
        val article = StartHelper.clickThrough(activity, "Museum night", "Bring your card on Friday night.")
        assertTrue(article.toString(), "Bring your card on Friday night." in article)
    }
}
