/*
 * Holds a shared menu-item click callback that ignores every item it receives.
 */
package app.menu

import cz.mitalor.feature.more.presentation.model.MenuItem

object MenuItemClickHandler {
    val instance: (MenuItem) -> Unit = { }
}
