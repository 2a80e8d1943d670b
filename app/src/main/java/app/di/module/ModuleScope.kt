// Koin's Module under the name that app/di4 uses, with its definition calls that take the type as a class.
package app.di.module

import kotlin.reflect.KClass
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Lets app/di4 name Koin's Module as ModuleScope.
 */
typealias ModuleScope = Module

/**
 * Registers a singleton for type in the root scope ("_root_"), with no qualifier and no secondary
 * types. A lookup by any other type, such as an interface, does not find it. The instance is
 * created on its first lookup.
 */
@OptIn(KoinInternalApi::class)
fun ModuleScope.singleOf(definition: (Scope, ParametersHolder) -> Any?, type: KClass<*>) =
    indexPrimaryType(SingleInstanceFactory(BeanDefinition(named("_root_"), type, null, definition, Kind.Singleton, emptyList())))

/**
 * Same registration as singleOf, but as a factory: each lookup runs definition again and gets a
 * new instance.
 */
@OptIn(KoinInternalApi::class)
fun ModuleScope.factoryOf(definition: (Scope, ParametersHolder) -> Any?, type: KClass<*>) =
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), type, null, definition, Kind.Factory, emptyList())))
