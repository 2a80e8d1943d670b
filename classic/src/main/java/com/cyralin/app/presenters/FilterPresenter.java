/*
 * Loads the category list for the filter page as soon as a view attaches, showing the cached
 * categories first and then the list fetched by the model.
 */
package com.cyralin.app.presenters;

import com.cyralin.app.model.CategoryModel;
import com.cyralin.app.model.entities.Category;
import com.cyralin.app.network.BaseNetworkObserver;
import com.cyralin.app.vista.FilterVista;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Implementation of {@link RxPresenter} for the filter page
 */
public class FilterPresenter extends RxPresenter<FilterVista> {
    private final CategoryModel categoryModel;

    /**
     * Public constructor
     *
     * @param categoryModel model that's used to load the categories
     */
    public FilterPresenter(CategoryModel categoryModel) {
        this.categoryModel = categoryModel;
    }

    private void loadCategories() {
        Observable<List<Category>> listObservable = categoryModel.loadCategories(true);
        // startWith puts the cached list ahead of the loaded one, so showCategories can run twice:
        // first with cached data, then with the fresh list.
        listObservable = listObservable.startWith(categoryModel.getCachedCategories(true));
        subscribeWithObserver(listObservable, new BaseNetworkObserver<List<Category>>(getView().getActivity()) {
            @Override
            public void onFinished() {
                super.onFinished();

                getView().setLoading(false);
            }

            @Override
            public void onNext(List<Category> categories) {
                getView().showCategories(categories);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The loading indicator is switched on at subscription and off in onFinished.
                super.onSubscribe(d);

                getView().setLoading(true);
            }
        });
    }

    @Override
    public void attachView(FilterVista vista) {
        super.attachView(vista);

        // Loading starts on every attach, so reattaching the view fetches the categories again.
        loadCategories();
    }
}
