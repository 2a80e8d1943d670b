/*
 * Hosts the card verification form and turns the view model's eventStream into screen changes.
 * onCreate subscribes once, onCreateView binds the layout to the same view model, and onEvent maps
 * each ViewState to the navigator, to a back press or to nothing. Navigation choices come from the
 * view model: the fragment only forwards the hasPhoto flag.
 */
package org.cyralin.sdk.internal.virtualid.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.cyralin.sdk.BR
import org.cyralin.sdk.R
import org.cyralin.sdk.databinding.VerifyCardFragmentBinding
import org.cyralin.sdk.internal.virtualid.di.IsicKoinComponent
import org.cyralin.sdk.internal.virtualid.navigation.VerifyNavigation
import org.cyralin.sdk.internal.virtualid.presentation.ui.ext.inflateBinding
import org.cyralin.sdk.internal.virtualid.presentation.ui.ext.safeActivity
import org.cyralin.sdk.internal.virtualid.presentation.ui.observer.ModelObserver
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.VerifyCardFragmentViewModel
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.VerifyCardFragmentViewModel.ViewState
import org.koin.core.component.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The name and card number form; a verified card goes on to the card or, without a photo, to the photo picker. */
internal class VerifyCardFragment : Fragment(), IsicKoinComponent {

    private val viewModel by viewModel<VerifyCardFragmentViewModel>()
    private val navigator: VerifyNavigation by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment lifecycle owns this observer, so recreating the view does not add a second
        // subscription.
        viewModel.eventStream.observe(this, ModelObserver(::onEvent))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding<VerifyCardFragmentBinding>(R.layout.isic_fragment_verify_card, BR.viewModel to viewModel).root

    private fun onEvent(event: ViewState) {
        // hasPhoto true leads to the card and false to the photo picker, both through actions
        // defined for the verify screen. Submitting needs no action from the fragment.
        when (event) {
            is ViewState.PhotoCheckResult -> navigator.toVerifyOrPicker(this, event.hasPhoto)
            is ViewState.Closed -> safeActivity?.onBackPressedDispatcher?.onBackPressed()
            is ViewState.Submitting -> Unit
        }
    }
}
