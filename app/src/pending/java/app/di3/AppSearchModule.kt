/*
 * Binds each search-feature class to the ServiceDefinitions instance that builds it. Every binding
 * uses rootQualifier and the factory kind, except SessionRepository, which uses the singleton
 * kind. What each class needs to be built is decided inside ServiceDefinitions, not here.
 */
package app.di3

import app.api.AnalyticsTracker
import app.discounts.SearchUseCase
import app.session.SessionRepository
import app.session.SessionStorage
import app.session.TokenHolder
import app.version.VersionComparator
import hf.BeanDefinition
import hf.Kind
import mf.Module
import core.functional.f_2
import pf.a_2

class AppSearchModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        val factory = Kind.Factory
        val rootQualifier = a_2.e
        f_2.r(BeanDefinition(rootQualifier, AnalyticsTracker::class, null, ServiceDefinitions.ANALYTICS_TRACKER, factory), module)
        f_2.r(BeanDefinition(rootQualifier, VersionComparator::class, null, ServiceDefinitions.SEARCH_HISTORY, factory), module)
        f_2.r(BeanDefinition(rootQualifier, TokenHolder::class, null, ServiceDefinitions.SEARCH_API, factory), module)
        f_2.r(BeanDefinition(rootQualifier, SessionStorage::class, null, ServiceDefinitions.SEARCH_HISTORY_LOCAL, factory), module)
        val singleton = Kind.Singleton
        // The value returned for this singleton registration is the one added to module.c below.
        val sessionRepositoryFactory = f_2.m(BeanDefinition(rootQualifier, SessionRepository::class, null, ServiceDefinitions.SEARCH_REPOSITORY, singleton), module)
        // singletons of a module created at start are queued for eager creation
        if (module.a) {
            module.c.add(sessionRepositoryFactory)
        }
        f_2.r(BeanDefinition(rootQualifier, SearchUseCase::class, null, ServiceDefinitions.SEARCH_USE_CASE, factory), module)
        // The class is given by its full name here, and SEARCH_VIEW_MODEL falls to the last branch
        // of ServiceDefinitions.
        f_2.r(BeanDefinition(rootQualifier, app.search.SearchViewModel::class, null, ServiceDefinitions.SEARCH_VIEW_MODEL, factory), module)
    }

    companion object {
        val APP_SEARCH_MODULE = AppSearchModule()
    }
}
