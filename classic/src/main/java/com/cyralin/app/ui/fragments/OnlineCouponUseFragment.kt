/*
 * Shows how to use a coupon online: a tappable website link and a voucher code that is revealed
 * behind a cover and can be copied to the clipboard. The presenter calls these methods. Content
 * paths end in showMainLayout, which swaps the loading view for the main layout. The clipboard
 * button tracks an analytics event and leaves the copying to the presenter. showOnlineUseLink only
 * shows a confirmation snackbar.
 */
package com.cyralin.app.ui.fragments

import android.os.Bundle
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.cyralin.app.analytics.AnalyticsUtil
import com.cyralin.app.analytics.events.From
import com.cyralin.app.analytics.events.discount.details.ExternalWebsitePressed
import com.cyralin.app.databinding.FragmentOnlineCouponUseBinding
import com.cyralin.app.databinding.ViewCodeCoverBinding
import com.cyralin.app.extensions.gone
import com.cyralin.app.extensions.highlightSegment
import com.cyralin.app.extensions.visible
import com.cyralin.app.intent.WebIntent
import com.cyralin.app.model.entities.Coupon
import com.cyralin.app.presenters.OnlineCouponUsePresenter
import com.cyralin.app.vista.OnlineBenefitUseVista
import nl.jool.isic.R

class OnlineCouponUseFragment : CouponUseFragment<OnlineCouponUsePresenter, FragmentOnlineCouponUseBinding>(), OnlineBenefitUseVista {

    override lateinit var presenter: OnlineCouponUsePresenter

    override val layoutId: Int
        get() = R.layout.fragment_online_coupon_use

    override val loadingView: View
        get() = binding.viewLoading

    override val errorView: View
        get() = binding.layoutMain

    override val coverBinding: ViewCodeCoverBinding
        get() = binding.viewCodeCover

    private fun showMainLayout() {
        viewAnimation.show(binding.layoutMain)
        loadingView.gone()
    }

    /**
     * The binding flag codeVisible mirrors enabled. Only true reveals the main layout; false
     * leaves the current view unchanged.
     */
    override fun setUseButtonEnabled(enabled: Boolean) {
        super.setUseButtonEnabled(enabled)
        binding.codeVisible = enabled

        if (enabled) showMainLayout()
    }

    override fun inject() {
        buildCouponComponent().injectOnlineCouponUseFragment(this)
    }

    /**
     * Shows a long snackbar anchored on the main layout; no copying happens in this method.
     */
    override fun showOnlineUseLink() {
        Snackbar.make(binding.layoutMain, R.string.label_copied_to_clipboard, Snackbar.LENGTH_LONG).show()
    }

    override fun showWebsite(link: String) {
        val linkView = binding.linkView
        linkView.text = link
        // Only the highlighted segment of the link text is clickable. A tap logs an external
        // website event with the coupon's category while an activity is attached, then opens the
        // link in a web intent.
        linkView.highlightSegment(color = R.color.white, onClick = {
            activity?.let {
                it.tracker.track(ExternalWebsitePressed(From.Other(category), link))
            }
            startActivity(WebIntent(link))
        })
    }

    override fun showOnlineCode(voucherCode: String) {
        with(binding) {
            // Within one runDelayed block the code is set, the cover is hidden and the clipboard
            // button is made visible, all before the main layout is shown.
            runDelayed {
                voucherCodeView.setStringCode(voucherCode)
                viewCodeCover.root.gone()

                clipboardButton.visible()
                showMainLayout()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.clipboardButton.setOnClickListener {
            // Tracks the copy action under the coupon's category first, then asks the presenter to
            // copy the voucher code.
            AnalyticsUtil.trackBasicAction(category, R.string.analytics_event_copy_to_clipboard)
            presenter.copyVoucherCode()
        }
    }

    companion object {

        /**
         * Creates the fragment and passes it to the base newInstance with the coupon and category.
         * The also call returns the new fragment.
         */
        fun newInstance(coupon: Coupon, category: Int): OnlineCouponUseFragment =
            OnlineCouponUseFragment().also { CouponUseFragment.newInstance(coupon, category, it) }
    }
}
