/*
 * Declares the single injection entry point for the favorite discount list fragment.
 */
package com.cyralin.app.dagger.components;

import com.cyralin.app.ui.fragments.discountlist.FavoriteDiscountListFragment;

public interface FavoriteComponent {

  void inject(FavoriteDiscountListFragment favoriteDiscountListFragment);
}
