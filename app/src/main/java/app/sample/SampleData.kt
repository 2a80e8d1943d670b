/*
 * Two fixed News values: a complete item, and a copy of it with shorter text and no cover image.
 */
package app.sample

import cz.mitalor.feature.home.domain.model.News

object SampleData {

    /**
     * Base item for shortSampleNews, which copies it, so a change to newsId here changes both.
     */
    val sampleNews = News(
        newsId = 123L,
        coverImageUrl = "https://media.example/news/cover-image.jpg",
        header = "Barcelona and Madrid: our new Top Destinations",
        content = "Explore amazing new discounts in the Spanish cities of Madrid and Barcelona",
    )

    /**
     * Keeps id 123 but has no image and shorter title and description.
     */
    val shortSampleNews = sampleNews.copy(
        header = "Short Title",
        coverImageUrl = null,
        content = "Short Description",
    )
}
