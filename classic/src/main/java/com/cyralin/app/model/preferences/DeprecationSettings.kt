/*
 * Persists the lastCheck string under the .last_check key in its own preferences file.
 */
package com.cyralin.app.model.preferences

import android.content.Context

class DeprecationSettings(context: Context) : BaseSettings(context,"deprecation_settings"){

    var lastCheck by prefString(".last_check")
}
