/*
 * Holds the construction lambdas for app objects; each takes a scope and a parameter holder,
 * ignores the parameters and returns an instance. Some build objects with no dependencies, while
 * others get their constructor arguments by resolving types from the scope, so those types have to
 * be available there when the lambda runs. The Firebase lookups form a chain: the analytics
 * instance needs a Context from the scope, and the event tracker needs that analytics instance.
 */
package app.di4

import app.event.NavigationDispatcher
import app.analytics.FirebaseEventTracker
import app.tasks.TaskRegistry
import app.appinfo.AppInfo
import app.isic2.IsicSdkInitializer
import app.events.EventsHolder
import app.country.CountrySource
import app.service.AppService
import app.session2.SourceWrapper
import app.session2.SourceRepositoryPair
import app.main.MainViewModel
import app.di.scope.KoinScope
import app.di.scope.resolve
import app.di.params.ParametersHolder
import cz.mitalor.core.network.domain.model.AuthConfig
import com.google.firebase.analytics.FirebaseAnalytics
import android.content.Context
import android.os.Build

internal fun interface DefinitionFactory : Function2<KoinScope, ParametersHolder, Any?> {

    companion object {
        val sessionDefinition = DefinitionFactory { scope, _ -> TaskRegistry() }
        /**
         * Reads the manufacturer, model, release string and SDK level from android.os.Build when
         * it runs, so the values describe the device the app is running on.
         */
        val deviceInfoDefinition = DefinitionFactory { _, _ ->
            AppInfo(
                Build.MANUFACTURER,
                Build.MODEL,
                Build.VERSION.RELEASE,
                Build.VERSION.SDK_INT
            )
        }
        val authConfigDefinition = DefinitionFactory { _, _ ->
            AuthConfig(
                "android",
                "YOUR_CLIENT_SECRET"
            )
        }

        val networkDefinition = DefinitionFactory { _, _ -> EventsHolder() }


        val firebaseAnalyticsDefinition = DefinitionFactory { scope, _ ->
            FirebaseAnalytics.getInstance(
                scope.resolve(Context::class)
            )
        }
        val analyticsTrackerDefinition = DefinitionFactory { scope, _ ->
            FirebaseEventTracker(
                scope.resolve(FirebaseAnalytics::class)
            )
        }
        val appServiceDefinition = DefinitionFactory { scope, _ -> NavigationDispatcher() }
        /**
         * Resolves seven types in the order of the constructor's parameters, and each of them has
         * to be available in the scope whenever a view model is built.
         */
        val viewModelDefinition = DefinitionFactory { scope, _ ->
            MainViewModel(
                scope.resolve(NavigationDispatcher::class),
                scope.resolve(CountrySource::class),
                scope.resolve(EventsHolder::class),
                scope.resolve(IsicSdkInitializer::class),
                scope.resolve(AppService::class),
                scope.resolve(SourceWrapper::class),
                scope.resolve(SourceRepositoryPair::class)
            )
        }
    }
}
