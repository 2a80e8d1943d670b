package app.modules

import app.service.AppService
import app.session2.LoggedUserResolver
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import version.VersionCheckViewModel

val sessionModule = module {
    // also in app/di/AppModule.kt, which needs classes that the later jobs bring
    single { AppService() }
    factory { LoggedUserResolver(get()) }
    factory { FirebaseRemoteConfig.getInstance() }
    viewModel { VersionCheckViewModel(get(), get(), get()) }
}
