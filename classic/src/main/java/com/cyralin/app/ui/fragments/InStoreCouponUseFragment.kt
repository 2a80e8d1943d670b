/*
 * Shows a coupon's in-store code in a voucher code view, as a barcode, a QR code image or a plain
 * string, while the coupon base class and the presenter drive loading and use. Presenter callbacks
 * first set the code type and then its content. Each content path ends in showMainLayout, which
 * swaps the loading view for the main layout. A host activity that implements Interaction is told
 * when the show-card button is pressed.
 */
package com.cyralin.app.ui.fragments

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.cyralin.app.analytics.events.ScreenView
import com.cyralin.app.databinding.FragmentInstoreCouponUseBinding
import com.cyralin.app.databinding.ViewCodeCoverBinding
import com.cyralin.app.extensions.gone
import com.cyralin.app.model.entities.Coupon
import com.cyralin.app.presenters.InStoreCouponUsePresenter
import com.cyralin.app.vista.InStoreCouponUseVista
import nl.jool.isic.R

class InStoreCouponUseFragment : CouponUseFragment<InStoreCouponUsePresenter, FragmentInstoreCouponUseBinding>(), InStoreCouponUseVista {

    /**
     * Holds the host only between onAttach and onDetach, so a click after detaching reaches no
     * one.
     */
    private var interaction: Interaction? = null

    interface Interaction {
        fun onCloseRequested()
    }

    override lateinit var presenter: InStoreCouponUsePresenter

    override val layoutId: Int
        get() = R.layout.fragment_instore_coupon_use

    override val loadingView: View
        get() = binding.loadingView

    override val errorView: View
        get() = binding.mainLayout

    override val coverBinding: ViewCodeCoverBinding
        get() = binding.codeCover

    override fun showQrCodeType() = with(binding) {
        voucherCodeView.setVoucherType("qr_code")
    }

    private fun showMainLayout() {
        viewAnimation.show(binding.mainLayout)
        loadingView.gone()
    }

    override fun showVoucherCode(voucherCode: String) {
        binding.voucherCodeView.setStringCode(voucherCode)
        showMainLayout()
    }

    /**
     * Logs the error screen view only while an activity is attached. It then switches the view to
     * the string type and shows the raw code, so the user still sees the code.
     */
    override fun showQrCodeFallback(voucherCode: String) {
        activity?.let {
            it.tracker.track(ScreenView(getString(R.string.analytics_screen_coupon_error_cannot_download_qr_code), it))
        }

        binding.voucherCodeView.setVoucherType("string")
        binding.voucherCodeView.setStringCode(voucherCode)
        showMainLayout()
    }

    /**
     * The binding flag couponUsed mirrors enabled. Only true reveals the main layout; false leaves
     * the current view as it is.
     */
    override fun setUseButtonEnabled(enabled: Boolean) {
        super.setUseButtonEnabled(enabled)
        binding.couponUsed = enabled

        if (enabled) showMainLayout()
    }

    override fun inject() {
        buildCouponComponent().injectInStoreCouponUseFragment(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement Interaction gives null here, so the show-card click is
        // then ignored.
        interaction = context as? Interaction
    }

    override fun onDetach() {
        super.onDetach()
        interaction = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.showCardButton.setOnClickListener { interaction?.onCloseRequested() }
    }

    override fun showRepresentationCode(representation: Bitmap) {
        // The bitmap is set before the main layout is shown, and both happen in the same
        // runDelayed block.
        runDelayed {
            binding.voucherCodeView.setRepresentationCode(representation)
            showMainLayout()
        }
    }

    override fun showBarcodeType() = with(binding) {
        voucherCodeView.setVoucherType("barcode")
    }

    companion object {

        /**
         * Creates the fragment and hands it to the base newInstance with the coupon and category.
         * The also call returns the new fragment, not the result of that call.
         */
        fun newInstance(coupon: Coupon, category: Int): InStoreCouponUseFragment =
            InStoreCouponUseFragment().also { CouponUseFragment.newInstance(coupon, category, it) }
    }
}
