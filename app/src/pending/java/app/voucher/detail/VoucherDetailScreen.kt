/*
 * Renders the body of a loaded voucher detail screen as a padded, full-width column whose header
 * depends on the Loaded subtype. For issued and limited vouchers, VoucherDetailContent passes the
 * same state and callbacks to VoucherDetailActions. That function turns each callback into null
 * unless the state allows the action, so ActionButtonGroup receives only the actions it may offer.
 * Spacers of Dimens.spacing separate the header from the buttons.
 */
package app.voucher.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.discounts.ui3.ExpiredVoucherComponents
import app.discounts.ui3.FeedViewUtils
import app.discounts.ui3.LimitedVoucherComponents
import app.support.SharedHelpers
import app.theme.Dimens
import app.ui5.ComposeUi
import app.ui5.applyFillModifier
import app.ui5.rememberFillState
import app.voucher.buttons.ActionButtonGroup
import cz.mitalor.feature.vouchers.domain.model.VoucherInstance
import cz.mitalor.feature.vouchers.presentation.screen.detail.model.VoucherDetailScreenState
import discounts.ui2.SectionHeader

@Composable
fun VoucherDetailContent(
    screenState: VoucherDetailScreenState.Loaded,
    onCopyToClipboard: (String) -> Unit,
    onShowHowToClicked: () -> Unit,
    onShowCodeClicked: () -> Unit,
    onOpenBenefitUrlClicked: () -> Unit,
    onMarkAsUsedClicked: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = Dimens.spacing)
            .applyFillModifier(rememberFillState())
    ) {
        SharedHelpers.SimpleBox(Modifier.height(Dimens.spacing))

        val benefit = screenState.benefit

        // Each branch draws one header. NoMoreFreeVouchers and ExpiredVoucher get no action
        // buttons, and any other Loaded subtype draws nothing after the top spacer.
        when (screenState) {
            is VoucherDetailScreenState.Loaded.NoMoreFreeVouchers -> {
                SectionHeader(summary = benefit.summary)
            }
            is VoucherDetailScreenState.Loaded.ExpiredVoucher -> {
                ExpiredVoucherComponents.Content(summary = benefit.summary)
            }
            is VoucherDetailScreenState.Loaded.VoucherIssued -> {
                val voucherInstance = screenState.voucherInstance

                // The text header with a copy action is used for string display mode, and also
                // whenever no image exists, so an image-mode voucher with a null imageUrl still
                // shows its code as text.
                if (voucherInstance.displayMode == VoucherInstance.DisplayMode.STRING || voucherInstance.imageUrl == null) {
                    ComposeUi.VoucherHeader(
                        summary = benefit.summary,
                        code = voucherInstance.voucherCode,
                        onCopyToClipboard = onCopyToClipboard
                    )
                } else {
                    // Reached only when the condition above fails, so imageUrl is non-null here.
                    FeedViewUtils.ViewEffect()
                    ExpiredVoucherComponents.Spacer()
                    FeedViewUtils.HeaderImage(
                        summary = benefit.summary,
                        imageUrl = voucherInstance.imageUrl
                    )
                }

                VoucherDetailActions(
                    screenState = screenState,
                    onShowHowTo = onShowHowToClicked,
                    onShowCode = onShowCodeClicked,
                    onOpenBenefitUrl = onOpenBenefitUrlClicked,
                    onMarkAsUsed = onMarkAsUsedClicked
                )
            }
            is VoucherDetailScreenState.Loaded.LimitedVoucher -> {
                val totalUsages = screenState.totalUsages

                LimitedVoucherComponents.Header(
                    summary = benefit.summary,
                    totalUsages = totalUsages
                )

                VoucherDetailActions(
                    screenState = screenState,
                    onShowHowTo = onShowHowToClicked,
                    onShowCode = onShowCodeClicked,
                    onOpenBenefitUrl = onOpenBenefitUrlClicked,
                    onMarkAsUsed = onMarkAsUsedClicked
                )
            }
            else -> {}
        }
    }
}

/**
 * Each callback defaults to null, and a null callback stays null after filtering, so callers can
 * leave out actions they never handle.
 */
@Composable
fun VoucherDetailActions(
    screenState: VoucherDetailScreenState.Loaded,
    onShowHowTo: (() -> Unit)? = null,
    onShowCode: (() -> Unit)? = null,
    onOpenBenefitUrl: (() -> Unit)? = null,
    onMarkAsUsed: (() -> Unit)? = null
) {
    SharedHelpers.SimpleBox(Modifier.height(Dimens.spacing))
    // These flags drive the filters below. How-to needs a non-blank voucherInfo, and the URL
    // action needs a non-blank webUrl on a non-limited voucher. Show-code is offered only for
    // LimitedVoucher, and mark-as-used only for VoucherIssued. For example, a LimitedVoucher with
    // a webUrl gets show-code but no URL action.
    val limitedVoucher = screenState is VoucherDetailScreenState.Loaded.LimitedVoucher
    val voucherIssued = screenState is VoucherDetailScreenState.Loaded.VoucherIssued

    // Each action is offered only when the voucher state allows it.
    ActionButtonGroup(
        showHowTo = onShowHowTo.takeIf { !screenState.benefit.voucherInfo.isNullOrBlank() },
        onOpenBenefitUrl = onOpenBenefitUrl.takeIf { !screenState.benefit.webUrl.isNullOrBlank() && !limitedVoucher },
        showCode = onShowCode.takeIf { limitedVoucher },
        markAsUsed = onMarkAsUsed.takeIf { voucherIssued }
    )
    // Together with the spacer above the buttons, this keeps the action row Dimens.spacing away
    // from what surrounds it.
    SharedHelpers.SimpleBox(Modifier.height(Dimens.spacing))
}
