/*
 * Groups UI settings and expired-card handling; by default, expired cards are shown.
 */
package org.cyralin.sdk.virtualid.model

public data class LaunchParameters(
    val uiConfig: UiConfig = UiConfig(),
    val expiredCardStrategy: ExpiredCardStrategy = ExpiredCardStrategy.SHOW,
)
