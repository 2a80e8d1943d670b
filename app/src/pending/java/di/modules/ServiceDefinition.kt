/*
 * Builds Koin definitions from a single class by numeric id. Each companion instance fixes an id,
 * and invoke picks the matching constructor, resolving its dependencies from the given scope. The
 * parameters holder is not used. The result is cast to T unchecked, so the compiler does not tie
 * the object an id constructs to the type it is registered under.
 */
package di.modules

import android.content.Context
import app.appinfo.AppInfo
import app.auth.state.AuthFlowController
import app.card.CredentialsStore
import app.country.CountrySource
import app.event.NavigationDispatcher
import app.events.EventsHolder
import app.isic2.IsicSdkInitializer
import app.security.auth.AuthViewModel
import app.security.auth.AuthViewModelImpl
import app.session2.ConfigHolder
import app.session2.CredentialsRepositoryHolder
import app.session2.UserStore
import app.store.AuthMethodStore
import app.store.SearchStateHolder
import app.ui3.BaseViewModel
import app.ui3.ForgotPasswordViewModel
import org.cyralin.sdk.virtualid.auth.AccessTokenProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ServiceDefinition<T> private constructor(private val definitionId: Int) : (Scope, ParametersHolder) -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(koinScope: Scope, parametersHolder: ParametersHolder): T {
        // Ids 0 to 5 have their own branches; 6 and any other id fall through to building an
        // AuthMethodStore.
        return when (definitionId) {
            0 -> UserCredentialsHolder(koinScope.get<CredentialsStore>(), koinScope.get<UserStore>())
            1 -> IsicSdkInitializer(
                koinScope.get<Context>().applicationContext,
                koinScope.get<AppInfo>(),
                koinScope.get<SearchStateHolder>(),
                koinScope.get<AccessTokenProvider>()
            )
            // Resolving IsicSdkInitializer here in turn resolves its own dependencies from the
            // same scope.
            2 -> {
                // dependencies are resolved in this order before the view model is built
                val isicSdkInitializer = koinScope.get<IsicSdkInitializer>()
                val authMethodStore = koinScope.get<AuthMethodStore>()
                val navigationDispatcher = koinScope.get<NavigationDispatcher>()
                val countrySource = koinScope.get<CountrySource>()
                val credentialsRepositoryHolder = koinScope.get<CredentialsRepositoryHolder>()
                val eventsHolder = koinScope.get<EventsHolder>()
                AuthViewModelImpl(
                    authMethodStore,
                    isicSdkInitializer,
                    credentialsRepositoryHolder,
                    navigationDispatcher,
                    countrySource,
                    eventsHolder
                )
            }
            3 -> AuthFlowController(koinScope.get<AuthMethodStore>())
            4 -> ForgotPasswordViewModel(koinScope.get<CredentialsStore>(), koinScope.get<ConfigHolder>())
            5 -> SearchStateHolder(koinScope.get<Context>())
            else -> AuthMethodStore(koinScope.get<Context>())
        } as T
    }

    /**
     * One shared instance per id; ServiceModule registers each under the type given here.
     */
    companion object {
        val accessTokenProvider = ServiceDefinition<AccessTokenProvider>(0)
        val isicSdkInitializer = ServiceDefinition<IsicSdkInitializer>(1)
        val authViewModel = ServiceDefinition<AuthViewModel>(2)
        val authFlowController = ServiceDefinition<AuthFlowController>(3)
        val forgotPasswordViewModel = ServiceDefinition<BaseViewModel>(4)
        val searchStateHolder = ServiceDefinition<SearchStateHolder>(5)
        val authMethodStore = ServiceDefinition<AuthMethodStore>(6)
    }
}
