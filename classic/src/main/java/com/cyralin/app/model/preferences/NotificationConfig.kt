/*
 * Keeps a token string under the .token key in the notification preferences file.
 */
package com.cyralin.app.model.preferences

import com.cyralin.app.ISICApplication

class NotificationConfig(app: ISICApplication) : BaseSettings(app, "notification"){

    var token by prefString(".token")
}
