package app.push

import android.content.Context

/** The app's context, for the push token's upload. */
class ContextHolder(val context: Context)
