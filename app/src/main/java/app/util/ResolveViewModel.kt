/*
 * Gets a view model of vmClass from viewModelStore. Koin's factory builds it from scope, qualifier
 * and parameters on the first request, and later requests under the same key get the stored
 * instance.
 */
package app.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.viewmodel.factory.KoinViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

// Moved out of the merged AppHelpers.kt: koinViewModel's body, as the compiled screens call it.
fun <T : ViewModel> resolveViewModel(
    vmClass: KClass<T>,
    viewModelStore: ViewModelStore,
    key: String?,
    extras: CreationExtras,
    qualifier: Qualifier?,
    scope: Scope,
    parameters: ParametersDefinition?,
): T {
    val modelClass = vmClass.java
    val factory = KoinViewModelFactory(vmClass, scope, qualifier, parameters)
    val provider = ViewModelProvider(viewModelStore, factory, extras)
    val canonicalName = modelClass.canonicalName
    // An explicit key wins. Otherwise a qualifier gives its value, then "_" and the canonical
    // name, so qualifier "main" for class a.B gives "main_a.B". With neither, the default key
    // below is used.
    val vmKey = key ?: qualifier?.let { it.value + (canonicalName?.let { name -> "_$name" } ?: "") }
    return if (vmKey != null) {
        provider[vmKey, modelClass.kotlin]
    } else {
        val modelKClass = modelClass.kotlin
        val qualifiedName = modelKClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        provider["androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelKClass]
    }
}
