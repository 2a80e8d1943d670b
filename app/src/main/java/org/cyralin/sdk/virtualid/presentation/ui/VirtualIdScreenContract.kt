/*
 * Connects the Activity Result API to IsicVirtualIdActivity: the launch input's night mode, theme
 * and expired-card strategy go into the intent, and the returned result code becomes a finish
 * reason.
 */
package org.cyralin.sdk.virtualid.presentation.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import org.cyralin.sdk.internal.virtualid.presentation.ui.activity.IsicVirtualIdActivity
import org.cyralin.sdk.virtualid.model.LaunchParameters
import org.cyralin.sdk.virtualid.model.VirtualIdResult
import org.cyralin.sdk.virtualid.model.VirtualIdScreenFinishReason
import org.cyralin.sdk.virtualid.model.resultCode

/** Starts the Virtual ID screen with [LaunchParameters] and turns its result code into a [VirtualIdResult]. */
public class VirtualIdScreenContract : ActivityResultContract<LaunchParameters, VirtualIdResult>() {

    override fun createIntent(context: Context, input: LaunchParameters): Intent =
        IsicVirtualIdActivity.createIntent(
            context,
            input.uiConfig.nightMode,
            input.uiConfig.theme.getThemeResId(),
            input.expiredCardStrategy,
        )

    /**
     * Picks the first finish reason whose resultCode equals the returned code; an unmatched code
     * becomes REGULAR, and the returned intent is not read.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): VirtualIdResult =
        VirtualIdResult(
            VirtualIdScreenFinishReason.entries.firstOrNull { it.resultCode == resultCode }
                ?: VirtualIdScreenFinishReason.REGULAR
        )
}
