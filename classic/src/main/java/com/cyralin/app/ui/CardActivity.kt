/*
 * Shows the card full screen with a live timestamp and recolors the bars to match the card's
 * validity status. CardFragment reports the status through notifyStatus. That picks a status
 * holder, which sets the status bar and action bar colors, the validity text and the indicator.
 * onCreate secures the window and keeps the screen on before inflating the layout, and onResume
 * hides the system bars again.
 */
package com.cyralin.app.ui

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextClock
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.RequiresApi
import com.cyralin.app.extensions.colorOf
import com.cyralin.app.extensions.uppercaseOf
import com.cyralin.app.extensions.gone
import com.cyralin.app.extensions.visible
import com.cyralin.app.presenters.CardPresenter.Status
import com.cyralin.app.ui.fragments.CardFragment
import com.cyralin.app.util.DeviceUtils
import nl.jool.isic.R

class CardActivity : ToolbarActivity(), CardFragment.Interaction {
    /**
     * These are inner classes so they can reach the activity's window and action bar. Subclasses
     * supply the color resources and extend bind to set the text and the indicator.
     */
    private abstract inner class CardStatusViewHolder {
        @get:ColorRes
        abstract val statusBarColor: Int

        @get:ColorRes
        abstract val actionBarColor: Int

        /**
         * Window.statusBarColor exists only from API 21, so bind guards this call by SDK version.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        private fun applyStatusBarColor() {
            window.apply {
                // A translucent status bar would ignore the color, and the system draws the bar
                // background only while this flag is set.
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // Inside apply, a bare statusBarColor means the Window property, so the holder's
                // resource is qualified explicitly.
                statusBarColor = this@CardActivity.colorOf(this@CardStatusViewHolder.statusBarColor)
            }
        }

        private fun applyActionBarColor() {
            this@CardActivity.supportActionBar?.setBackgroundDrawable(
                    ColorDrawable(this@CardActivity.colorOf(actionBarColor)))
        }

        /**
         * Subclasses call super first, so the bar colors are applied before the text and indicator
         * change.
         */
        open fun bind(validityView: TextView, indicator: View) {
            if (DeviceUtils.sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                applyStatusBarColor()
            }
            applyActionBarColor()
        }
    }

    private inner class ValidStatus : CardStatusViewHolder() {
        /**
         * Valid cards use the same grey for both bars and show the indicator.
         */
        @ColorRes
        override val actionBarColor: Int = R.color.charcoal_grey

        @ColorRes
        override val statusBarColor: Int = R.color.charcoal_grey

        override fun bind(validityView: TextView, indicator: View) {
            super.bind(validityView, indicator)
            with(validityView) {
                text = this@CardActivity.uppercaseOf(R.string.label_show_isic_card_valid)
            }
            indicator.visible()
        }
    }

    private inner class ExpiredStatus : CardStatusViewHolder() {
        /**
         * Expired cards use a darker red for the status bar than for the action bar, and they hide
         * the indicator.
         */
        @ColorRes
        override val statusBarColor: Int = R.color.red_dark

        @ColorRes
        override val actionBarColor: Int = R.color.tomato_red

        override fun bind(validityView: TextView, indicator: View) {
            super.bind(validityView, indicator)
            with(validityView) {
                text = this@CardActivity.uppercaseOf(
                        R.string.label_profile_card_validity_expired)
            }
            indicator.gone()
        }
    }

    private fun configureClock() {
        val clock = findViewById<TextClock>(com.cyralin.app.R.id.card_time_stamp)
        // TextClock picks the 24-hour or 12-hour pattern from the device setting. Both patterns
        // show day-month-year and seconds.
        clock.format24Hour = "dd-MM-yyyy HH:mm:ss"
        clock.format12Hour = "dd-MM-yyyy hh:mm:ss a"
    }

    private fun hideSystemUi() {
        val decorView = window.decorView
        // Sticky immersive mode lets the user swipe the bars in for a moment, and they then hide
        // again on their own.
        val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView.systemUiVisibility = uiOptions
    }

    private fun keepScreenOn() {
        // Besides keeping the screen awake, this sets FLAG_SECURE, which blocks screenshots and
        // display on non-secure screens.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun notifyStatus(status: Status) {
        // OUTDATED gets no holder, so the bars and validity views keep their current state.
        val holder: CardStatusViewHolder? = when (status) {
            Status.VALID -> ValidStatus()
            Status.EXPIRED -> ExpiredStatus()
            Status.OUTDATED -> null
        }
        holder?.bind(findViewById(com.cyralin.app.R.id.card_validity_title),
                findViewById(com.cyralin.app.R.id.valid_indicator))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window flags are set before the layout is inflated.
        keepScreenOn()
        setContentView(R.layout.activity_card)
        configureClock()
    }

    override fun onResume() {
        super.onResume()
        // Applied again on each resume, since system UI flags can be cleared while the activity is
        // in the background.
        hideSystemUi()
    }
}
