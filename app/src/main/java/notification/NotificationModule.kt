/*
 * Registers the notification dependencies into a Koin module by building BeanDefinition objects
 * directly, each in the root scope with no qualifier and each built by a preset ServiceFactories
 * instance. The NotificationManager and the five push types are registered as factories, so Koin
 * builds a new instance on every lookup. ChannelRepository alone is a singleton. The file-level
 * suppressions and opt-in are what let this code reach Koin internals such as _createdAtStart and
 * eagerInstances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package notification

import android.app.NotificationManager
import app.push.ContextHolder
import app.push.NotificationFacade
import app.push.TokenDeleteDependencies
import app.push.TokenDeleter
import app.push.TokenSendDependencies
import core.functional.DefinitionUtils
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.registry.ScopeRegistry
import repository.ChannelRepository

/**
 * Implements (Module) -> Unit, so the shared instance in the companion can be passed wherever a
 * module-declaration lambda is expected.
 */
class NotificationModule : (Module) -> Unit {
    override operator fun invoke(s: Module) {
        val resolver = ServiceFactories.systemNotificationManager
        // Kind.Factory means the resolver runs again on each get, which yields a fresh
        // NotificationManager lookup every time.
        val factory = BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            NotificationManager::class,
            null as Qualifier?,
            resolver,
            Kind.Factory
        )
        val definition = factory
        DefinitionUtils.registerDefinition(definition, s)
        val factory2 = ServiceFactories.channelStore
        val singleInstance = BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            ChannelRepository::class,
            null as Qualifier?,
            factory2,
            Kind.Singleton
        )
        // Singletons go through registerSingleDefinition rather than registerDefinition, and its
        // result is what the next line may queue for eager creation.
        val result = DefinitionUtils.registerSingleDefinition(singleInstance, s)
        // When the module was declared createdAtStart, the ChannelRepository definition joins
        // eagerInstances, so Koin builds it at startup rather than on first get.
        if (s._createdAtStart) s.eagerInstances.add(result)
        // The remaining four definitions are registered inline in the same way, each as a factory
        // bound to one ServiceFactories kind.
        DefinitionUtils.registerDefinition(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                TokenSendDependencies::class,
                null as Qualifier?,
                ServiceFactories.notificationService,
                Kind.Factory
            ), s
        )
        DefinitionUtils.registerDefinition(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ContextHolder::class,
                null as Qualifier?,
                ServiceFactories.notificationHelper,
                Kind.Factory
            ), s
        )
        DefinitionUtils.registerDefinition(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                NotificationFacade::class,
                null as Qualifier?,
                ServiceFactories.channelProvider,
                Kind.Factory
            ), s
        )
        DefinitionUtils.registerDefinition(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                TokenDeleter::class,
                null as Qualifier?,
                ServiceFactories.serviceRegistry,
                Kind.Factory
            ), s
        )
        DefinitionUtils.registerDefinition(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                TokenDeleteDependencies::class,
                null as Qualifier?,
                ServiceFactories.defaultService,
                Kind.Factory
            ), s
        )
    }

    companion object {
        /**
         * A single shared module instance; invoke keeps no state of its own, so reusing it is the
         * same as building a new one.
         */
        val module = NotificationModule()
    }
}
