/*
 * Loads pages of discounts through discountModel and keeps them in the inherited items list, with
 * each page's isFavorite flags set from the favorites before the view sees it. loadDiscounts
 * replaces items, while fetchDiscounts and loadMoreDiscounts append to it. Every page goes through
 * execute under the same request id and through BenefitResultObserver. That observer clears the
 * loading state and sends IOException failures to the no-internet path. The inherited total is set
 * inside each map step, so it is already updated when onNext reads it.
 */
package com.cyralin.app.presenters

import com.cyralin.app.vista.activity
import android.app.Activity
import com.cyralin.app.extensions.replaceWith
import com.cyralin.app.model.DiscountModel
import com.cyralin.app.model.FavoriteModel
import com.cyralin.app.model.entities.Discount
import com.cyralin.app.model.entities.Filters
import com.cyralin.app.model.entities.SearchQuery
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.network.SimpleObserver
import com.cyralin.app.util.NetworkUtils
import com.cyralin.app.vista.DiscountListVista
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.io.IOException
import nl.jool.isic.R

abstract class AbsDiscountListPresenter<V : DiscountListVista>(
    private val discountModel: DiscountModel,
    favoriteModel: FavoriteModel,
    private val preferences: GeneralPreferenceHelper
) : DiscountListPresenter<V>(favoriteModel) {

    // Marks every loaded discount that also appears in the favorites list.
    private fun applyFavorites(observable: Observable<List<Discount>>): Observable<List<Discount>> {
        // zip pairs the first emission of each source, so nothing reaches subscribers until
        // refreshFavorites also emits. Flags are only ever set to true here. Because of the break,
        // a favorite marks only the first discount with its benefitId. For example, two loaded
        // rows with benefitId 7 and one favorite with benefitId 7 leave the second row unflagged.
        return Observable.zip(observable, favoriteModel.refreshFavorites(),
            BiFunction<List<Discount>, List<Discount>, List<Discount>> { discounts, favorites ->
                for (favorite in favorites) {
                    for (discount in discounts) {
                        if (discount.benefitId == favorite.benefitId) {
                            discount.isFavorite = true
                            break
                        }
                    }
                }
                discounts
            })
    }

    private fun createFilters(query: SearchQuery): Filters {
        // The filters start from the stored current filters. A category wins over the query text:
        // only categoryIds is replaced, with that one id, and queryString keeps its stored value.
        // Without a category, queryString takes the query.
        val filters = preferences.currentFilters
        val category = query.category
        if (category == null) {
            filters.queryString = query.query
        } else {
            filters.categoryIds = longArrayOf(category.categoryId.toLong())
        }
        return filters
    }

    override fun filterDiscount(discount: Discount, position: Int, query: SearchQuery?) {
        // The row at position is flipped from the passed discount's flag, so position must index
        // that same discount in items.
        val observable = favoriteModel.toggleFavorite(discount).map<List<Discount>> {
            // The whole items list is emitted, not just the toggled row, so showDiscounts redraws
            // every row.
            items[position].isFavorite = !discount.isFavorite
            items
        }
        subscribeWithObserver(
            observable,
            SimpleObserver.Builder<List<Discount>> {
                onNext { view.showDiscounts(it) }
            }.build(context)
        )
    }

    override fun fetchDiscounts(query: SearchQuery) {
        // Results are appended to items, not swapped in, so earlier rows stay in front of this
        // search's rows.
        val filters = createFilters(query)
        val observable = discountModel.getDiscountsFor(filters).map<List<Discount>> { response ->
            setTotal(response.count)
            val items = response.items
            items.benefits
        }
        execute(
            R.id.SEARCH_DISCOUNT,
            applyFavorites(observable),
            object : BenefitResultObserver(view.activity) {
                override fun onNext(discounts: List<Discount>) {
                    super.onNext(discounts)
                    items.addAll(discounts)
                    view.appendDiscounts(discounts)
                    view.onItemCountChanged(total)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    view.setLoading(true)
                }
            })
    }

    protected fun getPreferences(): GeneralPreferenceHelper {
        return preferences
    }

    fun loadDiscounts() {
        // When offline, no request is made: the loading state is cleared and the error is shown at
        // once.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            view.setLoading(false)
            view.showNoInternetError()
            return
        }
        setLoading(true)
        // This is the same request as in loadMoreDiscounts, using the inherited loaded value. The
        // two methods differ only in whether the page replaces items or is added to it.
        val observable = discountModel.getDiscountResponse(loaded).map<List<Discount>> { response ->
            setTotal(response.count)
            val items = response.items
            items.benefits
        }
        execute(R.id.SEARCH_DISCOUNT, applyFavorites(observable),
            object : BenefitResultObserver(view.activity) {
                override fun onNext(discounts: List<Discount>) {
                    super.onNext(discounts)
                    // items takes a fresh ArrayList copy of the page, not the emitted list itself.
                    items.replaceWith(ArrayList(discounts))
                    view.showDiscounts(discounts)
                    view.onItemCountChanged(total)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    view.setLoading(true)
                }
            })
    }

    fun loadMoreDiscounts() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            view.showNoInternetError()
            return
        } else if (!hasMore()) {
            return
        }
        setLoading(true)
        val observable = discountModel.getDiscountResponse(loaded).map<List<Discount>> { response ->
            setTotal(response.count)
            val items = response.items
            items.benefits
        }
        execute(R.id.SEARCH_DISCOUNT, applyFavorites(observable),
            object : BenefitResultObserver(view.activity) {
                override fun onNext(discounts: List<Discount>) {
                    super.onNext(discounts)
                    // Extra pages are appended without calling view.onItemCountChanged, so the shown total is not
                    // refreshed here.
                    items.addAll(discounts)
                    view.appendDiscounts(discounts)
                }
            })
    }

    open fun refreshFavorites() {
        if (items.isNotEmpty()) {
            // Observable.just emits the items list itself, so every stored flag is reset before
            // applyFavorites marks the current favorites again. This also clears flags for rows
            // that are no longer favorites.
            val observable = Observable.just(items).map<List<Discount>> { discounts ->
                for (i in 0 until discounts.size) {
                    discounts[i].isFavorite = false
                }
                discounts
            }
            subscribeWithObserver(
                applyFavorites(observable),
                SimpleObserver.Builder<List<Discount>> {
                    onNext { view.showDiscounts(it) }
                }.build(context)
            )
        }
    }

    fun addDiscounts(benefits: List<Discount>) {
        // The total becomes the size of the given list. For example, passing 5 benefits sets total
        // to 5.
        items.replaceWith(ArrayList(benefits))
        setTotal(benefits.size)
    }

    /**
     * These are the shared result callbacks for every discount page. Subclasses call super.onNext
     * first, so loading is switched off before the list changes.
     */
    private abstract inner class BenefitResultObserver(activity: Activity?) :
        PaginatedListPresenter<Discount, V>.PaginatedResultObserver<Discount>(activity) {
        override fun onNoInternetConnection() {
            super.onNoInternetConnection()
            view.showNoInternetError()
        }

        override fun onNext(discounts: List<Discount>) {
            super.onNext(discounts)
            view.setLoading(false)
        }

        override fun onError(e: Throwable) {
            // The view's loading state is cleared and the error is reported before the branch, so
            // both happen for every failure. An IOException then goes through
            // onNoInternetConnection, which also shows the no-internet error. Every other error
            // goes to the parent handler.
            view.setLoading(false)
            view.onError(e)
            if (e is IOException) {
                setLoading(false)
                onNoInternetConnection()
            } else {
                super.onError(e)
            }
        }
    }
}
