package cz.mitalor.app

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import app.event.Event
import app.screens.VouchersScreen
import app.vouchers.VouchersNavigation
import cz.mitalor.app.StartHelper.click
import cz.mitalor.app.StartHelper.waitFor
import cz.mitalor.app.presentation.MainActivity
import cz.mitalor.feature.vouchers.domain.model.VisibleDialog
import cz.mitalor.feature.vouchers.presentation.screen.list.model.VoucherListScreenState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import vouchers.list.ui.VoucherEligibilityChecker

@OptIn(ExperimentalMaterialApi::class)
@RunWith(RobolectricTestRunner::class)
class VouchersTest : AppTest() {
    /** The vouchers tab as the discounts tab opens it for a benefit's voucher ([event]). */
    private fun vouchersTab(event: Event<*>, email: String = "anna@example.com", password: String = "Secret123"): MainActivity {
        val activity = StartHelper.startSignedIn(email, password)
        // The bottom sheet starts Hidden, and the three empty lambdas leave the screen's callbacks
        // without effect.
        StartHelper.show(activity) {
            VouchersScreen(rememberModalBottomSheetState(ModalBottomSheetValue.Hidden), event, {}, {}, {})
        }
        return activity
    }

    @Test
    fun aVoucherFromTheListShowsItsCodeAndIsRedeemed() {
        val activity = StartHelper.startSignedIn()
        // the home tab opens first
        waitFor(activity) { it.count { t -> t == "Home" } == 2 }
        val list = StartHelper.clickThrough(activity, "Vouchers", "15% off train tickets online")
        // the list's title above the tabs, and the bar's item
        assertEquals(list.toString(), 2, list.count { it == "Vouchers" })
        // The listed voucher's code must appear only after its row is opened.
        click(activity, "15% off train tickets online")
        assertTrue(waitFor(activity) { "RAIL-7Q2M" in it }.toString(), "RAIL-7Q2M" in StartHelper.texts(activity))
        // The first Mark as used asks for confirmation. The second click, with the same label,
        // confirms it in the dialog.
        click(activity, "Mark as used")
        waitFor(activity) { "Use the voucher now?" in it }
        click(activity, "Mark as used")
        val texts = waitFor(activity) { "The voucher was used." in it }
        assertTrue(texts.toString(), "The voucher was used." in texts)
    }

    @Test
    fun aLimitedBenefitIssuesAVoucherWithItsCode() {
        val activity = vouchersTab(Event(VouchersNavigation.VoucherDetail(102)))
        waitFor(activity) { "Get a voucher" in it }
        click(activity, "Get a voucher")
        val texts = waitFor(activity) { "LUMEN-C001" in it }
        assertTrue(texts.toString(), "LUMEN-C001" in texts && "Show the QR code to the barista." in texts)
    }

    @Test
    fun aBenefitsVoucherIsIssuedOnce() {
        val activity = vouchersTab(Event(VouchersNavigation.VoucherDetail(301)))
        waitFor(activity) { "RAIL-7Q2M" in it }
        // Letting the activity settle after the code appears means a second issue request, if one
        // is made, is counted too.
        StartHelper.settled(activity)
        // Opening the detail alone must issue the voucher, with no button pressed, and exactly
        // once.
        assertEquals(1, StartHelper.backend.messages().count { it["kind"] == "issue" })
    }

    @Test
    fun anEndedOfferIssuesNoVoucher() {
        // This offer has ended, so the detail must show its title and the ended notice instead of
        // a code.
        val activity = vouchersTab(Event(VouchersNavigation.VoucherDetail(103)))
        val texts = waitFor(activity) { "This offer has ended." in it }
        assertTrue(texts.toString(), "Summer lemonade deal" in texts && "This offer has ended." in texts)
    }

    @Test
    fun anExpiredCardOpensNoVoucher() {
        val activity = StartHelper.startSignedIn("ben@example.com", "Password1")
        val checker = GlobalContext.get().get<VoucherEligibilityChecker>()
        // Loading is only started here. The state is polled until it becomes Vouchers, because the
        // dialog checked below lives in that state.
        checker.loadVouchers()
        waitFor(activity) { checker.state is VoucherListScreenState.Vouchers }
        // check suspends, so runBlocking waits for it. A false result means the voucher may not be
        // opened.
        assertFalse(runBlocking { checker.check() })
        val dialog = (checker.state as VoucherListScreenState.Vouchers).visibleDialog
        assertTrue(dialog.toString(), dialog is VisibleDialog.ExpiredCard)
        // The dialog carries the expiry date, and for this account that date falls in 2020.
        assertEquals(2020, (dialog as VisibleDialog.ExpiredCard).dateOfExpired.year)
    }
}
