/*
 * One class builds every search-module dependency, choosing what to build by the kind number fixed
 * in each companion instance. Each branch gets its constructor arguments by passing the needed
 * class to the scope and casting what comes back.
 */
package app.di3

import app.api.AnalyticsTracker
import app.appinfo.AppInfo
import app.discounts.SearchUseCase
import app.session.SessionRepository
import app.session.SessionStorage
import app.session.TokenHolder
import app.version.VersionComparator
import nf.ParametersHolder
import qf.Scope
import wf.Retrofit

class ServiceDefinitions(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Any kind other than 0 to 5 reaches the view model branch.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        // Only this branch passes BASE_URL_PROVIDER, so the base URL is supplied as parameters
        // when Retrofit is requested; the Retrofit instance then creates AnalyticsTracker from its
        // Java class.
        0 -> (scope.a(BaseUrlProvider.BASE_URL_PROVIDER, Retrofit::class, null) as Retrofit).create(AnalyticsTracker::class.java)
        1 -> VersionComparator()
        2 -> TokenHolder(scope.a(null, AppInfo::class, null) as AppInfo)
        3 -> SessionStorage()
        // TokenHolder and SessionStorage must be obtainable from the same scope for this to be
        // built.
        4 -> SessionRepository(
            scope.a(null, TokenHolder::class, null) as TokenHolder,
            scope.a(null, SessionStorage::class, null) as SessionStorage
        )
        5 -> SearchUseCase(
            scope.a(null, SessionRepository::class, null) as SessionRepository,
            scope.a(null, VersionComparator::class, null) as VersionComparator
        )
        else -> app.search.SearchViewModel(scope.a(null, SearchUseCase::class, null) as SearchUseCase)
    }

    companion object {
        /**
         * These numbers must match the when branches above; for example, SEARCH_HISTORY is 1 and
         * builds a VersionComparator.
         */
        val ANALYTICS_TRACKER = ServiceDefinitions(0)
        val SEARCH_HISTORY = ServiceDefinitions(1)
        val SEARCH_API = ServiceDefinitions(2)
        val SEARCH_HISTORY_LOCAL = ServiceDefinitions(3)
        val SEARCH_REPOSITORY = ServiceDefinitions(4)
        val SEARCH_USE_CASE = ServiceDefinitions(5)
        val SEARCH_VIEW_MODEL = ServiceDefinitions(6)
    }
}
