/*
 * Keeps a single Intent in memory and maps it to a deep link entry point on request.
 */
package com.cyralin.app.presentation

import android.content.Intent
import com.cyralin.app.domain.model.AppEntryPoint
import com.cyralin.app.domain.repositories.IntentRepository
import com.cyralin.app.intent.AppEntryPointIntentMapper

class IntentRepositoryImpl : IntentRepository {
    /**
     * Holds whatever storeIntent last received, so storing null clears it.
     */
    private var intent: Intent? = null

    override fun getIntent(): Intent? {
        return intent
    }

    override fun storeIntent(intent: Intent?) {
        this.intent = intent
    }

    /**
     * Returns null when no intent is stored; otherwise the result comes from
     * AppEntryPointIntentMapper.
     */
    override fun getDeepLinkEntryPoint(): AppEntryPoint.DeepLinkEntryPoint? {
            return getIntent()?.let {
                AppEntryPointIntentMapper.toDeepLinkEntryPoint(it)
            }
        }
}
