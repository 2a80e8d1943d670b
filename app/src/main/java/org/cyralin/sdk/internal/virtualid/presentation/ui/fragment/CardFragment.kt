/*
 * Shows the user's virtual card images in an endlessly scrolling ViewPager2 with a clock, in
 * fullscreen while the fragment is started. onViewCreated first builds the pager adapter, then
 * sets the clock formats and subscribes to the view model's state and events. Only after that does
 * it ask the view model to load the cards. Loaded images go to the adapter and move the pager near
 * its middle, while page changes and card taps are forwarded to the view model. View model events
 * dismiss the screen, restart the flow or handle an expired card.
 */
package org.cyralin.sdk.internal.virtualid.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.cyralin.sdk.BR
import org.cyralin.sdk.R
import org.cyralin.sdk.databinding.FragmentCardBinding
import org.cyralin.sdk.internal.virtualid.di.IsicKoinComponent
import org.cyralin.sdk.internal.virtualid.navigation.BaseNavigation
import org.cyralin.sdk.internal.virtualid.presentation.ui.activity.FullScreenBrightActivity
import org.cyralin.sdk.internal.virtualid.presentation.ui.activity.IsicVirtualIdActivity
import org.cyralin.sdk.internal.virtualid.presentation.ui.adapter.CardPagerAdapter
import org.cyralin.sdk.internal.virtualid.presentation.ui.ext.inflateBinding
import org.cyralin.sdk.internal.virtualid.presentation.ui.ext.safeActivity
import org.cyralin.sdk.internal.virtualid.presentation.ui.observer.ModelObserver
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.CardFragmentViewModel
import org.cyralin.sdk.virtualid.model.ExpiredCardStrategy
import org.cyralin.sdk.virtualid.model.VirtualIdScreenFinishReason
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class CardFragment : Fragment(), IsicKoinComponent {

    companion object {
        /**
         * ViewPager2 keeps this many pages laid out on each side of the current one, so nearby
         * cards are ready when swiping.
         */
        private const val OFFSCREEN_PAGE_LIMIT = 4

        /**
         * Clock patterns; the clock view picks the 12- or 24-hour one by the device's time
         * setting.
         */
        private const val FORMAT_24_HOUR = "dd-MM-yyyy HH:mm:ss"
        private const val FORMAT_12_HOUR = "dd-MM-yyyy hh:mm:ss a"
    }

    /**
     * Set only between onCreateView and onDestroyView, so the destroyed view is not held; later
     * code reads it through safe calls.
     */
    private var binding: FragmentCardBinding? = null
    private val viewModel by viewModel<CardFragmentViewModel>()
    private val navigator by inject<BaseNavigation>()
    /**
     * Created in setupPager from onViewCreated, because viewLifecycleOwner exists only once the
     * view is created and is replaced with each new view.
     */
    private lateinit var adapter: CardPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = inflateBinding<FragmentCardBinding>(
            layoutId = R.layout.isic_fragment_card,
            variables = *arrayOf(Pair(BR.viewModel, viewModel))
        ).apply {
            // Clips the card image to its outline, so drawing follows the view's background shape.
            cardImage?.clipToOutline = true
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        (safeActivity as? FullScreenBrightActivity)?.enterFullscreenMode()
    }

    override fun onStop() {
        (safeActivity as? FullScreenBrightActivity)?.exitFullscreenMode()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPager()
        configureDateFormats()
        observeViewModel()
        viewModel.requestCards()
    }

    private fun observeViewModel() {
        viewModel.events.observe(viewLifecycleOwner, ModelObserver(::onViewModelEvent))

        // The state is reduced to the loaded image list and deduplicated, so the pager resets only
        // when that list changes; non-loaded states give null, which is passed to setPages
        // unchanged.
        viewModel.state
            .map { (it as? CardFragmentViewModel.ViewState.Loaded)?.images }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { imageList ->
                // Start near the middle of the endlessly scrolling pager, aligned to the first card.
                imageList?.let {
                    // With 4 images, 1073741823 % 4 = 3 gives position 1073741820, a multiple of
                    // 4, so the first card shows; false skips the scroll animation.
                    binding?.cardPager?.setCurrentItem(Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % it.size, false)
                }
                adapter.setPages(imageList)
            }
    }

    private fun configureDateFormats() {
        binding?.clock?.apply {
            setFormat12Hour(FORMAT_12_HOUR)
            setFormat24Hour(FORMAT_24_HOUR)
        }
    }

    private fun setupPager() {
        this@CardFragment.adapter =
            CardPagerAdapter(viewLifecycleOwner) { card, x, y -> viewModel.onCardTapped(card, x, y) }
        binding?.cardPager?.apply {
            adapter = this@CardFragment.adapter

            // Positions here run far past the list size because the pager starts near
            // Int.MAX_VALUE / 2, and they are passed on as they are.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) = viewModel.onPageSelected(position)
            })

            (getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
            offscreenPageLimit = OFFSCREEN_PAGE_LIMIT
        }
    }

    /**
     * Dismiss goes through the back dispatcher, so the host handles it like a Back press;
     * LoadFailed restarts the flow from its start destination.
     */
    private fun onViewModelEvent(event: CardFragmentViewModel.ViewAction) {
        when (event) {
            is CardFragmentViewModel.ViewAction.Dismiss -> safeActivity?.onBackPressedDispatcher?.onBackPressed()
            is CardFragmentViewModel.ViewAction.LoadFailed -> navigator.startOver(this)
            is CardFragmentViewModel.ViewAction.CardExpired -> handleExpiredCard()
        }
    }

    /**
     * Finishes with CARD_EXPIRED only when the host is IsicVirtualIdActivity and its strategy is
     * ERROR; otherwise the card stays on screen.
     */
    private fun handleExpiredCard() {
        val activity = safeActivity as? IsicVirtualIdActivity ?: return
        if (activity.getExpiredCardStrategy() == ExpiredCardStrategy.ERROR) {
            activity.finishWithReason(VirtualIdScreenFinishReason.CARD_EXPIRED)
        }
    }
}
