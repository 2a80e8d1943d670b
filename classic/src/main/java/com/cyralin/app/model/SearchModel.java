/*
 * Stores past search queries in a file-backed list and fetches text suggestions for a query from
 * the service. Reads and suggestion calls run on the io scheduler and deliver on the Android main
 * thread. Saving is exposed as a function meant to be chained into a stream that supplies the
 * whole query list.
 */
package com.cyralin.app.model;

import au.com.gridstone.rxstore.ListStore;
import au.com.gridstone.rxstore.RxStore;
import au.com.gridstone.rxstore.converters.GsonConverter;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.model.entities.SearchQuery;
import com.cyralin.app.model.entities.Suggestion;
import com.cyralin.app.model.entities.SuggestionsResponse;
import com.cyralin.app.network.ISICService;
import com.cyralin.app.util.FileUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchModel {
    private final ListStore<SearchQuery> searchQueryStore;
    private final ISICService service;

    public SearchModel(ISICService service, ISICApplication application) {
        // Opens a list store over the file FileUtils gives for the name SearchSuggestion, with
        // Gson conversion; one store per SearchModel.
        searchQueryStore = RxStore.list(FileUtils.getFile(application.getApplicationContext(), "SearchSuggestion"), new GsonConverter(), SearchQuery.class);
        this.service = service;
    }

    public Single<List<SearchQuery>> getSearchQueries() {
        // Reads the whole stored list on an io thread and delivers it on the main thread.
        return searchQueryStore.get().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    public Observable<List<String>> getSuggestions(String q) {
       return service.getSuggestions(q)
                .map(new Function<SuggestionsResponse, List<Suggestion>>() {
                    @Override
                    public List<Suggestion> apply(SuggestionsResponse response) {
                        return response.getSuggestions();
                    }
                })
                .map(new Function<List<Suggestion>, List<String>>() {
                    @Override
                    public List<String> apply(List<Suggestion> suggestions) {
                        // Keeps only each suggestion's text, in server order; no suggestions
                        // yields an empty list.
                        List<String> list = new ArrayList<>();
                        for (Suggestion suggestion : suggestions) {
                            list.add(suggestion.getText());
                        }
                        return list;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * Returned as a Function so it can be passed to flatMap; the list it receives is what gets
     * written, so callers pass the complete list to keep.
     */
    public Function<List<SearchQuery>, SingleSource<List<SearchQuery>>> saveSearchQueries() {
        return new Function<List<SearchQuery>, SingleSource<List<SearchQuery>>>() {
            @Override
            public SingleSource<List<SearchQuery>> apply(List<SearchQuery> searchQueries) {
                return searchQueryStore.observePut(searchQueries);
            }
        };
    }
}
