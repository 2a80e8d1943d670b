/*
 * Holds plain constructor calls for the search and filter layer: a SearchModel built from the
 * service and the application, and two presenters built on a CategoryModel.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.model.CategoryModel;
import com.cyralin.app.model.SearchModel;
import com.cyralin.app.network.ISICService;
import com.cyralin.app.presenters.FilterPresenter;
import com.cyralin.app.presenters.SearchDiscountPresenter;

public final class CategoryModule {
    /**
     * Each call returns a new SearchModel, and the module keeps no instance of it.
     */
    public SearchModel createSearchModel(ISICService isicService, ISICApplication application) {
        return new SearchModel(isicService, application);
    }

    /**
     * Joins the given CategoryModel and SearchModel into a new presenter. Neither argument is
     * checked here.
     */
    public SearchDiscountPresenter createSearchDiscountPresenter(CategoryModel categoryModel, SearchModel searchModel) {
        return new SearchDiscountPresenter(categoryModel, searchModel);
    }

    public FilterPresenter createFilterPresenter(CategoryModel categoryModel) {
        return new FilterPresenter(categoryModel);
    }
}
