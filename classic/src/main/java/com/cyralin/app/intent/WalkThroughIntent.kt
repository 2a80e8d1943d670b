/*
 * Builds intents that open WalkThroughActivity, with or without dynamic link data, or wraps an
 * existing intent.
 */
package com.cyralin.app.intent

import android.content.Context
import android.content.Intent
import com.cyralin.app.applinks.entities.DynamicLinkData
import com.cyralin.app.ui.WalkThroughActivity

class WalkThroughIntent : DynamicLinkIntent {
    constructor(context: Context) : super(context, WalkThroughActivity::class.java)
    constructor(context: Context, data: DynamicLinkData?) : super(context, WalkThroughActivity::class.java, data)

    /**
     * Wraps a received intent, which may be null, instead of targeting an activity.
     */
    constructor(intent: Intent?) : super(intent)
}
