/*
 * Base for presenters that page through a list of Benefit items, keeping a count of items
 * received, the total available and whether a request is in flight. Callers set the total and the
 * loading flag. The inner observer adds each page's size to the count, clears the loading flag
 * when it finishes, and on completion tells the view once nothing is left. canLoadMore joins the
 * two checks so a new page is only requested when none is pending and more exist. reset zeroes
 * both counters and empties items before a fresh load.
 */
package com.cyralin.app.presenters;

import android.app.Activity;

import com.cyralin.app.model.entities.Benefit;
import com.cyralin.app.network.BaseNetworkObserver;
import com.cyralin.app.vista.PaginatedVista;

import java.util.ArrayList;
import java.util.List;

public abstract class PaginatedListPresenter<T extends Benefit, V extends PaginatedVista> extends RxPresenter<V> {

    /**
     * Holds the actual data.
     */
    final List<T> items = new ArrayList<>();
    /**
     * Number of items received so far.
     */
    private int loaded;
    /**
     * Total number of items available.
     */
    int total;
    /**
     * Indicates if there is an ongoing request so you don't request the same data multiple times.
     */
    private boolean loading;

    PaginatedListPresenter() {
    }

    private boolean isLoading() {
        return loading;
    }

    void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Example: loaded 20, total 45 and not loading gives true; once loaded reaches 45, or while a
     * request is pending, it gives false.
     */
    public boolean canLoadMore() {
        return !isLoading() && hasMore();
    }

    int getLoaded() {
        return loaded;
    }

    void setTotal(int total) {
        this.total = total;
    }

    int getTotal() {
        return total;
    }

    /**
     * With total 0, as at start or after reset, this stays false until a total is set.
     */
    public boolean hasMore() {
        return loaded < total;
    }

    public void reset() {
        loaded = 0;
        total = 0;
        items.clear();
    }

    public class PaginatedResultObserver<T> extends BaseNetworkObserver<List<T>> {
        PaginatedResultObserver(Activity context) {
            super(context);
        }

        @Override
        public void onFinished() {
            super.onFinished();
            loading = false;
        }

        @Override
        public void onNext(List<T> result) {
            // Only the counter moves here; this observer never adds the results to items.
            loaded += result.size();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // Checked after super.onComplete, using the count that onNext has already raised.
            if (!hasMore()) {
                getView().onAllItemsLoaded();
            }
        }
    }
}
