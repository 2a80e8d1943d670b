/*
 * Builds a new FavoriteDiscountListPresenter around the given FavoriteModel on each call. The
 * module holds no state.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.model.FavoriteModel;
import com.cyralin.app.presenters.FavoriteDiscountListPresenter;

public final class FavoriteModule {

    public FavoriteDiscountListPresenter createFavoriteDiscountListPresenter(FavoriteModel favoriteModel) {
        return new FavoriteDiscountListPresenter(favoriteModel);
    }
}
