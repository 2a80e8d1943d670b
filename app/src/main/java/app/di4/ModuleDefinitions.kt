/*
 * Groups the lambdas from DefinitionFactory into four module blocks, each of which registers them
 * on the given module scope under a class key. All entries go through singleOf except the main
 * view model, which uses factoryOf. The keys are what the definitions resolve against, so a
 * definition only finds another when its key matches the class passed to resolve.
 */
package app.di4

import app.event.NavigationDispatcher
import app.analytics.EventTracker
import app.tasks.TaskRegistry
import app.appinfo.AppInfo
import app.events.EventsHolder
import app.main.MainViewModel
import app.di.module.ModuleScope
import app.di.module.factoryOf
import app.di.module.singleOf
import app.di4.DefinitionFactory.Companion.analyticsTrackerDefinition
import app.di4.DefinitionFactory.Companion.appServiceDefinition
import app.di4.DefinitionFactory.Companion.authConfigDefinition
import app.di4.DefinitionFactory.Companion.deviceInfoDefinition
import app.di4.DefinitionFactory.Companion.firebaseAnalyticsDefinition
import app.di4.DefinitionFactory.Companion.networkDefinition
import app.di4.DefinitionFactory.Companion.sessionDefinition
import app.di4.DefinitionFactory.Companion.viewModelDefinition
import cz.mitalor.core.network.domain.model.AuthConfig
import com.google.firebase.analytics.FirebaseAnalytics

internal fun interface ModuleDefinitions : Function1<ModuleScope, Unit> {

    companion object {
        val coreModule = ModuleDefinitions { module ->
            module.singleOf(
                sessionDefinition,
                TaskRegistry::class
            )
        }
        val deviceModule = ModuleDefinitions { module ->
            module.singleOf(
                deviceInfoDefinition,
                AppInfo::class
            )
            module.singleOf(
                authConfigDefinition,
                AuthConfig::class
            )
            module.singleOf(
                networkDefinition,
                EventsHolder::class
            )
            // The analytics definition resolves a Context, which none of these four modules
            // registers.
            module.singleOf(
                firebaseAnalyticsDefinition,
                FirebaseAnalytics::class
            )
            // Keyed by EventTracker, not by the FirebaseEventTracker class that the definition
            // builds.
            module.singleOf(
                analyticsTrackerDefinition,
                EventTracker::class
            )
        }

        /**
         * Registered under NavigationDispatcher, which is the first type the view model definition
         * resolves.
         */
        val networkModule = ModuleDefinitions { module ->
            module.singleOf(
                appServiceDefinition,
                NavigationDispatcher::class
            )
        }
        /**
         * Of the seven types the view model resolves, only NavigationDispatcher and EventsHolder
         * are registered by these four modules; CountrySource, IsicSdkInitializer, AppService,
         * SourceWrapper and SourceRepositoryPair are not.
         */
        val viewModelModule = ModuleDefinitions { module ->
            module.factoryOf(
                viewModelDefinition,
                MainViewModel::class
            )
        }
    }
}
