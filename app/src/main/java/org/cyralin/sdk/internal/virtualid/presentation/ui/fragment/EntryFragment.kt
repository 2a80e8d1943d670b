/*
 * Decides where the virtual ID flow goes on entry: in onCreate it subscribes to its view model's
 * results and then asks the view model to check the user. The ready, missing-photo and
 * no-card-info results navigate to the card, photo picker and verify screens. Invalid credentials,
 * a missing or voided card and a cancel request finish the host activity with the matching reason.
 * Any other result is ignored. The layout only binds the view model.
 */
package org.cyralin.sdk.internal.virtualid.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.cyralin.sdk.BR
import org.cyralin.sdk.R
import org.cyralin.sdk.databinding.EntryFragmentBinding
import org.cyralin.sdk.internal.virtualid.di.IsicKoinComponent
import org.cyralin.sdk.internal.virtualid.navigation.EntryNavigation
import org.cyralin.sdk.internal.virtualid.presentation.ui.activity.IsicVirtualIdActivity
import org.cyralin.sdk.internal.virtualid.presentation.ui.ext.safeActivity
import org.cyralin.sdk.internal.virtualid.presentation.ui.ext.inflateBinding
import org.cyralin.sdk.internal.virtualid.presentation.ui.observer.ModelObserver
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.EntryFragmentViewModel
import org.cyralin.sdk.virtualid.model.VirtualIdScreenFinishReason
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class EntryFragment : Fragment(), IsicKoinComponent {
    private val viewModel by viewModel<EntryFragmentViewModel>()
    private val navigator: EntryNavigation by inject()

    private fun observeResult() {
        // Observed with the fragment itself rather than viewLifecycleOwner, because this runs in
        // onCreate before any view exists, and it stays active across view recreation.
        viewModel.events.observe(this, ModelObserver { event ->
            when (event.data) {
                EntryFragmentViewModel.Result.Ready -> navigator.toCard(this)
                EntryFragmentViewModel.Result.MissingPhoto -> navigator.toPhotoPicker(this)
                EntryFragmentViewModel.Result.NoCardInfoProvided -> navigator.toVerifyCard(this)
                // The safe cast means these finish results are ignored when the host is not
                // IsicVirtualIdActivity or safeActivity is null.
                EntryFragmentViewModel.Result.InvalidCredentialsProvided -> (safeActivity as? IsicVirtualIdActivity)?.finishWithReason(
                    VirtualIdScreenFinishReason.INVALID_CREDENTIALS
                )
                EntryFragmentViewModel.Result.CardNotFoundOrVoided -> (safeActivity as? IsicVirtualIdActivity)?.finishWithReason(
                    VirtualIdScreenFinishReason.CARD_NOT_FOUND_OR_VOIDED
                )
                EntryFragmentViewModel.Result.CancelRequest -> (safeActivity as? IsicVirtualIdActivity)?.finishWithReason(
                    VirtualIdScreenFinishReason.USER_CANCELLED
                )
                else -> {}
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is registered before checkScreenForUser starts the check that produces its
        // result.
        observeResult()
        viewModel.checkScreenForUser()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Binds the view model as the layout's viewModel variable; no reference to the binding is
        // kept because nothing else touches the views.
        val binding = inflateBinding<EntryFragmentBinding>(
            R.layout.isic_fragment_entry,
            BR.viewModel to viewModel
        )
        return binding.root
    }
}
