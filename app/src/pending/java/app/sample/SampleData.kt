package app.sample

import cz.mitalor.feature.home.domain.model.News

object SampleData {

    val sampleNews = News(
        id = 123L,
        imageUrl = "https://media.example/news/cover-image.jpg",
        title = "Barcelona and Madrid: our new Top Destinations",
        description = "Explore amazing new discounts in the Spanish cities of Madrid and Barcelona",
    )

    /**
     * Keeps id 123 but has no image and shorter title and description.
     */
    val shortSampleNews = sampleNews.copy(
        title = "Short Title",
        imageUrl = null,
        description = "Short Description",
    )
}
