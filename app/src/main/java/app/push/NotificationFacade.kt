package app.push

import android.app.NotificationManager
import android.content.Context

/** The system's notifications, with the context they are shown in. */
class NotificationFacade(val manager: NotificationManager, val context: Context)
