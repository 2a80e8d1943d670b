/*
 * Registers the ServiceDefinition instances in the Koin module passed in. The two view models use
 * factory, so each resolve builds a new one. The other five use single, so one instance is created
 * and then shared by every lookup.
 */
package di.modules

import app.auth.state.AuthFlowController
import app.isic2.IsicSdkInitializer
import app.security.auth.AuthViewModel
import app.store.AuthMethodStore
import app.store.SearchStateHolder
import app.ui3.BaseViewModel
import org.cyralin.sdk.virtualid.auth.AccessTokenProvider
import org.koin.core.module.Module

internal object ServiceModule : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.single<AccessTokenProvider>(definition = ServiceDefinition.accessTokenProvider)
        module.single<IsicSdkInitializer>(definition = ServiceDefinition.isicSdkInitializer)
        module.factory<AuthViewModel>(definition = ServiceDefinition.authViewModel)
        module.single<AuthFlowController>(definition = ServiceDefinition.authFlowController)
        module.factory<BaseViewModel>(definition = ServiceDefinition.forgotPasswordViewModel)
        module.single<SearchStateHolder>(definition = ServiceDefinition.searchStateHolder)
        module.single<AuthMethodStore>(definition = ServiceDefinition.authMethodStore)
    }
}
