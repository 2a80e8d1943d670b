package resources

import android.content.Context

/**
 * The app's resources, for the repositories (app/di2).
 */
class ResourceProvider(val context: Context)
