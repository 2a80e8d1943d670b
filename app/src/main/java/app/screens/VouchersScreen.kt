/*
 * Runs a nested navigation host with two routes, the voucher list and a voucher's detail, and
 * turns outside requests into navigation to the detail. The detail route needs a benefit id and
 * takes an optional voucher id, where -1 means none. The list opens it with both ids; an outside
 * request gives only one id, which fills the benefitId slot. The list route gets its view model
 * from Koin and loads the vouchers. It switches between the all and active filters with tabs and
 * forwards each voucher the view model asks to open to the detail.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.event.Event
import app.vouchers.VouchersNavigation
import cz.mitalor.app.R
import cz.mitalor.feature.vouchers.presentation.screen.detail.model.VoucherDetail
import feature.vouchers.VoucherFilterType
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import vouchers.detail.VoucherDetailRoute
import vouchers.list.ui.VoucherEligibilityChecker
import vouchers.list.ui.VoucherListScreen

/**
 * The vouchers tab: the user's vouchers, all or only the active ones, and a voucher's detail. A
 * voucher that another tab asks for ([vouchersEvent]) opens at once.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VouchersScreen(
    sheetState: ModalBottomSheetState,
    vouchersEvent: Event<*>?,
    onProfileEvent: (Event<*>) -> Unit,
    onBack: () -> Unit,
    onLogin: () -> Unit,
) {
    val navController = rememberNavController()
    // Keyed on the event object, so the effect runs once for each new event. The safe cast drops
    // anything that is not a VoucherDetail navigation.
    LaunchedEffect(vouchersEvent) {
        val navigation = vouchersEvent?.consume() as? VouchersNavigation.VoucherDetail
        // Example: id 7 gives vouchers/detail/7. voucherId then falls back to -1, and the detail
        // opens as BenefitId(7).
        if (navigation != null) navController.navigate("vouchers/detail/${navigation.id}")
    }
    NavHost(navController, startDestination = "vouchers/list") {
        composable("vouchers/list") {
            // The list's empty-state action leaves the tab through onBack. A tap with benefitId 3
            // and voucherId 12 navigates to vouchers/detail/3?voucherId=12, which is read back as
            // VoucherId(12, 3).
            VoucherListRoute(onBack) { detail ->
                navController.navigate("vouchers/detail/${detail.benefitId}?voucherId=${(detail as VoucherDetail.VoucherId).voucherId}")
            }
        }
        composable(
            "vouchers/detail/{benefitId}?voucherId={voucherId}",
            listOf(
                navArgument("benefitId") { type = NavType.LongType },
                navArgument("voucherId") { type = NavType.LongType; defaultValue = -1L },
            ),
        ) { entry ->
            val benefitId = entry.arguments!!.getLong("benefitId")
            val voucherId = entry.arguments!!.getLong("voucherId")
            val detail = if (voucherId == -1L) VoucherDetail.BenefitId(benefitId) else VoucherDetail.VoucherId(voucherId, benefitId)
            // Going back pops the detail off this host's own back stack.
            VoucherDetailRoute(detail) { navController.popBackStack() }
        }
    }
}

@Composable
private fun VoucherListRoute(onEmptyStateAction: () -> Unit, onOpen: (VoucherDetail) -> Unit) {
    val viewModel = koinViewModel<VoucherEligibilityChecker>()
    val scope = rememberCoroutineScope()
    // Keyed on the view model, so vouchers load once per view model and not on every
    // recomposition.
    LaunchedEffect(viewModel) { viewModel.loadVouchers() }
    val openVoucher = viewModel.openVoucher
    LaunchedEffect(openVoucher) { openVoucher?.consume()?.let(onOpen) }
    val filters = listOf(VoucherFilterType.FILTER_ALL to R.string.vouchers_tab_all, VoucherFilterType.FILTER_ACTIVE to R.string.vouchers_tab_active)
    Column {
        TabRow(selectedTabIndex = filters.indexOfFirst { it.first == viewModel.filter }) {
            filters.forEach { (filter, label) ->
                Tab(selected = viewModel.filter == filter, onClick = { viewModel.selectFilter(filter) }, text = { Text(stringResource(label)) })
            }
        }
        // The retry for a failed eligibility check runs the suspending check in this composition's
        // scope. That scope is cancelled when the list leaves composition.
        VoucherListScreen(
            state = viewModel.state,
            onNoInternetRetry = viewModel::loadVouchers,
            onEmptyStateAction = onEmptyStateAction,
            onEntryAction = viewModel::removeVoucher,
            onEntryClick = viewModel::checkVoucherEligibility,
            onBackClick = viewModel::dismissDialog,
            onRetryClick = { scope.launch { viewModel.checkEligibility() } },
        )
    }
}
