/*
 * Factory methods for discount screens: each builds one new presenter or helper from the models
 * and preference helper it is handed. DiscountModel feeds all four presenters, FavoriteModel only
 * the details and list presenters, and GeneralPreferenceHelper the map, details and list ones.
 */
package com.cyralin.app.dagger.modules

import android.content.Context
import com.cyralin.app.helper.ClipboardHelper
import com.cyralin.app.model.DiscountModel
import com.cyralin.app.model.FavoriteModel
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.presenters.DiscountDetailsPresenter
import com.cyralin.app.presenters.DiscountMapPresenter
import com.cyralin.app.presenters.SimpleDiscountListPresenter
import com.cyralin.app.presenters.TopDestinationPresenter

class DiscountModule {
    fun provideTopDestinationPresenter(model: DiscountModel): TopDestinationPresenter {
        return TopDestinationPresenter(model)
    }

    fun provideDiscountMapPresenter(
        model: DiscountModel,
        preferenceHelper: GeneralPreferenceHelper
    ): DiscountMapPresenter {
        return DiscountMapPresenter(model, preferenceHelper)
    }

    fun provideDiscountDetailsPresenter(
        discountModel: DiscountModel,
        favoriteModel: FavoriteModel,
        preferenceHelper: GeneralPreferenceHelper
    ): DiscountDetailsPresenter {
        return DiscountDetailsPresenter(discountModel, favoriteModel, preferenceHelper)
    }

    /**
     * Takes the same dependency set as the details presenter, passed in the same model, favorites,
     * preferences order.
     */
    fun provideSimpleDiscountListPresenter(
        discountModel: DiscountModel,
        favoriteModel: FavoriteModel,
        generalPreferenceHelper: GeneralPreferenceHelper
    ): SimpleDiscountListPresenter {
        return SimpleDiscountListPresenter(discountModel, favoriteModel, generalPreferenceHelper)
    }

    /**
     * Passes the caller's Context straight to ClipboardHelper; no application context is
     * substituted here.
     */
    fun provideClipboardHelper(context: Context): ClipboardHelper {
        return ClipboardHelper(context)
    }
}
