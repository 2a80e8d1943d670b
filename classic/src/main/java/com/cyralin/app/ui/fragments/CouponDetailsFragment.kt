/*
 * Shows one coupon's details and keeps its voucher view in step with the coupon's state.
 * `newInstance` puts the coupon and a country geo id into the arguments. `onCreate` reads them and
 * passes the geo id to the presenter, which must already be injected by then. `onActivityCreated`
 * hands the coupon to the presenter and renders it as cached data. After that the presenter drives
 * the view through callbacks such as `showLoading`, `refreshCouponState`, `openOnlineUse`,
 * `openInStoreUse`, `disableLocations` and `showCardExpiredMessage`. Both use screens start with
 * request code 1000, and only a successful result makes the presenter refresh the coupon's use
 * state.
 */
package com.cyralin.app.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.cyralin.app.ISICApplication
import com.cyralin.app.analytics.events.From
import com.cyralin.app.analytics.events.SkipPressed
import com.cyralin.app.analytics.events.card.CardNotValid
import com.cyralin.app.analytics.events.card.GetNewCardPressed
import com.cyralin.app.analytics.events.coupon.UseCodePressed
import com.cyralin.app.applinks.entities.Params
import com.cyralin.app.base.Injectable
import com.cyralin.app.dagger.components.DaggerCouponComponent
import com.cyralin.app.dagger.modules.CouponModule
import com.cyralin.app.databinding.FragmentCouponDetailsBinding
import com.cyralin.app.databinding.LayoutBenefitDescriptionBinding
import com.cyralin.app.databinding.LayoutBenefitGalleryBinding
import com.cyralin.app.extensions.fm
import com.cyralin.app.extensions.gone
import com.cyralin.app.extensions.visible
import com.cyralin.app.helper.AppState
import com.cyralin.app.intent.BaseNotificationIntent
import com.cyralin.app.intent.CouponDetailsIntent
import com.cyralin.app.intent.InStoreCouponUseIntent
import com.cyralin.app.intent.OnlineCouponUseIntent
import com.cyralin.app.model.entities.Coupon
import com.cyralin.app.model.entities.CouponLocation
import com.cyralin.app.model.entities.LocationIds
import com.cyralin.app.presenters.CardRenewalPresenter
import com.cyralin.app.presenters.CouponDetailsPresenter
import com.cyralin.app.ui.fragments.dialog.CardRenewalMessage
import com.cyralin.app.util.KeySafeMap
import com.cyralin.app.util.NetworkUtils
import com.cyralin.app.util.formatDate
import com.cyralin.app.vista.CouponDetailsVista
import javax.inject.Inject
import nl.jool.isic.R

class CouponDetailsFragment : BenefitDetailsFragment<CouponDetailsPresenter, Coupon, CouponLocation>(), Injectable,
    CouponDetailsVista {

    @Inject
    override lateinit var presenter: CouponDetailsPresenter

    private lateinit var binding: FragmentCouponDetailsBinding

    override fun getBenefit(): Coupon? = coupon

    override fun getGalleryBinding(): LayoutBenefitGalleryBinding = binding.gallery

    override fun getDescriptionBinding(): LayoutBenefitDescriptionBinding = binding.description

    private lateinit var notificationIntent: BaseNotificationIntent

    /**
     * Rebuilt from the host activity's intent on every read, so it needs an attached activity.
     */
    override val from: From
        get() {
            val intent = CouponDetailsIntent(activity!!.intent)
            return intent.getFrom()
        }

    override fun getAnalyticsCategory(): Int {
        return R.string.analytics_category_limited_offer_details
    }

    /**
     * Set from the arguments in `onCreate` and replaced whenever `bindBenefitHeader` runs.
     * `getBenefit` returns this value.
     */
    var coupon: Coupon? = null
        private set

    /**
     * `getLong` gives 0 when the argument is missing. The value feeds both `presenter.geoId` and
     * `getLocationIds`.
     */
    private var countryGeoId: Long = 0

    /**
     * Once `disableLocations` clears this flag, later location lists are ignored. Nothing in this
     * class sets it back.
     */
    private var locationsEnabled = true

    /**
     * Returns an empty string when `validUntil` is null or blank, or when the voucher is used.
     * Otherwise it returns the date in dd/MM/yyyy form.
     */
    private fun formatExpireDate(coupon: Coupon): String {
        var expireDate = ""
        val validUntil = coupon.validUntil
        if (validUntil != null && validUntil.isNotBlank()) {
            if (!coupon.isUsedVoucher) {
                expireDate = formatDate(coupon.validUntil, "dd/MM/yyyy")
            }
        }
        return expireDate
    }

    /**
     * A used voucher shows "unavailable" with no expiry date. Any other voucher shows "available"
     * with the formatted date, which may be empty.
     */
    private fun updateVoucherState(coupon: Coupon) {
        if (coupon.isUsedVoucher) {
            binding.couponView.setState("unavailable")
        } else {
            val expireDate = formatExpireDate(coupon)
            binding.couponView.setState("available")
            binding.couponView.setExpireDate(expireDate)
        }

        // Checked after the state is set, so a coupon that needs no voucher hides the view even
        // when available; a coupon loaded by id shows it again.
        if (!coupon.isVoucherRequired) {
            binding.couponView.gone()
        } else {
            binding.couponView.visible()
        }
    }


    /**
     * Skips the base handling while locations are disabled.
     */
    override fun setLocations(locations: List<CouponLocation>?) {
        if (locationsEnabled) {
            super.setLocations(locations)
        }
    }

    /**
     * Only stores the coupon. The voucher view is updated later through `onItemLoaded`.
     */
    override fun bindBenefitHeader(item: Coupon) {
        this.coupon = item
    }

    override fun onItemLoaded(coupon: Coupon?, fromCache: Boolean) {
        super.onItemLoaded(coupon, fromCache)
        // A null coupon leaves the voucher view in whatever state it already had.
        if (coupon != null) {
            updateVoucherState(coupon)
        }
    }

    override fun showLoading() {
        // Stays in "loading" until `updateVoucherState` sets another state.
        binding.couponView.setState("loading")
    }

    override fun getLocationIds(): LocationIds = LocationIds(countryGeoId)

    override fun inject() {
        context?.run {
            DaggerCouponComponent.builder()
                .setAppComponent(ISICApplication.getComponent(this))
                .setCouponModule(CouponModule(this))
                .build()
                .injectCouponDetailsFragment(this@CouponDetailsFragment)
        }
    }

    override fun getCampaignParams(): KeySafeMap<String>? {
        // May return null, so callers reach the campaign id through safe calls.
        val intent = CouponDetailsIntent(activity!!.intent)
        return intent.getParams()
    }

    override fun canLeaveFeedback(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.couponView.setOnUseCouponClickListener {
            // With no coupon or no voucher setting, a click does nothing. With both, the presenter
            // is refreshed, but the press is logged only when a provider exists and an activity is
            // attached.
            val coupon = benefit
            if (coupon != null && coupon.voucherSetting != null) {
                val provider = coupon.provider
                if (provider != null) {
                    activity?.run {
                        val campaignId = getCampaignParams()?.getByParam(Params.CampaignID)
                        tracker.track(UseCodePressed(from, coupon.benefitId, provider.name, campaignId))
                    }
                }
                presenter.refreshView()
            }
        }

        // Renders the coupon from the arguments as cached data before any fresh load. A null
        // coupon still goes through the base `onItemLoaded`.
        coupon?.let { presenter.setCoupon(it) }
        onItemLoaded(coupon, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 1000 covers both the online and the in-store use screens. Only RESULT_OK makes the
        // presenter refresh the state for this coupon's `benefitId`.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            coupon?.run {
                presenter.refreshUseCouponState(benefitId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here so the card-expired tracking can use the launching intent's source and
        // campaign id.
        notificationIntent = BaseNotificationIntent(activity!!.intent)
        arguments?.run {
            coupon = getParcelable(ARGS_COUPON)
            countryGeoId = getLong(ARGS_COUNTRY_GEO_ID)
        }
        // Needs the presenter injected before this point, because a lateinit property that is
        // still unset would throw.
        presenter.geoId = countryGeoId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every method that touches `binding` depends on this inflation having run first.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coupon_details, container, false)
        return binding.root
    }

    override fun openOnlineUse(coupon: Coupon) {
        startActivityForResult(OnlineCouponUseIntent(context!!, coupon), 1000)
    }

    override fun refreshCouponState() {
        if (coupon != null) {
            updateVoucherState(coupon!!)
        }
    }

    /**
     * Hides the voucher view along with the base coupon view, then blocks later location updates.
     */
    override fun disableLocations() {
        hideCouponView()
        locationsEnabled = false
    }

    override fun showCardExpiredMessage() {
        activity?.run {
            tracker.track(CardNotValid(notificationIntent.getFrom(), notificationIntent.getParams()?.getByParam(Params.CampaignID)))
        }
        // The card-not-valid event is logged first, but no dialog appears while a session is
        // active.
        if (AppState.isSessionActive) {
            return
        }

        val fragmentManager = fm
        val tag = "tag-card-message-message"
        // reuse the dialog if it is already attached under this tag
        var message = fragmentManager.findFragmentByTag(tag) as DialogFragment?

        if (message == null) {
            message = CardRenewalMessage()
        }

        (message as CardRenewalMessage?)?.apply {
            // The listener is set on every call, including on a reused dialog, so its events
            // always report this fragment's intent data.
            listener = (object : CardRenewalMessage.OnCardExpirationActionListener {

                override fun onRenewalMethodChosen(method: CardRenewalPresenter.CardRenewalMethod) {
                    activity?.run {
                        tracker.track(SkipPressed(notificationIntent.getFrom(), method, notificationIntent.getParams()?.getByParam(Params.CampaignID)))
                    }
                }

                override fun onRenewalMethodSubmitted(method: CardRenewalPresenter.CardRenewalMethod) {
                    activity?.run {
                        tracker.track(GetNewCardPressed(notificationIntent.getFrom(), method, notificationIntent.getParams()?.getByParam(Params.CampaignID)))
                    }
                }
            })
        }

        // Prevents a second show of a dialog that is already attached under the same tag.
        if (!message!!.isAdded) {
            message.show(fragmentManager, tag)
        }
    }

    override fun openInStoreUse(coupon: Coupon) {
        startActivityForResult(InStoreCouponUseIntent(context!!, coupon), 1000)
    }

    override fun hideCouponView() {
        super.hideCouponView()
        binding.couponView.gone()
    }

    /**
     * Deliberately does nothing when there are no locations.
     */
    override fun onNoLocations() {}

    override fun showNetworkError() {
        NetworkUtils.showNoInternetDialog(context!!, childFragmentManager)
    }

    companion object {

        private const val ARGS_COUPON = "ARGS_COUPON"

        private const val ARGS_COUNTRY_GEO_ID = "ARGS_COUNTRY_GEO_ID"

        @JvmStatic
        fun newInstance(coupon: Coupon, countryGeoId: Long): CouponDetailsFragment {
            // Sized for the two entries stored below.
            val args = Bundle(2)
            args.putParcelable(ARGS_COUPON, coupon)
            args.putLong(ARGS_COUNTRY_GEO_ID, countryGeoId)
            val fragment = CouponDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
