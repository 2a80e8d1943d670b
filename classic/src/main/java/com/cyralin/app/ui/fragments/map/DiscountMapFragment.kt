/*
 * Shows discount locations on a child HomeLocationMapFragment and a slide-in card for the pin the
 * user taps. The map's debounced visible-region boxes, together with the search query from the
 * arguments, go to presenter.loadDiscountLocations, and the presenter hands the result back
 * through showLocations. Tapping a pin stores it in location and asks the presenter for its
 * discounts. showDiscounts then binds and shows the card, or hides it when the list is empty.
 * location is kept in saved state, and tapping the map hides the card.
 */
package com.cyralin.app.ui.fragments.map

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.cyralin.app.ISICApplication
import com.cyralin.app.analytics.AnalyticsUtil
import com.cyralin.app.analytics.events.From
import com.cyralin.app.analytics.events.discount.DiscountPressed
import com.cyralin.app.analytics.events.discount.MultipleDiscountPressed
import com.cyralin.app.analytics.events.location.PinPressed
import com.cyralin.app.base.Injectable
import com.cyralin.app.base.PresenterFragment
import com.cyralin.app.dagger.components.DaggerDiscountComponent
import com.cyralin.app.dagger.modules.DiscountModule
import com.cyralin.app.databinding.FragmentDiscountMapBinding
import com.cyralin.app.extensions.applyBackgroundObservable
import com.cyralin.app.intent.DiscountDetailsIntent
import com.cyralin.app.intent.DiscountListIntent
import com.cyralin.app.model.entities.BenefitLocation
import com.cyralin.app.model.entities.Discount
import com.cyralin.app.model.entities.DiscountLocation
import com.cyralin.app.model.entities.Provider
import com.cyralin.app.model.entities.SearchQuery
import com.cyralin.app.presenters.DiscountMapPresenter
import com.cyralin.app.ui.animation.ViewAnimation
import com.cyralin.app.ui.animation.YTranslationAnimation
import com.cyralin.app.ui.fragments.map.listener.OnMapClickEvent
import com.cyralin.app.util.ActivityStarter
import com.cyralin.app.util.NetworkUtils
import com.cyralin.app.vista.DiscountMapVista
import icepick.State
import java.util.Locale
import javax.inject.Inject
import nl.jool.isic.R

class DiscountMapFragment : PresenterFragment<DiscountMapPresenter>(), Injectable, DiscountMapVista, ActivityCompat.OnRequestPermissionsResultCallback, OnMapClickEvent {

    @Inject
    override lateinit var presenter: DiscountMapPresenter
    /**
     * The pin last tapped, saved and restored through the Icepick state helper. showDiscounts
     * reads its provider and name, and binds nothing while it is null.
     */
    @State @JvmField internal var location: DiscountLocation? = null

    private lateinit var binding: FragmentDiscountMapBinding
    private lateinit var mapFragment: HomeLocationMapFragment

    /**
     * Lazy, so the animation object is built only when the card is first shown or hidden.
     */
    private val viewAnimation by lazy { ViewAnimation(YTranslationAnimation()) }

    /**
     * Read from the arguments in onCreate and passed unchanged to every presenter load; it stays
     * null when the fragment is not built through newInstance.
     */
    private var searchQuery: SearchQuery? = null

    /**
     * There are three cases: several discounts show the card, log the multiple-pin event, copy the
     * pin's provider onto each one and bind; a single discount logs PinPressed with its benefitId
     * and the pin name, then binds; an empty list only hides the card.
     */
    override fun showDiscounts(discounts: List<Discount>) {
        if (discounts.size > 1) {
            animateSelectedView(true)
            AnalyticsUtil.trackBasicAction(R.string.analytics_category_discount_list_map, R.string.analytics_event_multiple_pin_pressed)
            location?.let {
                val provider: Provider = it.provider

                discounts.assignProvider(provider)
                bindLocation(it, discounts)
            }
        } else if (discounts.size == 1) {
            animateSelectedView(true)
            location?.let {
                activity?.let { act ->
                    getTracker(act).track(PinPressed(From.Other(R.string.analytics_category_discount_list_map), discounts[0].benefitId, it.name))
                }
                bindLocation(it, discounts)
            }
        } else {
            animateSelectedView(false)
        }
    }

    /**
     * Overwrites any provider a discount already has, changing the Discount objects in the
     * caller's list.
     */
    private fun List<Discount>.assignProvider(provider: Provider) {
        for (discount in this) {
            discount.provider = provider
        }
    }

    override fun showNetworkError() {
        NetworkUtils.showNoInternetToast(context!!)
    }

    /**
     * When context is null, nothing is injected and presenter stays uninitialized.
     */
    override fun inject() {
        context?.let {
            DaggerDiscountComponent.builder()
                    .appComponent(ISICApplication.getComponent(it))
                    .discountModule(DiscountModule())
                    .build().inject(this)
        }
    }

    override fun showLocations(benefitLocations: List<DiscountLocation>?) {
        benefitLocations?.let { mapFragment.showBenefitLocations(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            this.searchQuery = it.getParcelable(ARG_SEARCH_QUERY)
        }
    }

    /**
     * Reuses the map fragment by tag if the child manager still holds one, as after recreation,
     * and then places it with replace so the container never holds two maps.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discount_map, container, false)
        addHomeMapFragment()
        childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, mapFragment, TAG_HOME_MAP)
                .commit()
        return binding.root
    }

    private fun addHomeMapFragment() {
        mapFragment = childFragmentManager.findFragmentByTag(TAG_HOME_MAP) as? HomeLocationMapFragment
                ?: HomeLocationMapFragment()
        mapFragment.mapClickEvent = this
        // Boxes are dropped while the fragment is not resumed, and the subscription is registered
        // through addSubscription.
        mapFragment.debouncedBoxes
                .applyBackgroundObservable()
                .subscribe {
                    if (isResumed) presenter.loadDiscountLocations(it, searchQuery)
                }
                .also { addSubscription(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onMapClicked() {
        animateSelectedView(false)
    }

    /**
     * Reads binding, so it is only valid after onCreateView has run.
     */
    private fun animateSelectedView(show: Boolean) {
        if (show) {
            viewAnimation.show(binding.discountView)
        } else {
            viewAnimation.hide(binding.discountView)
        }
    }

    /**
     * The cast throws if the map reports some other BenefitLocation subtype.
     */
    override fun onLocationSelected(l: BenefitLocation<*>) {
        location = l as DiscountLocation
        presenter.loadDiscounts(l, searchQuery)
    }

    /**
     * The first discount drives the card, and the title is set only for several discounts. Each
     * call replaces both click listeners, so they always act on the latest pin and list.
     */
    private fun bindLocation(l: BenefitLocation<*>, discountList: List<Discount>) {
        val discount = discountList[0]
        binding.location = l
        binding.discount = discount
        val title = if (discountList.size > 1) formatDiscountCount(discountList) else SpannableString("")

        binding.title = title

        binding.direction.setOnClickListener {
            AnalyticsUtil.trackBasicAction(R.string.analytics_category_discount_list_map, R.string.analytics_event_route_pressed)
            activity?.let { act -> ActivityStarter.openGoogleMap(act, l) }
        }

        binding.discountView.setOnClickListener {
            // Falls back to the pin's provider for a discount that has none, so the details screen
            // has one.
            if (discount.provider == null) discount.provider = l.provider
            if (discountList.size > 1) {
                activity?.let { act ->
                    getTracker(act).track(MultipleDiscountPressed(l.name))
                    startActivity(DiscountListIntent(act, discountList))
                }
            } else if (discountList.size == 1) {
                activity?.let { act ->
                    getTracker(act).track(DiscountPressed(From.Other(R.string.analytics_category_discount_list_map), discount.benefitId, l.name))
                    startActivity(DiscountDetailsIntent(act, discount, From.None, null))
                }
            }
        }
    }

    /**
     * For example, with 12 discounts this builds "12", a line separator, then the plural label,
     * and the span covers only the first 2 characters, the digits.
     */
    private fun formatDiscountCount(discountList: List<Discount>): SpannableString {
        val size = discountList.size
        val quantityText = resources.getQuantityString(R.plurals.discount, size)
        val format = String.format(Locale.getDefault(), "%d%n%s", size, quantityText)
        val spannableString = SpannableString(format)
        spannableString.setSpan(TextAppearanceSpan(context, R.style.location_numberOfDiscounts), 0,
                size.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    companion object {
        private const val ARG_SEARCH_QUERY = "args_search_query"
        private const val TAG_HOME_MAP = "tag_home_map"

        /**
         * Passes the query through the arguments Bundle so it is read back in onCreate after
         * recreation.
         */
        @JvmStatic
        fun newInstance(searchQuery: SearchQuery): DiscountMapFragment {
            return DiscountMapFragment().apply {
                val args = Bundle()
                args.putParcelable(ARG_SEARCH_QUERY, searchQuery)
                arguments = args
            }
        }
    }
}
