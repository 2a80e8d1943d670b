package vouchers.list.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.Event
import app.session2.CredentialsRepositoryHolder
import cz.mitalor.core.network.domain.model.IsicCard
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.vouchers.domain.model.VisibleDialog
import cz.mitalor.feature.vouchers.domain.model.VoucherListEntry
import cz.mitalor.feature.vouchers.presentation.screen.detail.model.VoucherDetail
import cz.mitalor.feature.vouchers.presentation.screen.list.model.VoucherListScreenState
import feature.vouchers.VoucherFilterOption
import feature.vouchers.VoucherFilterType
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vouchers.repository.VoucherRepository

/**
 * The vouchers list's view model: loads the user's vouchers, shows all or only the active ones,
 * and opens a voucher only while the user's card is valid (else the card's dialog shows).
 */
class VoucherEligibilityChecker(
    private val repository: VoucherRepository,
    private val profileSource: CredentialsRepositoryHolder,
) : ViewModel() {

    var state: VoucherListScreenState by mutableStateOf(VoucherListScreenState.Loading)
        private set

    var filter: VoucherFilterOption by mutableStateOf(VoucherFilterType.FILTER_ALL)
        private set

    /** The voucher that passed the check, for the screen to open once. */
    internal var openVoucher: Event<VoucherDetail>? by mutableStateOf(null)
        private set

    private var vouchers: List<VoucherListEntry> = emptyList()

    fun loadVouchers() {
        viewModelScope.launch(Dispatchers.IO) {
            state = VoucherListScreenState.Loading
            state = when (val result = repository.getVouchers()) {
                is Result.Success -> {
                    vouchers = result.data
                    VoucherListScreenState.Vouchers(filtered(), null)
                }
                Result.NetworkError -> VoucherListScreenState.NoInternet
                else -> VoucherListScreenState.LoadingFailed
            }
        }
    }

    fun selectFilter(option: VoucherFilterOption) {
        filter = option
        (state as? VoucherListScreenState.Vouchers)?.let { state = it.copy(vouchers = filtered()) }
    }

    // Active vouchers are the ones whose validity has not ended.
    private fun filtered(): List<VoucherListEntry> =
        if (filter == VoucherFilterType.FILTER_ACTIVE) {
            vouchers.filter { it.voucherValidTo == null || it.voucherValidTo.isAfter(LocalDateTime.now()) }
        } else {
            vouchers
        }

    /**
     * True when the user's card lets them use a voucher; otherwise the card's dialog is shown.
     */
    suspend fun check(): Boolean {
        val result = profileSource.fetchCredentials()
        val card = (result as? Result.Success)?.data?.isicCard
        val dialog = when {
            result !is Result.Success -> VisibleDialog.UnkonwnError
            card == null -> null
            card.getCardStatus() == IsicCard.CardStatus.EXPIRED -> VisibleDialog.ExpiredCard(card.validUntil)
            card.getCardStatus() == IsicCard.CardStatus.NOT_VALID_YET -> VisibleDialog.NotValidYetCard(card.validFrom)
            else -> null
        }
        (state as? VoucherListScreenState.Vouchers)?.let { state = it.copy(visibleDialog = dialog) }
        return dialog == null
    }

    fun checkVoucherEligibility(entry: VoucherListEntry) {
        viewModelScope.launch(Dispatchers.IO) {
            VoucherBenefitAction(this@VoucherEligibilityChecker, { voucherId, benefitId ->
                openVoucher = Event(VoucherDetail.VoucherId(voucherId, benefitId))
            }, entry)()
        }
    }

    /** Checks the card again, e.g. after it was renewed; the dialog goes once the card is valid. */
    suspend fun checkEligibility() {
        check()
    }

    fun dismissDialog() {
        (state as? VoucherListScreenState.Vouchers)?.let { state = it.copy(visibleDialog = null) }
    }

    /** A voucher swiped away is marked as used, and the list is loaded again. */
    fun removeVoucher(entry: VoucherListEntry) {
        viewModelScope.launch(Dispatchers.IO) {
            if (repository.redeemVoucher(entry.voucherId) is Result.Success) {
                loadVouchers()
            } else {
                (state as? VoucherListScreenState.Vouchers)?.let {
                    state = it.copy(vouchers = filtered(), visibleDialog = VisibleDialog.UnkonwnError)
                }
            }
        }
    }
}
