/*
 * Hosts the virtual ID screens in a navigation graph, configured by extras that createIntent
 * writes and onCreate reads back: a theme resource, the night mode as an enum ordinal, and whether
 * expired cards are shown. onCreate refuses to start when the SDK is not configured and finishes
 * with SDK_NOT_INITIALIZED. Otherwise it presets the REGULAR result so an ordinary exit reports
 * it. Screens end the activity through finishWithReason, and the class keeps the brightness that
 * FullScreenBrightActivity saves and restores.
 */
package org.cyralin.sdk.internal.virtualid.presentation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController
import org.cyralin.sdk.R
import org.cyralin.sdk.virtualid.IsicVirtualIdSdk
import org.cyralin.sdk.virtualid.model.ExpiredCardStrategy
import org.cyralin.sdk.virtualid.model.NightMode
import org.cyralin.sdk.virtualid.model.VirtualIdScreenFinishReason
import org.cyralin.sdk.virtualid.model.resultCode
import org.cyralin.sdk.virtualid.model.toSystemNightMode

internal class IsicVirtualIdActivity : AppCompatActivity(), FullScreenBrightActivity {

    /**
     * Holds the window brightness saved by enterFullscreenMode; defaultBrightness stays here until
     * one is saved.
     */
    private var brightness = FullScreenBrightActivity.defaultBrightness

    private lateinit var navController: NavController

    override fun setBrightness(brightness: Float) {
        this.brightness = brightness
    }

    override fun getBrightness(): Float {
        return brightness
    }

    fun finishWithReason(reason: VirtualIdScreenFinishReason) {
        // The lock and the destroyed/finishing check make repeated calls set the result and finish
        // only once, so a later call leaves the first reason in place.
        synchronized(this) {
            if (!isDestroyed && !isFinishing) {
                setResult(reason.resultCode)
                finish()
            }
        }
    }

    fun getExpiredCardStrategy(): ExpiredCardStrategy {
        // A missing extra or a null intent counts as true, so the strategy defaults to SHOW.
        val showExpiredCard = intent?.getBooleanExtra(SHOW_EXPIRED_CARD_KEY, true) ?: true
        return if (showExpiredCard) {
            ExpiredCardStrategy.SHOW
        } else {
            ExpiredCardStrategy.ERROR
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (!IsicVirtualIdSdk.isConfigured) {
            super.onCreate(savedInstanceState)
            finishWithReason(VirtualIdScreenFinishReason.SDK_NOT_INITIALIZED)
            return
        }

        // Theme and night mode are applied before super.onCreate so the views are created with
        // them; -1 marks an absent value.
        intent?.getIntExtra(THEME_ID_KEY, -1)?.let { themeId ->
            if (themeId >= 0) {
                setTheme(themeId)
            }
        }
        intent?.getIntExtra(NIGHT_MODE_KEY, -1)?.let { nightModeValue ->
            if (nightModeValue >= 0) {
                // Turns the stored ordinal back into a NightMode by indexing values(), matching
                // how buildExtras writes it.
                delegate.localNightMode = NightMode.values()[nightModeValue].toSystemNightMode()
            }
        }

        super.onCreate(savedInstanceState)

        setContentView(R.layout.isic_activity_host)
        navController = findNavController(R.id.navigationHostFragment)

        // Preset so back navigation and other plain finishes return REGULAR unless
        // finishWithReason replaces it.
        setResult(VirtualIdScreenFinishReason.REGULAR.resultCode)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    companion object {
        private const val NIGHT_MODE_KEY = "night_mode"
        private const val THEME_ID_KEY = "theme_id"
        private const val SHOW_EXPIRED_CARD_KEY = "show_expired_card"

        private fun buildExtras(
            nightMode: NightMode,
            @StyleRes themeId: Int?,
            showExpiredCard: Boolean,
        ) = bundleOf(
            NIGHT_MODE_KEY to nightMode.ordinal,
            THEME_ID_KEY to (themeId ?: -1),
            SHOW_EXPIRED_CARD_KEY to showExpiredCard
        )

        fun createIntent(
            activityContext: Context,
            nightMode: NightMode,
            @StyleRes themeId: Int?,
            expiredCardStrategy: ExpiredCardStrategy,
        ): Intent {
            return Intent(activityContext, IsicVirtualIdActivity::class.java)
                .putExtras(buildExtras(nightMode, themeId, expiredCardStrategy == ExpiredCardStrategy.SHOW))
        }
    }
}
