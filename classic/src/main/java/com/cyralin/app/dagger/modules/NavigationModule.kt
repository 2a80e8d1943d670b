/*
 * Supplies the IntentRepository interface backed by a new no-argument IntentRepositoryImpl on
 * every call.
 */
package com.cyralin.app.dagger.modules

import com.cyralin.app.domain.repositories.IntentRepository
import com.cyralin.app.presentation.IntentRepositoryImpl

class NavigationModule {
    fun provideIntentRepository(): IntentRepository {
        return IntentRepositoryImpl()
    }
}
