/*
 * Shows one top destination passed in through the intent, together with the discounts available
 * there. onCreate fills in the description, image and buttons and gives the destination's city,
 * country and region ids to the injected presenter, which reports back through showDiscounts,
 * showError or showNoInternet. The retry action on the empty view reloads with the same ids.
 * Picking the destination ends the activity with its geo location as an OK result, and a one-shot
 * layout listener cuts long descriptions to four lines with a tappable read-more label.
 */
package com.cyralin.app.ui

import android.app.Activity
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.cyralin.app.ISICApplication
import com.cyralin.app.analytics.AnalyticsUtil
import com.cyralin.app.analytics.ScreenName
import com.cyralin.app.analytics.events.From
import com.cyralin.app.analytics.events.discount.DiscountPressed
import com.cyralin.app.analytics.events.favorite.AddToFavoritePressed
import com.cyralin.app.analytics.events.favorite.RemoveFromFavoritePressed
import com.cyralin.app.analytics.events.location.BackPressed
import com.cyralin.app.base.Injectable
import com.cyralin.app.dagger.components.DaggerDiscountComponent
import com.cyralin.app.dagger.modules.DiscountModule
import com.cyralin.app.databinding.ActivityTopDestinationBinding
import com.cyralin.app.extensions.gone
import com.cyralin.app.extensions.highlightSegment
import com.cyralin.app.extensions.toGeoLocation
import com.cyralin.app.extensions.toHtml
import com.cyralin.app.extensions.visible
import com.cyralin.app.intent.DiscountDetailsIntent
import com.cyralin.app.intent.TopDestinationIntent
import com.cyralin.app.intent.TopDestinationResultIntent
import com.cyralin.app.model.entities.Discount
import com.cyralin.app.model.entities.LocationIds
import com.cyralin.app.model.entities.TopDestination
import com.cyralin.app.presenters.TopDestinationPresenter
import com.cyralin.app.ui.fragments.discountlist.DiscountListFragment
import com.cyralin.app.ui.fragments.discountlist.DiscountListListenerImpl
import com.cyralin.app.ui.fragments.discountlist.SimpleDiscountListFragment
import com.cyralin.app.ui.view.EmptyResultView
import com.cyralin.app.vista.TopDestinationVista
import nl.jool.isic.R
import javax.inject.Inject

@ScreenName(name = R.string.analytics_screen_top_destination)
class TopDestinationActivity : PresenterToolbarActivity<TopDestinationPresenter>(), Injectable, TopDestinationVista {

    private lateinit var binding: ActivityTopDestinationBinding
    @Inject
    lateinit var presenter: TopDestinationPresenter

    /**
     * Set once in onCreate and reused by the retry action and when opening discount details.
     */
    private lateinit var locationIds: LocationIds

    private fun setupReadMore(topDestination: TopDestination) {
        // The line count is only known after layout, so the truncation is deferred to a global
        // layout listener.
        binding.cityDescription.viewTreeObserver.addOnGlobalLayoutListener(ReadMoreLayoutListener(topDestination))
    }

    /**
     * Finishes with RESULT_OK and the destination converted to a geo location, for the calling
     * screen to read.
     */
    private fun returnDestinationResult(topDestination: TopDestination) {
        AnalyticsUtil.trackBasicAction(R.string.analytics_category_top_destination, R.string.analytics_event_view_all_discounts_pressed)

        setResult(Activity.RESULT_OK, TopDestinationResultIntent(topDestination.toGeoLocation()))
        finish()
    }

    override fun inject() {
        DaggerDiscountComponent.builder()
            .appComponent(ISICApplication.getComponent(this))
            .discountModule(DiscountModule())
            .build()
            .inject(this)

    }

    override fun createPresenter(): TopDestinationPresenter {
        return presenter
    }

    override fun getActivity(): Activity = getSelf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_top_destination)

        val intent = TopDestinationIntent(intent)
        val topDestination = intent.destination
        locationIds = LocationIds(topDestination.cityId, topDestination.countryId, topDestination.regionId)

        presenter.setLocationIds(locationIds)

        binding.cityDescription.text = topDestination.description.toHtml()

        setupReadMore(topDestination)

        Glide.with(this)
            .load(topDestination.imageUrl)
            .placeholder(R.drawable.no_image)
            .into(binding.topDestinationImage)
        binding.selectLocationButton.setOnClickListener {
            returnDestinationResult(topDestination)
        }

        // Retry reloads with the same location ids; the progress bar is passed along with the
        // listener.
        binding.emptyView.setRetryListener({ presenter.loadTopDestinations(locationIds) }, binding.progressBar)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // The destination is read from the intent again here because onCreate keeps it only in a
        // local variable.
        val intent = TopDestinationIntent(intent)
        val topDestination = intent.destination

        toolbarDelegate.setToolbarTitle(topDestination.title)
    }

    override fun showError() {
        binding.progressBar.gone()
        binding.fragmentContainer.gone()

        EmptyResultView.ErrorViewBuilder(binding.emptyView).show()
    }

    override fun showNoInternet() {
        EmptyResultView.NoInternetConnectionViewBuilder(binding.emptyView).show()
    }

    /**
     * An empty list shows a not-found message in place of the list; otherwise the empty view is
     * hidden and a new list fragment is added under DiscountListFragment.TAG.
     */
    override fun showDiscounts(discountList: List<Discount>) {
        binding.progressBar.gone()

        if (discountList.isEmpty()) {
            binding.fragmentContainer.gone()

            EmptyResultView.NotFoundViewBuilder(binding.emptyView).apply {
                setMessage(getString(R.string.label_discounts_empty))
                show()
            }
        } else {
            binding.emptyView.hide()
            binding.fragmentContainer.visible()

            val discountListFragment = SimpleDiscountListFragment.Builder()
                .listener(MostPopularDiscountListListener())
                .discounts(discountList)
                .nestedScrollEnabled(false)
                .build()

            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, discountListFragment, DiscountListFragment.TAG)
                .commit()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        getTracker(this).track(BackPressed())
    }

    /**
     * Gives the inner listener classes a reference to the outer activity.
     */
    fun getSelf(): TopDestinationActivity {
        return this
    }

    /**
     * Reports discount taps to analytics under the top destination category.
     */
    private inner class MostPopularDiscountListListener : DiscountListListenerImpl() {

        override fun onDiscountPressed(position: Int, discount: Discount) {
            getTracker(getSelf())
                .track(DiscountPressed(From.Other(R.string.analytics_category_top_destination), discount.benefitId,
                    discount.provider.name))

            // The location ids travel with the discount into the details screen.
            startActivity(DiscountDetailsIntent(getSelf(), discount, locationIds))
        }

        /**
         * Only tracks the change: isFavorite true logs an add, false logs a remove, and no
         * favorite state is changed here.
         */
        override fun onDiscountClicked(position: Int, discount: Discount, isFavorite: Boolean) {
            getTracker(getSelf())
                .track((if (isFavorite)
                    AddToFavoritePressed(From.Other(R.string.analytics_category_top_destination), discount.benefitId,
                        discount.provider.name) else
                    RemoveFromFavoritePressed(From.Other(R.string.analytics_category_top_destination), discount.benefitId,
                        discount.provider.name)))
        }
    }

    inner class ReadMoreLayoutListener(private val topDestination: TopDestination) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            with(binding.cityDescription) {
                // While lineCount is still 0 the text is not laid out yet, so the listener stays
                // attached for the next pass; after that it runs only once.
                if (lineCount > 0) viewTreeObserver.removeOnGlobalLayoutListener(this@ReadMoreLayoutListener)
                if (lineCount > 4) {
                    // getLineEnd is zero-based, so index 3 is the end offset of the fourth line,
                    // the last one kept.
                    val limitLengthToEnd = layout.getLineEnd(3)

                    val readMoreString = getString(R.string.label_read_more)
                    val ellipsis = "... $readMoreString"
                    // Past 150 characters the cut also makes room for the read-more label. For
                    // example, a cut at 200 with a 9-character label gives trimLength 13 and keeps
                    // 200 - 4 - 13 = 183 characters; a cut at 120 gives trimLength 4 and keeps
                    // 112.
                    val trimLength = if (limitLengthToEnd > 150) {
                        readMoreString.length + 4
                    } else {
                        4
                    }
                    text = "${text.subSequence(0, limitLengthToEnd - 4 - trimLength)}$ellipsis"
                    // Tapping the highlighted label restores the full HTML description.
                    highlightSegment(readMoreString, secondOnClick = false) { text = topDestination.description.toHtml() }
                }
            }
        }
    }

}
