/*
 * Concrete discount list presenter with no logic of its own: it passes the discount, favorite and
 * preference dependencies to AbsDiscountListPresenter and fixes the view type to
 * DiscountListVista.
 */
package com.cyralin.app.presenters;

import com.cyralin.app.model.DiscountModel;
import com.cyralin.app.model.FavoriteModel;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.vista.DiscountListVista;

public class SimpleDiscountListPresenter extends AbsDiscountListPresenter<DiscountListVista> {

    public SimpleDiscountListPresenter(DiscountModel discountModel, FavoriteModel favoriteModel,
                                       GeneralPreferenceHelper preferences) {
        super(discountModel, favoriteModel, preferences);
    }
}
