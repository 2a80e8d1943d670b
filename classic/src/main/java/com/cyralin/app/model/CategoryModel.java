/*
 * Loads product categories from the network service and keeps two file-backed caches, one for root
 * categories and one for sub-categories. loadCategories fetches a list, unwraps it from the
 * response, writes it to the matching store and emits the stored list. getCachedCategories reads a
 * store without any network call. The boolean passed in chooses the store on every path, so a root
 * fetch only ever writes the root store and a sub fetch only the sub store.
 */
package com.cyralin.app.model;

import au.com.gridstone.rxstore.ListStore;
import au.com.gridstone.rxstore.RxStore;
import au.com.gridstone.rxstore.converters.GsonConverter;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.extensions.ListExtsKt;
import com.cyralin.app.model.entities.CategoriesResponse;
import com.cyralin.app.model.entities.Category;
import com.cyralin.app.network.ISICService;
import com.cyralin.app.util.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CategoryModel {
    private final ISICService service;
    /**
     * Persisted in the file "root_categories" under the application context and serialized with
     * Gson; getStore returns it when isRoot is true.
     */
    private final ListStore<Category> rootCategoriesStore;
    /**
     * Persisted in the file "sub_categories"; getStore returns it whenever isRoot is false.
     */
    private final ListStore<Category> subCategoriesStore;

    public CategoryModel(ISICService service, ISICApplication application) {
        this.service = service;
        rootCategoriesStore = RxStore.list(FileUtils.getFile(application.getApplicationContext(), "root_categories"), new GsonConverter(), Category.class);
        subCategoriesStore = RxStore.list(FileUtils.getFile(application.getApplicationContext(), "sub_categories"), new GsonConverter(), Category.class);
    }

    /**
     * Unwraps the list from two levels of response objects; if either level yields null, RxJava's
     * map turns that into an error on the stream instead of emitting.
     */
    private Observable<List<Category>> fetchCategories(final boolean root) {
        return service.getCategories(root)
            .map(new Function<CategoriesResponse, List<Category>>() {
                @Override
                public List<Category> apply(CategoriesResponse response) throws Exception {
                    return response.getCategories().getCategory();
                }
            });
    }

    private ListStore<Category> getStore(boolean isRoot) {
        return isRoot ? rootCategoriesStore : subCategoriesStore;
    }

    /**
     * observePut emits the list once it has been written, so callers get the value now held in the
     * store; subscribeOn(io) keeps the file write off the main thread.
     */
    private Observable<List<Category>> saveCategories(final List<Category> categories, boolean isRoot) {
        return getStore(isRoot).observePut(categories)
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io());
    }

    /**
     * flatMap makes the emitted list the one that was just saved, so a subscriber never sees data
     * that is missing from the cache; if the request fails, no put happens and the existing cache
     * stays as it was.
     */
    public Observable<List<Category>> loadCategories(final boolean isRoot) {
        return fetchCategories(isRoot)
            .flatMap(new Function<List<Category>, ObservableSource<List<Category>>>() {
                @Override
                public ObservableSource<List<Category>> apply(List<Category> categories) {
                    return saveCategories(categories, isRoot);
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io());
    }

    /**
     * No schedulers are applied here, so the store read runs on whatever thread subscribes.
     */
    public Observable<List<Category>> getCachedCategories(boolean isRoot) {
        return getStore(isRoot)
            .get()
            .map(new Function<List<Category>, List<Category>>() {
                @Override
                public List<Category> apply(List<Category> categories) {
                    // Whenever ListExtsKt.isEmpty reports the stored list as empty, a new
                    // ArrayList is emitted in place of the stored one.
                    return ListExtsKt.isEmpty(categories) ? new ArrayList<Category>() : categories;
                }
            })
            .toObservable();
    }
}
