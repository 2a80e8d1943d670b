/*
 * Card replacement screen: loading, an optional error text, submit and the new card.
 */
package com.cyralin.app.vista

import com.cyralin.app.model.entities.IsicCard

interface ReplaceCardVista : IView {
    fun showLoading()
    fun hideLoading()
    fun showError(errorText: String?)
    fun onSubmitClicked()
    fun onCardReplaced(card: IsicCard?)
}
