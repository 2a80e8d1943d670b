/*
 * Owns a private Koin container, built on construction from the environment and the sanitized
 * authorization method, and sets the logger's minimum level. configure, cacheContent and clear
 * each resolve a use case from that container and run it; cacheContent and clear do so on the
 * injected dispatcher. cacheContent holds a mutex so downloads never overlap, then maps the result
 * to the public VirtualId. After destroy the container is null: configure and clear then do
 * nothing, while cacheContent throws.
 */
package org.cyralin.sdk.internal.virtualid

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.cyralin.sdk.internal.common.domain.logger.AppLogger
import org.cyralin.sdk.internal.virtualid.domain.usecase.ClearRepositoriesUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.ConfigureUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.GetVirtualIdUseCase
import org.cyralin.sdk.internal.virtualid.di.isicKoinModule
import org.cyralin.sdk.virtualid.model.AuthorizationMethod
import org.cyralin.sdk.virtualid.model.Environment
import org.cyralin.sdk.virtualid.model.GetStrategy
import org.cyralin.sdk.virtualid.model.LogLevel
import org.cyralin.sdk.virtualid.model.VirtualId
import org.cyralin.sdk.virtualid.model.sanitized
import org.cyralin.sdk.virtualid.model.toPublicVirtualId
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

internal class IsicSdkInstance(
    environment: Environment,
    authorizationMethod: AuthorizationMethod,
    appContext: Context,
    logLevel: LogLevel,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Despite its name this is a Mutex, not a coroutine scope; concurrent cacheContent calls
     * suspend and run one at a time. It is not reentrant.
     */
    private val scope = Mutex()
    var koinApplication: KoinApplication? = null

    init {
        koinApplication = koinApplication {
            androidContext(appContext)
            modules(
                isicKoinModule(
                    environment,
                    authorizationMethod.sanitized()
                )
            )
        }

        logLevel.setAsMinLevel()
    }

    suspend fun configure() {
        // With no container, the safe-call chain yields null and the elvis returns without
        // invoking anything.
        return koinApplication?.koin?.get<ConfigureUseCase>()?.invoke() ?: return
    }

    suspend fun cacheContent(getStrategy: GetStrategy): Result<VirtualId> =
        withContext(dispatcher) {
            AppLogger.logInfo("Initializing ISIC SDK card download")
            val getResult: Result<VirtualId> = scope.withLock {
                // This throws IllegalStateException out of cacheContent rather than returning a
                // failed Result; withLock still releases the mutex.
                val koin = koinApplication?.koin ?: error("Koin not ready.")

                // A use-case failure passes through unchanged. An exception while mapping to the
                // public model is logged and returned as a failure, so mapping problems never
                // throw.
                koin.get<GetVirtualIdUseCase>().invoke(getStrategy).fold(
                    onSuccess = { virtualIdAndImages ->
                        try {
                            Result.success(virtualIdAndImages.virtualIdInfo.toPublicVirtualId())
                        } catch (e: Exception) {
                            AppLogger.logError(e)
                            Result.failure(e)
                        }
                    },
                    onFailure = { Result.failure(it) }
                )
            }
            val successStatus = if (!getResult.isFailure) "SUCCESS" else "FAIL"
            AppLogger.logInfo("ISIC SDK card download finished with result $successStatus")
            getResult
        }

    suspend fun clear() {
        AppLogger.logInfo("Clearing ISIC SDK data")

        withContext(dispatcher) {
            // After destroy this silently skips, yet both log lines still print.
            koinApplication?.koin?.get<ClearRepositoriesUseCase>()?.invoke()
        }

        AppLogger.logDebug("Clearing ISIC SDK data ... completed")
    }

    private fun LogLevel.setAsMinLevel() {
        val minLogLayer = when (this) {
            LogLevel.ERROR -> 6
            LogLevel.WARNING -> 5
            LogLevel.INFO -> 3
            // NONE maps to Int.MAX_VALUE, larger than any other value mapped here.
            LogLevel.NONE -> Int.MAX_VALUE
        }

        AppLogger.setLogLevel(minLogLayer)
        AppLogger.logInfo("ISIC SDK log level set to $this")
    }

    fun destroy() {
        AppLogger.logInfo("Destroying ISIC SDK Koin")

        // Closing and then nulling the field makes a repeated destroy a no-op, since the safe call
        // skips a null container.
        koinApplication?.close()
        koinApplication = null

        AppLogger.logDebug("Destroying ISIC SDK Koin ... completed")
    }
}
