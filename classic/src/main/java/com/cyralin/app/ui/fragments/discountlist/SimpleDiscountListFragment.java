/*
 * A discount list fragment with no extra behaviour: it only supplies its presenter, filled in by
 * inject(), and a builder that creates it.
 */
package com.cyralin.app.ui.fragments.discountlist;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.dagger.components.DaggerDiscountComponent;
import com.cyralin.app.dagger.modules.DiscountModule;
import com.cyralin.app.presenters.SimpleDiscountListPresenter;

public class SimpleDiscountListFragment extends AbsDiscountListFragment<SimpleDiscountListPresenter> {
    /**
     * Written by SimpleDiscountListFragment_MembersInjector, so it has to stay package-visible and
     * non-final.
     */
    SimpleDiscountListPresenter presenter;

    @Override
    public SimpleDiscountListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void inject() {
        DaggerDiscountComponent.Builder builder = DaggerDiscountComponent.builder();
        builder.appComponent(ISICApplication.getComponent(getContext()));
        // Unlike the home list, this passes a new DiscountModule to the component builder.
        builder.discountModule(new DiscountModule());
        builder.build().inject(this);
    }

    public static class Builder extends DiscountListFragment.DiscountListBuilder<Builder, SimpleDiscountListFragment> {
        @Override
        protected SimpleDiscountListFragment create() {
            return new SimpleDiscountListFragment();
        }
    }
}
