package org.cyralin.sdk.internal.discount

import android.content.Context
import org.cyralin.sdk.discount.model.ClientCredentials
import org.cyralin.sdk.discount.model.Environment
import org.cyralin.sdk.discount.model.UiConfig

/**
 * Defines the interface for the ISIC Discounts SDK.
 * Implementations of this interface are responsible for launching the discounts screen.
 */
interface IsicDiscountsSdkI {
    /**
     * Launches the discounts screen composed as a webpage inside another activity.
     *
     * @param activityContext The context of the parent activity.
     * @param clientCredentials The client credentials for accessing the ISIC platform.
     * @param environment The environment to use. Defaults to [Environment.DEFAULT].
     * @param uiConfig The UI configuration for customizing the discounts screen. Defaults to [UiConfig()].
     * @param defaultLocation An optional default location to use. Defaults to null.
     */
    suspend fun launchDiscountsScreen(
        activityContext: Context,
        clientCredentials: ClientCredentials,
        environment: Environment = Environment.DEFAULT,
        uiConfig: UiConfig = UiConfig(),
        defaultLocation: String? = null
    )
}
