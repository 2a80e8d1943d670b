/*
 * Drives a voucher detail screen. It fetches a benefit from the repository and then, depending on
 * whether the screen was opened with a benefit id or a voucher id and whether the benefit has a
 * usage limit, issues a new voucher, fetches an issued one, or stops at a limited-voucher state.
 * Screen state and the benefit URL event are held in Compose mutable state, and repository calls
 * run in viewModelScope on the IO dispatcher. Redeeming, retrying and opening the URL read the
 * current state to find the voucher or benefit they need, so they do nothing until loading has
 * reached a matching state.
 */
package feature.vouchers

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.event.Event
import app.ui.support.PlatformHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vouchers.repository.VoucherRepository
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.vouchers.domain.model.Benefit
import cz.mitalor.feature.vouchers.presentation.screen.detail.model.VoucherDetail
import cz.mitalor.feature.vouchers.presentation.screen.detail.model.VoucherDetailScreenState

internal class VoucherDetailViewModelImpl(
    private val voucherDetail: VoucherDetail,
    private val repository: VoucherRepository,
    private val messenger: PlatformHelper,
) : VoucherDetailViewModel() {

    override var state: VoucherDetailScreenState
        get() = _state.value
        private set(value) {
            _state.value = value
        }

    /**
     * The screen starts in Loading, so the UI shows progress before the first loadVoucher call.
     */
    private val _state: MutableState<VoucherDetailScreenState> = mutableStateOf(VoucherDetailScreenState.Loading)
    override fun showMessage(text: String) {
        messenger.show(text)
    }

    /**
     * Starts Idle; openBenefitUrl reads the current value through peekContent to choose between
     * fetching, re-emitting or ignoring.
     */
    private val _urlState: MutableState<Event<BenefitUrlState>> = mutableStateOf(Event(BenefitUrlState.Idle))
    override var urlState: Event<BenefitUrlState>
        get() = _urlState.value
        private set(value) {
            _urlState.value = value
        }

    override fun redeemVoucher() {
        viewModelScope.launch(Dispatchers.IO) {
            // Redeeming starts either from an issued voucher or from an earlier redeem failure,
            // whose originalState gives back that voucher; in any other state the coroutine ends
            // without a change.
            when (val state = state) {
                is VoucherDetailScreenState.Loaded.VoucherIssued -> state
                is VoucherDetailScreenState.VouchedRedeemingFailed -> state.originalState
                else -> return@launch
            }.also {
                state = VoucherDetailScreenState.Loading
                val result = repository.redeemVoucher(it.voucherInstance.id)

                // A failure keeps the issued state it came from, so a later redeemVoucher call can
                // recover the same voucher id.
                state = when (result) {
                    is Result.Success -> VoucherDetailScreenState.VouchedRedeemingSuccessful
                    else -> VoucherDetailScreenState.VouchedRedeemingFailed(it)
                }
            }
        }
    }

    override fun loadVoucher() {
        val voucherState = state
        // Once the screen is Loaded, calling this again neither refetches nor issues a second
        // voucher.
        if (voucherState is VoucherDetailScreenState.Loaded) return

        state = VoucherDetailScreenState.Loading

        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getBenefit(voucherDetail.benefitId)

            state = when (result) {
                is Result.Success -> when (voucherDetail) {
                    is VoucherDetail.BenefitId ->
                        when {
                            // A benefit with a usage limit stops at LimitedVoucher and is only
                            // issued through retryIssuing; without a limit a voucher is issued
                            // right away during loading.
                            result.data.usageLimit != null -> VoucherDetailScreenState.Loaded.LimitedVoucher(
                                result.data,
                                result.data.usageLimit!!,
                            )

                            else -> issueVoucher(result.data)
                        }

                    is VoucherDetail.VoucherId ->
                        loadIssuedVoucher(
                            voucherId = voucherDetail.voucherId,
                            data = result.data,
                        )
                }

                else -> VoucherDetailScreenState.BenefitLoadingFailed
            }
        }
    }

    override fun openBenefitUrl() {
        viewModelScope.launch(Dispatchers.IO) {
            // A URL is only requested when a loaded benefit exists and has a webUrl; otherwise
            // nothing is emitted.
            val loadedState = (state as? VoucherDetailScreenState.Loaded) ?: return@launch

            val benefit = loadedState.benefit ?: return@launch

            val webUrl = benefit.webUrl ?: return@launch

            // An already loaded URL is emitted again; nothing happens while a request is running.
            urlState = Event(
                when (val currentUrlState = urlState.peekContent()) {
                    is BenefitUrlState.Failure,
                    BenefitUrlState.Idle,
                    -> {
                        // Loading is written before the suspending call, so a second call made
                        // meanwhile reaches the Loading branch.
                        _urlState.value = Event(BenefitUrlState.Loading)

                        repository.getBenefitWebUrl(benefit.id).let {
                            if (it is Result.Success) {
                                BenefitUrlState.Loaded(it.data)
                            } else {
                                // On failure the benefit's own webUrl is kept in the Failure
                                // state, and a later call tries the request again.
                                BenefitUrlState.Failure(webUrl)
                            }
                        }
                    }

                    is BenefitUrlState.Loaded -> currentUrlState

                    // Null hits the elvis return, so the Loading event stays in place and nothing
                    // new is emitted.
                    BenefitUrlState.Loading -> null
                } ?: return@launch,
            )
        }
    }

    override fun reload() {
        // Only a screen opened with a benefit id is reloaded, and unlike loadVoucher this runs
        // from any state.
        if ((voucherDetail as? VoucherDetail.BenefitId) == null) return

        state = VoucherDetailScreenState.Loading

        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getBenefit(voucherDetail.benefitId)

            state = when (result) {
                is Result.Success -> when (voucherDetail) {
                    is VoucherDetail.BenefitId ->
                        when {
                            result.data.usageLimit != null -> VoucherDetailScreenState.Loaded.LimitedVoucher(
                                result.data,
                                result.data.usageLimit!!,
                            )

                            else -> issueVoucher(result.data)
                        }

                    is VoucherDetail.VoucherId ->
                        loadIssuedVoucher(
                            voucherId = voucherDetail.voucherId,
                            data = result.data,
                        )
                }

                else -> VoucherDetailScreenState.BenefitLoadingFailed
            }
        }
    }

    override fun retryIssuing() {
        // Issuing can be retried from LimitedVoucher or from an earlier issuing failure; a null
        // benefit ends the call.
        val benefit = when (val voucherState = state) {
            is VoucherDetailScreenState.Loaded.LimitedVoucher -> voucherState.benefit
            is VoucherDetailScreenState.VoucherIssuingFailed -> voucherState.benefit
            else -> return
        } ?: return

        viewModelScope.launch(Dispatchers.IO) {
            // Loading is set first so the UI shows progress while issueVoucher waits on the
            // repository.
            state = VoucherDetailScreenState.Loading
            state = issueVoucher(benefit)
        }
    }

    private suspend fun issueVoucher(benefit: Benefit): VoucherDetailScreenState {
        val result = repository.issueVoucher(benefit.id)

        return when {
            result is Result.Success -> VoucherDetailScreenState.Loaded.VoucherIssued(
                benefit = benefit,
                voucherInstance = result.data,
            )

            // Both reasons give NoMoreFreeVouchers, an expired reason gives ExpiredVoucher, and
            // any other error, including an HttpError with another reason, gives
            // VoucherIssuingFailed, which retryIssuing accepts.
            result is Result.HttpError && (
                result.middlewareError?.reason == "noMoreFreeVoucher" ||
                    result.middlewareError?.reason == "voucherAlreadyExceedLimit"
                ) ->
                VoucherDetailScreenState.Loaded.NoMoreFreeVouchers(benefit)

            result is Result.HttpError && result.middlewareError?.reason == "voucherValidityExpired" ->
                VoucherDetailScreenState.Loaded.ExpiredVoucher(benefit)

            else -> VoucherDetailScreenState.VoucherIssuingFailed(benefit)
        }
    }

    /**
     * A failed voucher fetch is shown as BenefitLoadingFailed, the same state as a failed benefit
     * fetch.
     */
    private suspend fun loadIssuedVoucher(voucherId: Long, data: Benefit): VoucherDetailScreenState {
        val result = repository.getVoucher(voucherId)

        return when (result) {
            is Result.Success -> VoucherDetailScreenState.Loaded.VoucherIssued(data, result.data)
            else -> VoucherDetailScreenState.BenefitLoadingFailed
        }
    }

}
