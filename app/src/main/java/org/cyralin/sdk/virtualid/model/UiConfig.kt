/*
 * Appearance settings; the defaults follow the system night mode and use the isic theme.
 */
package org.cyralin.sdk.virtualid.model

public data class UiConfig(
    val nightMode: NightMode = NightMode.SYSTEM,
    val theme: Theme = Theme.isic,
)
