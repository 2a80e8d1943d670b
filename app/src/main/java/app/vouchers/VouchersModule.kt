/*
 * Koin bindings for vouchers. The voucher API is built from the shared Retrofit instance with only
 * its base URL changed. The repository is a factory, so each injection gets a new instance. The
 * detail view model takes a VoucherDetail at runtime.
 */
package app.vouchers

import app.country.CountrySource
import app.preferences.PreferencesStore
import app.ui.support.PlatformHelper
import cz.mitalor.feature.vouchers.presentation.screen.detail.model.VoucherDetail
import feature.vouchers.VoucherDetailViewModel
import feature.vouchers.VoucherDetailViewModelImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import vouchers.list.ui.VoucherEligibilityChecker
import vouchers.repository.VoucherApi
import vouchers.repository.VoucherRepository

/**
 * The vouchers tab: the voucher service (with the user's token, at its own address), its
 * repository and the two screens' view models.
 */
internal val vouchersModule = module {
    single<VoucherApi> {
        // A system property can replace the host. "api/" is appended to it, so the property value
        // must end with a slash.
        get<Retrofit>().newBuilder()
            .baseUrl(System.getProperty("url.api.voucher-service.example", "https://api.voucher-service.example/") + "api/")
            .build()
            .create(VoucherApi::class.java)
    }
    // The CountrySource binding must actually be a PreferencesStore, or the cast throws when the
    // repository is created.
    factory { VoucherRepository(get(), get<CountrySource>() as PreferencesStore) }
    single { PlatformHelper(get()) }
    viewModel { VoucherEligibilityChecker(get(), get()) }
    // Callers pass the VoucherDetail through parametersOf.
    viewModel<VoucherDetailViewModel> { (voucherDetail: VoucherDetail) -> VoucherDetailViewModelImpl(voucherDetail, get(), get()) }
}
