/*
 * Builds a fresh LocalNewsFeedModel per call around the ISICService it is given.
 */
package com.cyralin.app.dagger.modules

import com.cyralin.app.model.LocalNewsFeedModel
import com.cyralin.app.network.ISICService

class NewsFeedModule {
    fun provideLocalNewsFeedModel(service: ISICService): LocalNewsFeedModel {
        return LocalNewsFeedModel(service)
    }
}
