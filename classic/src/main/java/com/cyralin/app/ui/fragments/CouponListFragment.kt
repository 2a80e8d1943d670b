/*
 * Shows a paginated list of coupons for one country and serves as the view that
 * CouponListPresenter drives. onCreate reads the country from the arguments and hands it to the
 * presenter. onViewCreated builds the adapter and the pagination and retry listeners, then asks
 * for the first page. The presenter answers through the vista callbacks, which hide the progress
 * bar and fill the adapter or the empty view. Tapping a coupon records an analytics event and
 * opens its details for a result, and a returned coupon is written back into the adapter.
 */
package com.cyralin.app.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyralin.app.ISICApplication
import com.cyralin.app.adapter.BindingItemClickListener
import com.cyralin.app.adapter.CouponAdapter
import com.cyralin.app.analytics.events.From
import com.cyralin.app.analytics.events.LinkNotWorking
import com.cyralin.app.analytics.events.ScreenView
import com.cyralin.app.analytics.events.SkipPressed
import com.cyralin.app.analytics.events.card.CardNotValid
import com.cyralin.app.analytics.events.card.GetNewCardPressed
import com.cyralin.app.analytics.events.coupon.CountryLimitedOffersShownPressed
import com.cyralin.app.analytics.events.coupon.OfferPressed
import com.cyralin.app.applinks.entities.Params
import com.cyralin.app.base.Injectable
import com.cyralin.app.base.PresenterFragment
import com.cyralin.app.dagger.components.DaggerCouponComponent
import com.cyralin.app.dagger.modules.CouponModule
import com.cyralin.app.databinding.FragmentCouponListBinding
import com.cyralin.app.extensions.gone
import com.cyralin.app.extensions.fm
import com.cyralin.app.extensions.visible
import com.cyralin.app.helper.AppState
import com.cyralin.app.intent.BaseNotificationIntent
import com.cyralin.app.intent.CouponDetailsIntent
import com.cyralin.app.intent.CouponListIntent
import com.cyralin.app.model.entities.Country
import com.cyralin.app.model.entities.Coupon
import com.cyralin.app.presenters.CardRenewalPresenter
import com.cyralin.app.presenters.CouponListPresenter
import com.cyralin.app.ui.fragments.dialog.CardRenewalMessage
import com.cyralin.app.ui.fragments.dialog.InvalidDynamicLinkMessage
import com.cyralin.app.ui.view.EmptyResultView
import com.cyralin.app.ui.view.PaginatedRecyclerView
import com.cyralin.app.util.KeySafeMap
import com.cyralin.app.util.NetworkUtils
import com.cyralin.app.vista.CouponListVista
import icepick.State
import javax.inject.Inject
import nl.jool.isic.R

class CouponListFragment : PresenterFragment<CouponListPresenter>(), Injectable, CouponListVista {
    /**
     * Saved and restored across recreation by Icepick. It stays null until the arguments or
     * setCountry supply it, and every load is guarded on it.
     */
    @State
    @JvmField
    var country: Country? = null
    private lateinit var intent: CouponListIntent
    private lateinit var binding: FragmentCouponListBinding
    private lateinit var adapter: CouponAdapter
    /**
     * Set in onAttach only when the host context implements Interaction, and cleared in onDetach
     * so no detached host is kept.
     */
    private var interaction: Interaction? = null

    @Inject
    override lateinit var presenter: CouponListPresenter

    /**
     * Every presenter callback that delivers a result or an error hides the bar through this
     * method first.
     */
    private fun setProgressVisible(visible: Boolean) {
        if (visible) {
            binding.progressBar.visible()
        } else {
            binding.progressBar.gone()
        }
    }

    /**
     * Called with the coupon returned from the details screen, so the adapter entry reflects any
     * change made there.
     */
    private fun addCoupon(coupon: Coupon) {
        adapter.updateCoupon(coupon)
    }

    /**
     * Sends nothing while detached or while the country has a null or blank English name. It runs
     * on every resume and once more in setCountry when the first named country arrives.
     */
    private fun trackLimitedOffersScreen() {
        val activity = activity
        if (activity != null) {
            val countryName = country?.englishName
            if (!countryName.isNullOrBlank()) {
                val tracker = getTracker(activity)
                tracker.track(
                    ScreenView(
                        getString(R.string.analytics_screen_limited_offers, countryName),
                        activity
                    )
                )
            }
        }
    }

    override fun showNoItemsFound() {
        setProgressVisible(false)
        val builder = EmptyResultView.NotFoundViewBuilder(binding.emptyView)
        builder.setMessage("No item found")
        builder.show()
    }

    /**
     * Replaces the adapter contents, whereas appendCoupons adds a further page after the existing
     * items.
     */
    override fun showCoupons(couponList: List<Coupon>) {
        setProgressVisible(false)
        adapter.setItems(couponList)
    }

    /**
     * Logs LinkNotWorking with the source and campaign id from the activity's intent, then shows
     * the dialog in the child fragment manager. Nothing happens while the fragment is detached.
     */
    override fun showInvalidLinkMessage() {
        val activity = activity
        if (activity != null) {
            val tracker = getTracker(activity)
            tracker.track(
                LinkNotWorking(
                    intent.getFrom(),
                    intent.getParams()?.getByParam(Params.CampaignID)
                )
            )
            val msg = InvalidDynamicLinkMessage.newInstance(activity)
            msg.showDialog(childFragmentManager)
        }
    }

    /**
     * With no items shown, the whole empty view switches to the no-connection state. Otherwise the
     * loaded items stay visible and a dialog reports the failure.
     */
    override fun showConnectionError() {
        setProgressVisible(false)
        if (adapter.itemCount == 0) {
            EmptyResultView.NoInternetConnectionViewBuilder(binding.emptyView).show()
        } else {
            NetworkUtils.showNoInternetDialog(
                context!!,
                childFragmentManager
            )
        }
    }

    override fun clearCoupons() {
        adapter.hideFooterContent()
    }

    override fun getFrom(): From? {
        return BaseNotificationIntent(intent).getFrom()
    }

    /**
     * Does nothing when the fragment has no context, which leaves the presenter uninjected.
     */
    override fun inject() {
        val context = context
        if (context != null) {
            DaggerCouponComponent.builder()
                .setAppComponent(ISICApplication.getComponent(context))
                .setCouponModule(CouponModule(context))
                .build()
                .injectCouponListFragment(this)
        }
    }

    override fun getCampaignParams(): KeySafeMap<String>? {
        return BaseNotificationIntent(intent).getParams()
    }

    /**
     * Used for pages after the first, so earlier pages remain in the list.
     */
    override fun appendCoupons(couponList: List<Coupon>) {
        setProgressVisible(false)
        adapter.addItems(couponList)
    }

    /**
     * needTracking is computed before the field is overwritten. It is true only when the previous
     * country had no usable English name, so the screen view fires once, when the first named
     * country arrives. The host name changes only when it differs ignoring case: a host holding
     * "france" keeps it for "France", and a null host name is compared as "".
     */
    override fun setCountry(country: Country) {
        val needTracking = this.country?.englishName.isNullOrBlank()
        this.country = country

        interaction?.apply {
            if (!country.name.equals(getCountryName() ?: "", true)) {
                setCountryName(country.name!!)
            }
        }
        if (needTracking) {
            trackLimitedOffersScreen()
        }
    }

    override fun showLoadError() {
        setProgressVisible(false)
        EmptyResultView.ErrorViewBuilder(binding.emptyView).show()
    }

    /**
     * Reacts only to the details request with RESULT_OK and non-null data. A result without a
     * coupon changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == COUPON_DETAILS_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val detailsIntent = CouponDetailsIntent(data)
                    detailsIntent.coupon?.let { coupon: Coupon -> addCoupon(coupon) }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        interaction = context as? Interaction
    }

    /**
     * The activity intent supplies the source and campaign params used by the analytics events.
     * The presenter receives a country here only when the arguments carry one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent = CouponListIntent(requireActivity().intent)
        country = arguments?.getParcelable(ARG_COUNTRY)
        country?.also { presenter!!.setCountry(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coupon_list, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        interaction = null
    }

    override fun onResume() {
        super.onResume()
        trackLimitedOffersScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens from a notification, a deep link or a shared deep link log the campaign-aware
        // event, and any other source logs a plain OfferPressed. The details screen opens only
        // when both context and country are present, and its result comes back through
        // onActivityResult.
        adapter = CouponAdapter(object : BindingItemClickListener<Coupon> {
            override fun onItemClick(position: Int, value: Coupon) {
                val activity = activity
                if (activity != null) {
                    val from = getFrom()
                    if (from == From.Notification || from == From.DeepLink || from == From.SharedDeepLink) {
                        val tracker = getTracker(activity)
                        tracker.track(
                            CountryLimitedOffersShownPressed(
                                getFrom() ?: From.None,
                                getCampaignParams()?.getByParam(Params.CampaignID),
                                value.benefitId,
                                value.provider.name
                            )
                        )
                    } else {
                        val tracker = getTracker(activity)
                        tracker.track(OfferPressed(value.benefitId, value.provider.name))
                    }
                    val context = context
                    val country = country
                    if (context != null && country != null) {
                        val i = CouponDetailsIntent(
                            context,
                            value,
                            country.id,
                            From.Other(R.string.analytics_category_limited_offer_details)
                        )
                        startActivityForResult(i, COUPON_DETAILS_REQUEST_CODE)
                    }
                }
            }
        })
        binding.couponList.adapter = adapter
        binding.couponList.layoutManager = LinearLayoutManager(binding.couponList.context)
        // More items are requested only while the presenter reports that more can be loaded. The
        // country must be non-null by then, or the call throws.
        binding.couponList.setPaginationListener(object : PaginatedRecyclerView.PaginationListener {
            override fun onLoadMore() {
                if (presenter!!.canLoadMore()) {
                    presenter!!.loadMoreCoupon(country!!.id)
                }
            }
        })
        // Retry reloads from the first page. The progress bar is passed so the empty view can work
        // with it while the retry runs.
        binding.emptyView.setRetryListener({
            if (country != null) {
                presenter!!.loadCoupon(country!!.id)
            }
        }, binding.progressBar)
        // Without a country, no load starts and the list stays empty.
        if (country != null) {
            presenter!!.loadCoupon(country!!.id)
        }
    }

    /**
     * The plural label follows the count, so a count of 3 gives "3 " followed by the plural form
     * of the label in the header.
     */
    override fun showCouponCount(couponNumber: Int) {
        val couponLabel =
            resources.getQuantityString(R.plurals.label_coupon_offers, couponNumber)
        adapter.setHeaderText(couponNumber.toString() + " " + couponLabel)
    }

    /**
     * CardNotValid is logged only while attached. The dialog appears only when there is no active
     * session. An existing dialog with the tag is reused, otherwise a new one is created.
     */
    override fun showCardExpiredMessage() {
        val activity = activity
        if (activity != null) {
            val tracker = getTracker(activity)
            tracker.track(
                CardNotValid(
                    intent.getFrom(),
                    intent.getParams()?.getByParam(Params.CampaignID)
                )
            )
        }
        if (!AppState.isSessionActive) {
            val fragmentManager = fm
            val dialogFragment =
                fragmentManager.findFragmentByTag(CARD_EXPIRED_MESSAGE_TAG) as CardRenewalMessage?
                    ?: CardRenewalMessage()
            val cardMessage = dialogFragment
            // The listener is set only when the dialog already has an activity, as with one found
            // by tag. A newly created dialog that is not yet added has none, so it gets no
            // listener.
            if (cardMessage.activity != null) {
                val params = intent.getParams()
                // Both callbacks use the campaign params captured when the listener was built and
                // track through the dialog's own activity. A submitted method logs
                // GetNewCardPressed and a chosen one logs SkipPressed.
                cardMessage.listener = (object : CardRenewalMessage.OnCardExpirationActionListener {
                    override fun onRenewalMethodSubmitted(method: CardRenewalPresenter.CardRenewalMethod) {
                        val messageActivity = cardMessage.activity
                        if (messageActivity != null) {
                            val tracker = cardMessage.getTracker(messageActivity)
                            tracker.track(
                                GetNewCardPressed(
                                    intent.getFrom(),
                                    method,
                                    params?.getByParam(Params.CampaignID)
                                )
                            )
                        }
                    }

                    override fun onRenewalMethodChosen(method: CardRenewalPresenter.CardRenewalMethod) {
                        val messageActivity = cardMessage.activity
                        if (messageActivity != null) {
                            val tracker = cardMessage.getTracker(messageActivity)
                            tracker.track(
                                SkipPressed(
                                    intent.getFrom(),
                                    method,
                                    params?.getByParam(Params.CampaignID)
                                )
                            )
                        }
                    }
                })
            }
            // Skipping an already added dialog prevents a second copy from showing when this is
            // called again.
            if (!dialogFragment.isAdded) {
                dialogFragment.show(fragmentManager, CARD_EXPIRED_MESSAGE_TAG)
            }
        }
    }

    /**
     * Implemented by the host activity so that the country name it holds stays in step with the
     * country this list shows.
     */
    interface Interaction {
        fun setCountryName(countryName: String)
        fun getCountryName(): String?
    }

    companion object {
        const val ARG_COUNTRY = "arg-country"
        /**
         * Matched in onActivityResult to recognise results from the coupon details screen.
         */
        private const val COUPON_DETAILS_REQUEST_CODE = 1000
        private const val CARD_EXPIRED_MESSAGE_TAG = "tag-card-expired-message"

        /**
         * Puts the country under ARG_COUNTRY, where onCreate reads it back to seed the presenter.
         */
        fun newInstance(country: Country): CouponListFragment {
            val args = Bundle()
            args.putParcelable(ARG_COUNTRY, country)
            val fragment = CouponListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
