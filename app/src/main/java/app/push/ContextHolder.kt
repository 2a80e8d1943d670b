package app.push

import android.content.Context

/**
 * The context that a fetched push token is uploaded with.
 */
class ContextHolder(val context: Context)
