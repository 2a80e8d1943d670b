/*
 * Builds a new NotificationConfig per call from the application object passed in.
 */
package com.cyralin.app.dagger.modules

import com.cyralin.app.ISICApplication
import com.cyralin.app.model.preferences.NotificationConfig

class NotificationModule {
    fun provideNotificationConfig(app: ISICApplication): NotificationConfig {
        return NotificationConfig(app)
    }
}
