package app.isic2

import android.content.Context
import app.appinfo.AppInfo
import app.clientconfig.ClientConfigProvider
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.cyralin.sdk.virtualid.IsicVirtualIdSdk
import org.cyralin.sdk.virtualid.auth.AccessTokenProvider
import org.cyralin.sdk.virtualid.model.AuthorizationMethod
import org.cyralin.sdk.virtualid.model.Environment
import org.cyralin.sdk.virtualid.model.LogLevel
import org.koin.core.component.KoinComponent

class IsicSdkInitializer(
    private val context: Context,
    private val settings: AppInfo,
    private val clientConfig: ClientConfigProvider,
    private val tokenProvider: AccessTokenProvider,
) : KoinComponent {
    /**
     * The block runs only after configure() returns; if configuring throws, the block never runs.
     */
    suspend fun <T> configureAndInvoke(block: suspend () -> T): T {
        configure()
        return block()
    }

    suspend fun configure() {
        // Already configured means nothing happens, so every caller can route through here before
        // using the SDK.
        if (IsicVirtualIdSdk.isConfigured) return
        // Only the exact value "prod" selects Production; any other value, including "Prod",
        // selects Staging.
        val isProd = settings.sdkEnvironment == "prod"
        IsicVirtualIdSdk.configure(
            context,
            AuthorizationMethod.OAuth(tokenProvider),
            if (isProd) Environment.Production else Environment.Staging,
            LogLevel.NONE,
        )
    }

    /**
     * Both the configuration and the config fetch run on the IO dispatcher.
     */
    suspend fun loadConfig() = withContext(Dispatchers.IO) {
        configureAndInvoke { clientConfig() }
    }

    /** Whether the SDK holds the card in its cache, as last checked. */
    val virtualIdPresence = AtomicBoolean(false)

    /** Loads the card (from the cache or the back end) and checks the cache. */
    suspend fun refreshVirtualId() = coroutineScope { LoadVirtualIdWrapperCoroutine(this@IsicSdkInitializer)(this) }

    /** Checks whether the SDK holds the card in its cache. */
    suspend fun syncVirtualId() = coroutineScope { CheckCachedVirtualIdWrapperCoroutine(this@IsicSdkInitializer)(this) }
}
