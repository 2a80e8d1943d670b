/*
 * Shows the photo rendered onto card pages in a swipeable pager, and turns the view model's events
 * into navigation or an error dialog. The view model is built with the photoPath navigation
 * argument. The binding is inflated in onCreateView; onViewCreated then sets up the pager,
 * attaches the observers and only after that calls process. Page selections flow back to the view
 * model through setCardIndex, and bitmap updates flow from cardBitmaps into the adapter.
 */
package org.cyralin.sdk.internal.virtualid.presentation.ui.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.cyralin.sdk.BR
import org.cyralin.sdk.R
import org.cyralin.sdk.databinding.ValidatePhotoFragmentBinding
import org.cyralin.sdk.internal.virtualid.di.IsicKoinComponent
import org.cyralin.sdk.internal.virtualid.navigation.CardNavigation
import org.cyralin.sdk.internal.virtualid.presentation.ui.adapter.CardPagerAdapter
import org.cyralin.sdk.internal.virtualid.presentation.ui.ext.safeActivity
import org.cyralin.sdk.internal.virtualid.presentation.ui.ext.inflateBinding
import org.cyralin.sdk.internal.virtualid.presentation.ui.observer.ModelObserver
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.ValidatePhotoFragmentViewModel
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.ValidatePhotoFragmentViewModel.ViewEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

internal class ValidatePhotoFragment : Fragment(), IsicKoinComponent {

    private val navArgs: ValidatePhotoFragmentArgs by navArgs()
    private val navigator: CardNavigation by inject()
    /**
     * Created on first access, which comes in setupViewPager after the view exists, so
     * viewLifecycleOwner is available.
     */
    private val adapter: CardPagerAdapter by lazy { CardPagerAdapter(viewLifecycleOwner) }
    /**
     * Koin supplies the photo path as the view model's parameter, and navArgs is read only when
     * the view model is first resolved.
     */
    private val viewModel: ValidatePhotoFragmentViewModel by viewModel {
        parametersOf(navArgs.photoPath)
    }

    /**
     * Non-null only from onCreateView until onDestroyView; code that may run outside that window
     * goes through binding?.
     */
    private var binding: ValidatePhotoFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = inflateBinding<ValidatePhotoFragmentBinding>(
            layoutId = R.layout.isic_fragment_validate_photo,
            BR.viewModel to viewModel,
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        observeViewModel()

        // Runs after the observers are attached, so events raised by processing reach
        // onViewModelEvent.
        viewModel.process()
    }

    private fun setupViewPager() {
        binding?.let { binding ->
            binding.cardsPager.adapter = adapter

            // Listen to page changes
            binding.cardsPager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // The position passed is the pager's raw position, which after the
                        // centering jump below is a large virtual number rather than a list index.
                        viewModel.setCardIndex(position)
                    }
                },
            )

            // Prevent over-scrolling at the edges
            val recyclerView = binding.cardsPager.getChildAt(0) as? RecyclerView
            // The safe cast leaves overscroll untouched if the pager's first child is not a
            // RecyclerView.
            recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER

            // Keep adjacent pages loaded
            binding.cardsPager.offscreenPageLimit = OFFSCREEN_PAGE_LIMIT
        }
    }

    private fun observeViewModel() {
        viewModel.events.observe(
            viewLifecycleOwner,
            ModelObserver(::onViewModelEvent),
        )

        viewModel.cardBitmaps.observe(viewLifecycleOwner) { bitmaps ->
            if (!bitmaps.isNullOrEmpty()) {
                // Start at a virtual position that maps to index 0
                // Use a large number divisible by bitmaps.size
                val listSize = bitmaps.size
                // Rounds half of Int.MAX_VALUE down to a multiple of the list size. With 2
                // bitmaps, 1073741823 % 2 is 1, so the pager jumps to 1073741822.
                val centerPos = (Int.MAX_VALUE / 2) - ((Int.MAX_VALUE / 2) % listSize)
                binding?.cardsPager?.setCurrentItem(centerPos, false)
            }
            // Runs for null and empty lists too, where the pager position is left unchanged.
            adapter.setPages(bitmaps)
        }
    }

    private fun onViewModelEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.PhotoMissing -> {
                // There is no photo to validate, so the flow restarts through the navigator.
                navigator.startOver(this)
            }

            is ViewEvent.NavigateBack -> {
                safeActivity?.let { safeActivity ->
                    safeActivity.onBackPressed()
                }
            }

            is ViewEvent.Continue -> {
                navigator.toCardAfterCrop(this)
            }

            is ViewEvent.ShowError -> {
                // The message from the event is inserted into the localized face-detection error
                // text through String.format.
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle(R.string.isic_error_title)
                builder.setMessage(
                    String.format(
                        resources.getString(R.string.isic_error_face_detection),
                        event.message,
                    ),
                )
                builder.setPositiveButton(R.string.isic_common_ok) { di, which ->
                    onErrorOkClicked(di, which)
                }
                builder.show()
            }
        }
    }


    private fun onErrorOkClicked(di: DialogInterface, i: Int) {
        // Acknowledging the error goes back a screen, as NavigateBack does; nothing happens if
        // safeActivity is null.
        safeActivity?.let { activity ->
            activity.onBackPressed()
        }
    }

    private companion object {
        /**
         * The pager keeps four pages attached on each side of the current one.
         */
        private const val OFFSCREEN_PAGE_LIMIT = 4
    }
}
