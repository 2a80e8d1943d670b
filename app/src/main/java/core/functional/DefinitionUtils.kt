@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

// Koin's module internals under the names that the lowered module files use: each member does what
// Koin's single and factory declarations do.
package core.functional

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

object DefinitionUtils {
    /** Declares a factory definition in [module]. */
    fun registerDefinition(definition: BeanDefinition<*>, module: Module) {
        module.indexPrimaryType(FactoryInstanceFactory(definition))
    }

    /** Declares a single definition in [module] and gives its instance factory. */
    fun registerSingleDefinition(definition: BeanDefinition<*>, module: Module): SingleInstanceFactory<*> =
        SingleInstanceFactory(definition).also { module.indexPrimaryType(it) }
}
