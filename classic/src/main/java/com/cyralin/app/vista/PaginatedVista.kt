/*
 * Base for paginated list screens.
 */
package com.cyralin.app.vista

interface PaginatedVista : IView {
    /**
     * Does nothing by default, so implementers override it only when needed.
     */
    fun onAllItemsLoaded() {}
}
