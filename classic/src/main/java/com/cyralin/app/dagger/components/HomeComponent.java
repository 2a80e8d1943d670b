package com.cyralin.app.dagger.components;

import com.cyralin.app.ui.HomeActivity;
import com.cyralin.app.ui.fragments.HomeDiscountFragment;

/**
 * Injection targets are the home activity and its discount fragment.
 */
public interface HomeComponent {

  void inject(HomeDiscountFragment homeDiscountFragment);

  void inject(HomeActivity homeActivity);
}
