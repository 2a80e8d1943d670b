/*
 * View contract for a single card screen, covering name, image, blocked and favorite flags,
 * validity years, status, load errors, removal and saving.
 */
package com.cyralin.app.vista

import com.cyralin.app.adapter.entities.CardImage
import com.cyralin.app.presenters.CardPresenter

/**
 * Extends the renewal contract, so every card view must also handle renewal loading and results.
 */
interface CardVista : CardRenewalVista {
    fun showCardName(name: String)
    fun showCardImage(cardImage: CardImage)
    fun setCardBlocked(blocked: Boolean)
    fun setCardFavorite(favorite: Boolean)
    fun setValidityYears(years: Int)
    fun showCardDetails()
    fun showCardStatus(status: CardPresenter.Status)
    fun showCardLoadError()
    fun showCardRemoved()
    fun showCardSaved()
    fun hideCardLoading()
    fun close()
}
