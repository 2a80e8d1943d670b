package app.isic2

import android.content.Context
import app.appinfo.AppInfo
import app.clientconfig.ClientConfigProvider
import kotlinx.coroutines.Dispatchers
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
}
