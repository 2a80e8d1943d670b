/*
 * Opens LoginActivity, either with a flag about showing the card next or with forwarded
 * dynamic-link data. It can also tell whether a wrapped intent came from an isic-app link.
 */
package com.cyralin.app.intent

import android.content.Context
import android.content.Intent
import com.cyralin.app.applinks.entities.DynamicLinkData
import com.cyralin.app.ui.LoginActivity

class LoginIntent : DynamicLinkIntent {
    var shouldShowCardNext by extraBoolean(EXTRA_SHOW_CARD_NEXT)
        private set

    @JvmOverloads
    constructor(context: Context, shouldShowCardNext: Boolean = false) : super(context, LoginActivity::class.java, null) {
        this.shouldShowCardNext = shouldShowCardNext
    }

    constructor(context: Context, dynamicLinkData: DynamicLinkData?) : super(context, LoginActivity::class.java, dynamicLinkData)

    constructor(intent: Intent) : super(intent)

    /**
     * True only for a VIEW action whose data URI uses the isic-app scheme. A null data URI gives
     * false.
     */
    fun isDeepLink(): Boolean {
        return Intent.ACTION_VIEW == action && "isic-app" == data?.scheme
    }

    companion object {
        private const val EXTRA_SHOW_CARD_NEXT = "showCardNext"
    }
}
