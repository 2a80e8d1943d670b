/*
 * Shows the card images in a view pager that seems to scroll without end, and turns presenter
 * callbacks into dialogs, toasts, activity launches and status updates for the host. Images arrive
 * one at a time through showCardImage: each is added, the pages around the current one are
 * rebound, and the pager jumps to a start index near the adapter's middle. InfiniteScrollHelper
 * maps pager positions to mirrored card positions, so the indicator, indicator clicks and screen
 * tracking agree. An OK result from the replace-card or photo-picker screen reloads details, and
 * any non-OK result finishes the activity.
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
import androidx.viewpager.widget.ViewPager
import com.cyralin.app.ISICApplication
import com.cyralin.app.adapter.CardViewPagerAdapter
import com.cyralin.app.adapter.entities.CardImage
import com.cyralin.app.analytics.AnalyticsUtil
import com.cyralin.app.analytics.events.ScreenView
import com.cyralin.app.base.Injectable
import com.cyralin.app.base.PresenterFragment
import com.cyralin.app.dagger.components.DaggerCardComponent
import com.cyralin.app.dagger.modules.CardModule
import com.cyralin.app.databinding.FragmentCardBinding
import com.cyralin.app.extensions.dismissDialogByTag
import com.cyralin.app.extensions.safeForDialogActivity
import com.cyralin.app.extensions.visible
import com.cyralin.app.intent.PhotoPickerIntent
import com.cyralin.app.intent.ReplaceCardIntent
import com.cyralin.app.intent.WebIntent
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.presenters.CardPresenter
import com.cyralin.app.ui.fragments.dialog.CardRenewalEmailSuccessDialog
import com.cyralin.app.ui.fragments.dialog.ExpiredCardDialog
import com.cyralin.app.ui.fragments.dialog.OutdatedCardDialog
import com.cyralin.app.ui.view.CardViewPagerIndicator
import com.cyralin.app.ui.view.SilentScrollViewPager
import com.cyralin.app.util.NetworkUtils
import com.cyralin.app.util.showToastFromResource
import com.cyralin.app.util.showToast
import com.cyralin.app.vista.CardVista
import javax.inject.Inject
import nl.jool.isic.R

class CardFragment : PresenterFragment<CardPresenter>(), Injectable, CardVista, ExpiredCardDialog.Listener {

    @Inject
    override lateinit var presenter: CardPresenter
    @Inject
    internal lateinit var generalPreferenceHelper: GeneralPreferenceHelper

    private var interaction: Interaction? = null
    private lateinit var binding: FragmentCardBinding
    private lateinit var viewPager: SilentScrollViewPager
    private lateinit var adapter: CardViewPagerAdapter
    private lateinit var helper: InfiniteScrollHelper
    private lateinit var pagerIndicator: CardViewPagerIndicator

    override fun inject() {
        // Returns quietly when not attached, which leaves the lateinit presenter and preference
        // helper unset.
        val context = context ?: return
        val cardComponent = DaggerCardComponent.builder()
                .setAppComponent(ISICApplication.getComponent(context))
                .setCardModule(CardModule())
                .build()
        cardComponent.inject(this)
    }

    override fun showRenewalDate(subtitle: String?) {}

    override fun showRenewalSuccess() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host activity doesn't implement Interaction, and then status updates
        // are dropped.
        this.interaction = context as? Interaction
    }

    override fun onDetach() {
        super.onDetach()
        this.interaction = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_card, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.pagerIndicator = binding.indicator
        this.adapter = CardViewPagerAdapter()
        this.helper = InfiniteScrollHelper()
        viewPager = binding.viewPager.apply {
            adapter = this@CardFragment.adapter
            setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Pager positions are mapped before reaching the indicator or analytics, so
                    // both see the card page and not the raw adapter index.
                    val realPosition = helper.getMirroredPosition(position)
                    pagerIndicator.setCurrentItem(realPosition)
                    trackScreenView(realPosition)
                }
            })
        }
        // The first page is tracked here because the listener fires only when the selection
        // changes.
        trackScreenView(0)
    }

    override fun showRenewalForm() {
        // A dialog already in the child fragment manager under this tag is reused, so it gets the
        // new callback and isn't shown twice.
        val dialog = childFragmentManager.findFragmentByTag(TAG_EMAIL_SUCCESS) as CardRenewalEmailSuccessDialog?
                ?: CardRenewalEmailSuccessDialog.newInstance(requireContext())

        dialog.onOkCallback = {
            dialog.activity?.finish()
        }

        if (!dialog.isAdded) {
            dialog.show(childFragmentManager, TAG_EMAIL_SUCCESS)
        }
    }

    override fun showCardImage(image: CardImage) {
        addImageToPager(image)
        pagerIndicator.visible()
        // Jumps without animation. Example: with 1000 adapter pages and 2 images, the start index
        // is 500 - 2 - 1 = 497, and 497 maps to card page 0.
        viewPager.setCurrentItem(helper.startIndex, false)
    }

    override fun setCardBlocked(isFree: Boolean) {
        @Suppress("NAME_SHADOWING")
        var dialog = childFragmentManager.findFragmentByTag(TAG_CARD_EXPIRED) as ExpiredCardDialog?
        if (dialog == null) {
            dialog = ExpiredCardDialog.newInstance(requireContext(), isFree)
        }
        // Not cancelable, so the user leaves only through one of its three actions.
        dialog.isCancelable = false
        dialog.setListener(this)
        if (!dialog.isAdded) {
            dialog.show(childFragmentManager, TAG_CARD_EXPIRED)
        }
    }

    override fun setValidityYears(validityYears: Int) {
        // The indicator has one dot per validity year, and its click listener is attached once the
        // count is known.
        pagerIndicator.count = validityYears
        setupIndicatorListener()
    }

    override fun showCardName(cardNumber: String) {
        val intent = ReplaceCardIntent(requireActivity(), cardNumber)
        startActivityForResult(intent, REQUEST_REPLACE_CARD)
    }

    private fun trackScreenView(position: Int) {
        activity?.let {
            // Position is zero-based, so it gets 1 added and the first page is reported as page 1.
            val screenName = getString(R.string.analytics_screen_isic_card_page, position + 1)
            getTracker(it).track(ScreenView(screenName, it))
        }
    }

    override fun showCardStatus(status: CardPresenter.Status) {
        interaction?.notifyStatus(status)
    }

    override fun setCardFavorite(isFavorite: Boolean) {
        // vSwipeBlock is shown only for a card that isn't a favorite.
        binding.vSwipeBlock.visibility = if (isFavorite) View.GONE else View.VISIBLE
    }

    override fun showCardRemoved() {
        safeForDialogActivity?.let { activity ->
            OutdatedCardDialog(activity) { presenter.closeView() }.show2()
        }
    }

    override fun showRenewalError(errorMessage: String?) {
        if (errorMessage.isNullOrBlank()) {
            showToastFromResource(requireContext(), R.string.error_message_server_error)
        } else {
            showToast(requireContext(), errorMessage)
        }
    }

    override fun showCardLoadError() {
        showToast(requireContext(), getString(R.string.error_connection_timeout))
    }

    override fun hideCardLoading() {
        NetworkUtils.showNoInternetToast(requireContext())
    }

    override fun showCardNumber(url: String) {
        val intent = WebIntent(url)
        startActivity(intent)
    }

    override fun showCardDetails() {
        val intent = PhotoPickerIntent(requireContext())
        startActivityForResult(intent, REQUEST_PICK_PHOTO)
    }

    override fun showCardSaved() {
        showToastFromResource(requireContext(), R.string.unknown_error)
    }

    override fun close() {
        requireActivity().finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The expired-card dialog is dismissed for every result, before the result code is
        // checked.
        childFragmentManager.dismissDialogByTag(TAG_CARD_EXPIRED)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_REPLACE_CARD || requestCode == REQUEST_PICK_PHOTO) {
                presenter.reloadCardDetails()
            }
        } else {
            // Any result other than OK finishes the activity, whatever the request code.
            activity?.finish()
        }
    }

    override fun onDoLaterClicked() {
        AnalyticsUtil.trackBasicAction(R.string.analytics_category_card_expiration_dialog, R.string.analytics_event_do_it_later_pressed)
        presenter.closeView()
    }

    override fun onUpdateIdClicked() {
        AnalyticsUtil.trackBasicAction(R.string.analytics_category_card_expiration_dialog, R.string.analytics_event_update_id_pressed)
        presenter.showIsicNumber()
    }

    override fun onReplaceCardClicked() {
        presenter.refreshRenewal()
    }

    private fun addImageToPager(image: CardImage) {
        adapter.addImage(image)
        //Let's force VP to load the items after add
        var index = viewPager.currentItem - 1
        for (i in 0 until adapter.images.size()) {
            adapter.reloadItem(viewPager, index)
            index++
        }
    }

    private fun setupIndicatorListener() {
        pagerIndicator.setIndicatorClickListener { position ->
            val cycleStart = viewPager.currentItem - viewPager.currentItem % adapter.images.size()
            viewPager.setCurrentItem(cycleStart + helper.getMirroredPosition(position), true)
        }
    }

    interface Interaction {
        fun notifyStatus(status: CardPresenter.Status)
    }

    /**
     * Every member divides by adapter.images.size(), so at least one image must be present.
     */
    private inner class InfiniteScrollHelper {

        val centerIndex: Int
            get() {
                // Moves down from the middle of the adapter to the nearest multiple of the image
                // count. With 1000 pages and 3 images, 500 goes down to 498.
                var position = adapter.count / 2
                val size = adapter.images.size()
                if (position % size != 0) {
                    while (position % size != 0) {
                        position--
                    }
                }
                return position
            }

        val startIndex: Int
            get() = centerIndex - adapter.images.size() - 1

        fun getMirroredPosition(position: Int): Int {
            // Reverses the order within each cycle and is its own inverse. With 3 images, position
            // 494 (remainder 2) gives 3 - 2 - 1 = 0.
            return adapter.images.size() - position % adapter.images.size() - 1
        }
    }

    companion object {
        private const val TAG_EMAIL_SUCCESS = "tag-email-success"
        private const val TAG_CARD_EXPIRED = "tag-card-expired"
        /**
         * These distinct request codes let onActivityResult tell the replace-card and photo-picker
         * results apart.
         */
        private const val REQUEST_REPLACE_CARD = 0
        private const val REQUEST_PICK_PHOTO = 1001
    }
}
