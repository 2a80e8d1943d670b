// Koin's Scope under the name that app/di4 uses, with its lookup by class.
package app.di.scope

import kotlin.reflect.KClass
import org.koin.core.scope.Scope

typealias KoinScope = Scope

fun <T : Any> KoinScope.resolve(type: KClass<T>): T = get(type)
