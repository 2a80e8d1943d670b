package org.cyralin.sdk.internal.virtualid

import android.content.Context
import c.p_2
import f.c_2
import org.cyralin.sdk.virtualid.model.AuthorizationMethod
import org.cyralin.sdk.virtualid.model.Environment
import org.cyralin.sdk.virtualid.model.GetStrategy
import org.cyralin.sdk.virtualid.model.LogLevel

internal interface IsicVirtualIdSdkI {

	val isConfigured: Boolean

	suspend fun configure(
		appContext: Context,
		authorizationMethod: AuthorizationMethod,
		environment: Environment = Environment.DEFAULT,
		logLevel: LogLevel = LogLevel.NONE,
	)

	fun p_2.createVirtualIdScreenLauncher(
		callback: (VirtualIdResult) -> Unit,
	): c_2

	/**
	 * Failures come back in the Result; omitting strategy means CACHED_OR_FRESH.
	 */
	suspend fun getVirtualId(strategy: GetStrategy = GetStrategy.CACHED_OR_FRESH): Result<VirtualId>

	suspend fun clear()
}
