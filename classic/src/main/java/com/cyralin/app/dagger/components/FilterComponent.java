/*
 * Declares injection entry points for the filter activity and the discount search fragment.
 */
package com.cyralin.app.dagger.components;

import com.cyralin.app.ui.FilterActivity;
import com.cyralin.app.ui.fragments.discountsearch.SearchDiscountFragment;

public interface FilterComponent {

  void inject(FilterActivity filterActivity);

  void inject(SearchDiscountFragment searchDiscountFragment);
}
