/*
 * Screen callbacks for a support page: a progress toggle and loading an HTML string.
 */
package com.cyralin.app.vista

interface AppSupportVista : IView {
    fun setProgressVisible(visible: Boolean)
    fun loadHtml(html: String)
}
