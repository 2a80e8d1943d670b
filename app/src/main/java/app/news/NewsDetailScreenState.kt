/*
 * Snapshot the news detail screen renders: the nullable news item, its load progress and the theme
 * flavour.
 */
package app.news

import cz.mitalor.core.common.domain.model.ThemeFlavour
import cz.mitalor.core.network.domain.model.AsyncProcess
import cz.mitalor.feature.home.domain.model.News

data class NewsDetailScreenState(
    val news: News?,
    val loadingState: AsyncProcess,
    val themeFlavour: ThemeFlavour
)
