/*
 * A screen for using a discount online that its presenter drives through the
 * OnlineDiscountUseVista callbacks. inject() builds the Dagger component and sets the presenter.
 * onCreate then passes the Discount from the arguments to that presenter, so the presenter must
 * already be injected by then, because reading an unset lateinit property throws. The use button
 * sends a copy request to the presenter. Presenter calls then choose the voucher layout type, fill
 * the code view and set the website link. Showing the code text removes the cover and fades in the
 * main layout.
 */
package com.cyralin.app.ui.fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.cyralin.app.ISICApplication
import com.cyralin.app.analytics.AnalyticsUtil
import com.cyralin.app.dagger.components.DaggerDiscountComponent
import com.cyralin.app.dagger.modules.DiscountModule
import com.cyralin.app.databinding.FragmentOnlineDiscountUseBinding
import com.cyralin.app.databinding.ViewCodeCoverBinding
import com.cyralin.app.extensions.gone
import com.cyralin.app.extensions.visible
import com.cyralin.app.intent.WebIntent
import com.cyralin.app.model.entities.Discount
import com.cyralin.app.presenters.OnlineDiscountUsePresenter
import com.cyralin.app.vista.OnlineDiscountUseVista
import nl.jool.isic.R

/**
 * Gets a discount's code online: the code (as text, QR or barcode) behind a cover, and the shop's
 * website.
 */
class OnlineDiscountUseFragment : BenefitUseFragment<OnlineDiscountUsePresenter, FragmentOnlineDiscountUseBinding>(), OnlineDiscountUseVista, com.cyralin.app.base.Injectable {

    /**
     * Set by inject(); any read before injection throws UninitializedPropertyAccessException.
     */
    override lateinit var presenter: OnlineDiscountUsePresenter

    override val layoutId: Int
        get() = R.layout.fragment_online_discount_use

    /**
     * The base class takes its loading, error and cover views from these getters; errorView is the
     * same mainLayout that showMainLayout fades in.
     */
    override val loadingView: View
        get() = binding.loadingView

    override val errorView: View
        get() = binding.mainLayout

    override val coverBinding: ViewCodeCoverBinding
        get() = binding.codeCover

    /**
     * Builds the discount component on top of the application's component and injects this
     * fragment's fields, including presenter.
     */
    override fun inject() {
        DaggerDiscountComponent.builder()
                .appComponent(ISICApplication.getComponent(requireContext()))
                .discountModule(DiscountModule())
                .build()
                .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments hold no discount, as when the fragment is not made through newInstance,
        // presenter.discount is left as it was.
        arguments?.getParcelable<Discount>(ARG_DISCOUNT)?.let { presenter.discount = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.useButton.setOnClickListener { presenter.copyVoucherCode() }
    }

    override fun onCoverClicked() {
        AnalyticsUtil.trackBasicAction(R.string.analytics_category_redeem_online_discount_how_to_get_the_code, R.string.analytics_event_check_pressed)
    }

    override fun onUserQuit() {
        AnalyticsUtil.trackBasicAction(R.string.analytics_category_redeem_online_discount_how_to_get_the_code, R.string.analytics_event_close_pressed)
    }

    /**
     * Called only from showDiscountCodeText, so the main layout appears only once a code is shown.
     */
    private fun showMainLayout() {
        viewAnimation.show(binding.mainLayout)
        loadingView.gone()
    }

    /**
     * The link shows the raw URL, and a tap opens it through WebIntent; each call replaces both
     * the text and the click listener.
     */
    override fun showWebsite(url: String) {
        binding.linkView.text = url
        binding.linkView.setOnClickListener { startActivity(WebIntent(url)) }
    }

    /**
     * Uses the same link view as showWebsite, so whichever of the two runs last decides the link.
     */
    override fun showDiscountUrl(url: String) = showWebsite(url)

    override fun hideQrCode() {
        binding.setVoucherType("qr_code")
    }

    override fun showOnlineUseError() {
        binding.setVoucherType("barcode")
    }

    override fun showDiscountCode() {
        // The binding's voucher type string picks which code presentation the layout shows.
        binding.setVoucherType("string")
    }

    override fun showQrCode(bitmap: Bitmap?) {
        // A null bitmap leaves the code view unchanged.
        bitmap?.let { binding.voucherCodeView.setRepresentationCode(it) }
    }

    override fun showDiscountCodeText(code: String) {
        // The order matters: set the text, hide the cover, show the link, then fade in the main
        // layout and hide the loading view.
        binding.voucherCodeView.setStringCode(code)
        binding.codeCover.root.gone()
        binding.linkView.visible()
        showMainLayout()
    }

    override fun showOnlineCode(code: String) = showDiscountCodeText(code)

    override fun showOnlineUseLink() {
        Snackbar.make(binding.mainLayout, R.string.label_copied_to_clipboard, Snackbar.LENGTH_LONG).show()
    }

    companion object {
        /**
         * The same key is written by newInstance and read in onCreate.
         */
        private const val ARG_DISCOUNT = "arg_discount"

        /**
         * The discount goes into the arguments as a Parcelable, and the framework keeps arguments
         * when it recreates the fragment.
         */
        fun newInstance(discount: Discount): OnlineDiscountUseFragment =
            OnlineDiscountUseFragment().apply { arguments = Bundle().apply { putParcelable(ARG_DISCOUNT, discount) } }
    }
}
