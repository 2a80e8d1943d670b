package org.cyralin.sdk.virtualid

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import org.cyralin.sdk.internal.common.domain.logger.AppLogger
import org.cyralin.sdk.internal.virtualid.IsicSdkInstance
import org.cyralin.sdk.internal.virtualid.IsicVirtualIdSdkI
import org.cyralin.sdk.virtualid.model.AuthorizationMethod
import org.cyralin.sdk.virtualid.model.Environment
import org.cyralin.sdk.virtualid.model.GetStrategy
import org.cyralin.sdk.virtualid.model.LaunchParameters
import org.cyralin.sdk.virtualid.model.LogLevel
import org.cyralin.sdk.virtualid.model.VirtualId
import org.cyralin.sdk.virtualid.model.VirtualIdResult
import org.cyralin.sdk.virtualid.model.exception.IsicSdkNotConfiguredException
import org.cyralin.sdk.virtualid.presentation.ui.VirtualIdScreenContract

/** API for the `isic-sdk-virtualid` dependency. */
public object IsicVirtualIdSdk: IsicVirtualIdSdkI {

    /**
     * Stays null until the first configure call completes; every public call except isConfigured
     * depends on it being set.
     */
    internal var session: IsicSdkInstance? = null

    /** Lock allowing only one configuration at a time. */
    private val initMutex = Mutex()

    override suspend fun configure(
        appContext: Context,
        authorizationMethod: AuthorizationMethod,
        environment: Environment,
        logLevel: LogLevel,
    ) {
        AppLogger.logInfo("Configuring ISIC SDK")

        // Concurrent configure calls run one at a time, so an old session is always destroyed
        // before its replacement is assigned.
        initMutex.lock()
        try {
            withContext(Dispatchers.IO) {
                // Only one instance is kept, so the previous one is destroyed before it is
                // replaced.
                session?.destroy()
                session = IsicSdkInstance(environment, authorizationMethod, appContext, logLevel)
                    .also { it.configure() }
            }
        } finally {
            initMutex.unlock()
        }

        AppLogger.logDebug("Configuring ISIC SDK ... completed")
    }

    /**
     * Create an [ActivityResultLauncher] that will launch the Virtual ID screen.
     */
    override fun ComponentActivity.createVirtualIdScreenLauncher(
        callback: (VirtualIdResult) -> Unit,
    ): ActivityResultLauncher<LaunchParameters> =
        registerForActivityResult(VirtualIdScreenContract(), callback)

    /** Retrieve the virtual id according to the requested [strategy]. */
    override suspend fun getVirtualId(strategy: GetStrategy): Result<VirtualId> = ensureInitialized {
        cacheContent(strategy)
    }

    /** Clear the configured SDK instance. */
    override suspend fun clear() = ensureInitialized { clear() }

    /**
     * Execute the provided [callback] only if the SDK is initialized with a session; throws
     * [IsicSdkNotConfiguredException] otherwise or when the callback yields null.
     */
    private suspend fun <T: Any?> ensureInitialized(callback: suspend IsicSdkInstance.() -> T): T
        = session.let { session ->
            if (session != null)
                // getVirtualId yields a non-null Result here, so only a missing session makes it
                // throw.
                callback(session) ?: throw IsicSdkNotConfiguredException()
            else
                throw IsicSdkNotConfiguredException()
        }

    override val isConfigured: Boolean
        get() = session != null
}
