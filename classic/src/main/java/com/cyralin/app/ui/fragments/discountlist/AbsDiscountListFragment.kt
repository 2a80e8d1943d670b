/*
 * Base fragment for discount lists backed by an AbsDiscountListPresenter. It clears the list and
 * resets the presenter, and it reloads every discount with no query. It reuses discounts it
 * already holds instead of fetching them, refreshes favorites on each resume, and sends the list's
 * pagination callback to the presenter.
 */
package com.cyralin.app.ui.fragments.discountlist

import android.os.Bundle
import android.view.View
import com.cyralin.app.presenters.AbsDiscountListPresenter
import com.cyralin.app.ui.view.PaginatedRecyclerView
import nl.jool.isic.R

abstract class AbsDiscountListFragment<P : AbsDiscountListPresenter<*>> : DiscountListFragment<P>() {

    /**
     * Clears the current item list and resets the presenter.
     */
    fun resetList() {
        // When there is no adapter, nothing happens, and the presenter is not reset either.
        adapter?.apply {
            clearItems()
            presenter.reset()
        }
    }

    override fun onItemCountChanged(itemCount: Int) {}

    override fun onListEmptied() {}

    /**
     * Drops the search query, shows the all-discounts header and loads the discounts again.
     */
    fun showAllDiscounts() {
        searchQuery = null
        adapter.setHeaderText(getString(R.string.label_all_discounts))
        presenter.loadDiscounts()
    }

    override fun loadDiscounts() {
        // Fetches only when no discounts are held. Otherwise it shows the held ones and hands them
        // to the presenter so it can continue from them.
        if (discounts == null) {
            presenter.loadDiscounts()
        } else {
            appendDiscounts(discounts)
            presenter.addDiscounts(discounts)
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.refreshFavorites()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.benefitList.setPaginationListener(object : PaginatedRecyclerView.PaginationListener {
            override fun onLoadMore() {
                // Both checks must pass: the presenter must report more pages, and this fragment
                // must be paginated.
                if (presenter.canLoadMore() && paginated) {
                    presenter.loadMoreDiscounts()
                }
            }
        })
    }

}
