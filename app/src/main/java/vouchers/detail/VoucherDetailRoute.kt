/*
 * Shows one voucher screen. It gets a view model keyed on the voucher's ids, starts loading once
 * per view model, and draws the view model's state as a spinner, a retry panel, a success message
 * or the loaded voucher. Opening the benefit's web page is a round trip: the button calls the view
 * model, and an effect here opens whatever URL arrives in urlState. Marking a voucher as used
 * first sets a local flag that shows a confirmation dialog, and only its confirm button calls
 * redeemVoucher.
 */
package vouchers.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.discounts.ui3.HeaderBar
import app.theme.Dimens
import coil.compose.AsyncImage
import cz.mitalor.app.R
import cz.mitalor.feature.vouchers.domain.model.VoucherInstance
import cz.mitalor.feature.vouchers.presentation.screen.detail.model.VoucherDetail
import cz.mitalor.feature.vouchers.presentation.screen.detail.model.VoucherDetailScreenState
import feature.vouchers.BenefitUrlState
import feature.vouchers.VoucherDetailViewModel
import feature.vouchers.VoucherInvokeLambda
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import y2.LoadingErrorContent

/**
 * A voucher: issued for a benefit ([VoucherDetail.BenefitId]) or one the user holds
 * ([VoucherDetail.VoucherId]); its code, how to use it, the benefit's web page, and marking it as
 * used after a confirmation.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun VoucherDetailRoute(voucherDetail: VoucherDetail, navigateBack: () -> Unit) {
    // keyed on the ids: the caller builds a new VoucherDetail on each composition
    val key = "${voucherDetail.benefitId}/${(voucherDetail as? VoucherDetail.VoucherId)?.voucherId}"
    // The same key gives back the same view model, so parametersOf(voucherDetail) is used only
    // when one is created. For example, a benefit 7 detail has the key "7/null", and voucher 42 of
    // benefit 7 has "7/42".
    val viewModel = koinViewModel<VoucherDetailViewModel>(key = key) { parametersOf(voucherDetail) }
    // The effect is keyed on the view model alone, so loadVoucher runs once per view model and not
    // on every recomposition.
    LaunchedEffect(viewModel, VoucherInvokeLambda(viewModel::loadVoucher, null) as suspend CoroutineScope.() -> Unit)
    val uriHandler = LocalUriHandler.current
    val urlState = viewModel.urlState
    // The effect restarts whenever the view model hands out a different urlState object.
    LaunchedEffect(urlState) {
        // A loaded URL and a failure's URL are both opened, each only when tryConsume returns
        // true. Any other state does nothing.
        when (val url = urlState.peekContent()) {
            is BenefitUrlState.Loaded -> if (urlState.tryConsume()) uriHandler.openUri(url.url)
            is BenefitUrlState.Failure -> if (urlState.tryConsume()) uriHandler.openUri(url.url)
            else -> Unit
        }
    }
    // A plain remember, so a pending confirmation is lost if the screen is recreated.
    val confirmRedeem = remember { mutableStateOf(false) }
    if (confirmRedeem.value) {
        // Every button and a dismiss clear the flag first, so the dialog closes before redeeming
        // starts.
        AlertDialog(
            onDismissRequest = { confirmRedeem.value = false },
            title = { Text(stringResource(R.string.voucher_redeem_confirm_title)) },
            text = { Text(stringResource(R.string.voucher_redeem_confirm_text)) },
            confirmButton = {
                TextButton(onClick = { confirmRedeem.value = false; viewModel.redeemVoucher() }) { Text(stringResource(R.string.voucher_mark_as_used)) }
            },
            dismissButton = { TextButton(onClick = { confirmRedeem.value = false }) { Text(stringResource(R.string.back)) } },
        )
    }
    Column(Modifier.fillMaxSize()) {
        HeaderBar(stringResource(R.string.voucher_title))
        // The whole body scrolls, so long voucher text and the buttons stay reachable.
        Box(Modifier.fillMaxSize().verticalScroll(rememberScrollState()), contentAlignment = Alignment.TopCenter) {
            // Each failure retries its own step: a failed benefit load reloads, a failed issue
            // issues again, and a failed redeem redeems again.
            when (val state = viewModel.state) {
                VoucherDetailScreenState.Loading -> CircularProgressIndicator(Modifier.padding(Dimens.screenPadding))
                VoucherDetailScreenState.BenefitLoadingFailed -> LoadingErrorContent(viewModel::reload)
                is VoucherDetailScreenState.VoucherIssuingFailed -> LoadingErrorContent(viewModel::retryIssuing)
                is VoucherDetailScreenState.VouchedRedeemingFailed -> LoadingErrorContent(viewModel::redeemVoucher)
                // After a successful redeem, the only way on is back.
                VoucherDetailScreenState.VouchedRedeemingSuccessful -> Message(stringResource(R.string.voucher_redeemed)) {
                    Button(onClick = navigateBack) { Text(stringResource(R.string.back)) }
                }
                is VoucherDetailScreenState.Loaded -> LoadedVoucher(state, viewModel) { confirmRedeem.value = true }
            }
        }
    }
}

@Composable
private fun LoadedVoucher(state: VoucherDetailScreenState.Loaded, viewModel: VoucherDetailViewModel, onMarkAsUsed: () -> Unit) {
    val benefit = state.benefit
    // The benefit's summary is the heading for every loaded case, and the subtype picks what goes
    // under it.
    Message(benefit.summary) {
        when (state) {
            is VoucherDetailScreenState.Loaded.ExpiredVoucher -> Text(stringResource(R.string.voucher_expired), textAlign = TextAlign.Center)
            is VoucherDetailScreenState.Loaded.NoMoreFreeVouchers -> Text(stringResource(R.string.voucher_no_more), textAlign = TextAlign.Center)
            is VoucherDetailScreenState.Loaded.LimitedVoucher -> {
                // totalUsages is formatted into the limited-voucher text.
                Text(stringResource(R.string.voucher_limited, state.totalUsages), textAlign = TextAlign.Center)
                Button(onClick = viewModel::retryIssuing) { Text(stringResource(R.string.voucher_get)) }
            }
            is VoucherDetailScreenState.Loaded.VoucherIssued -> {
                val voucher = state.voucherInstance
                val imageUrl = voucher.imageUrl
                // The image is shown only when the mode is not STRING and a URL exists. For
                // example, a non-STRING voucher with a null imageUrl still falls back to the large
                // code text.
                if (voucher.displayMode == VoucherInstance.DisplayMode.STRING || imageUrl == null) {
                    Text(voucher.voucherCode, style = MaterialTheme.typography.h4)
                } else {
                    // The code is the image's description, so screen readers still announce it.
                    AsyncImage(model = imageUrl, contentDescription = voucher.voucherCode, modifier = Modifier.size(200.dp))
                    Text(voucher.voucherCode)
                }
                // Null, empty and blank info, such as "  ", are all skipped.
                benefit.voucherInfo?.takeIf { it.isNotBlank() }?.let { Text(it, textAlign = TextAlign.Center) }
                if (!benefit.webUrl.isNullOrBlank()) {
                    // The page is not opened here: openBenefitUrl's result comes back through
                    // urlState to the route's effect.
                    OutlinedButton(onClick = viewModel::openBenefitUrl, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.voucher_open_web)) }
                }
                // This only raises the confirmation flag, and redeeming happens in the dialog.
                Button(onClick = onMarkAsUsed, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.voucher_mark_as_used)) }
            }
        }
    }
}

@Composable
private fun Message(text: String, content: @Composable () -> Unit) {
    // Centred column with the screen padding and equal spacing between the heading and each child.
    Column(
        modifier = Modifier.fillMaxWidth().padding(Dimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text, style = MaterialTheme.typography.h6, textAlign = TextAlign.Center)
        content()
    }
}
