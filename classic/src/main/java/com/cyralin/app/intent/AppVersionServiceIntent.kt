/*
 * An explicit Intent that targets AppVersionService, built only from a context.
 */
package com.cyralin.app.intent

import android.content.Context
import android.content.Intent
import com.cyralin.app.services.AppVersionService

class AppVersionServiceIntent(context: Context) : Intent(context, AppVersionService::class.java)
