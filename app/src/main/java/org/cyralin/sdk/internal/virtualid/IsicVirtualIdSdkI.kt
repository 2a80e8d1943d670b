/*
 * Declares the internal contract for the virtual ID SDK: a suspending configure step that takes a
 * context, an authorization method, an environment and a log level, then ways to show the virtual
 * ID screen, fetch an ID, or clear state.
 */
package org.cyralin.sdk.internal.virtualid

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import org.cyralin.sdk.virtualid.model.AuthorizationMethod
import org.cyralin.sdk.virtualid.model.Environment
import org.cyralin.sdk.virtualid.model.GetStrategy
import org.cyralin.sdk.virtualid.model.LaunchParameters
import org.cyralin.sdk.virtualid.model.LogLevel
import org.cyralin.sdk.virtualid.model.VirtualId
import org.cyralin.sdk.virtualid.model.VirtualIdResult

internal interface IsicVirtualIdSdkI {

	val isConfigured: Boolean

	suspend fun configure(
		appContext: Context,
		authorizationMethod: AuthorizationMethod,
		environment: Environment = Environment.DEFAULT,
		logLevel: LogLevel = LogLevel.NONE,
	)

	/**
	 * An extension on ComponentActivity, so it must be called with an activity as receiver; each
	 * launch takes LaunchParameters and hands its VirtualIdResult to callback.
	 */
	fun ComponentActivity.createVirtualIdScreenLauncher(
		callback: (VirtualIdResult) -> Unit,
	): ActivityResultLauncher<LaunchParameters>

	/**
	 * Failures come back in the Result; omitting strategy means CACHED_OR_FRESH.
	 */
	suspend fun getVirtualId(strategy: GetStrategy = GetStrategy.CACHED_OR_FRESH): Result<VirtualId>

	suspend fun clear()
}
