/*
 * Displays a presenter-fetched list of countries, switching between a loading spinner, the list
 * and one shared empty-result panel. onCreateView inflates the layout and wires retry to
 * presenter.fetchCountries. It then runs the subclass hooks setupViews and setupListeners before
 * attaching adapter, so a subclass must assign adapter in one of them. Afterwards the presenter
 * drives the screen through the vista callbacks below.
 */
package com.cyralin.app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import com.cyralin.app.adapter.CountriesListAdapter
import com.cyralin.app.base.PresenterFragment
import com.cyralin.app.databinding.FragmentCountriesListBinding
import com.cyralin.app.extensions.gone
import com.cyralin.app.extensions.visible
import com.cyralin.app.model.entities.Country
import com.cyralin.app.presenters.CountriesListPresenter
import com.cyralin.app.ui.view.EmptyResultView
import com.cyralin.app.util.NetworkUtils
import com.cyralin.app.vista.CountriesListVista
import nl.jool.isic.R

abstract class CountriesListFragment<P : CountriesListPresenter<*>> : PresenterFragment<P>(), CountriesListVista {
    /**
     * Must be set by a subclass inside setupViews or setupListeners, because onCreateView attaches
     * it to the list right after those hooks.
     */
    protected lateinit var adapter: CountriesListAdapter<*>
    private lateinit var loadingView: ProgressBar
    private lateinit var emptyResultView: EmptyResultView
    protected lateinit var binding: FragmentCountriesListBinding

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_countries_list, container, false)
        loadingView = binding.progressBar
        loadingView.isIndeterminate = true
        emptyResultView = binding.emptyView
        emptyResultView.setRetryListener({ presenter.fetchCountries() }, loadingView)

        setupViews()
        setupListeners()
        binding.list.adapter = adapter

        return binding.root
    }

    protected abstract fun setupViews()

    protected abstract fun setupListeners()

    private fun showNoInternetView() {
        EmptyResultView.NoInternetConnectionViewBuilder(emptyResultView).show()
    }

    override fun showListError() {
        EmptyResultView.ErrorViewBuilder(binding.emptyView).show()
    }

    override fun showEmptyList() {
        // Clearing the adapter removes old rows from behind the not-found message. It also makes
        // adapter.isEmpty true for a later showRetryButton.
        adapter.setCountries(ArrayList())
        val builder = EmptyResultView.NotFoundViewBuilder(emptyResultView)
        builder.setMessage(getString(R.string.label_countries_empty))
        builder.show()
    }

    override fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            loadingView.visible()
        } else if (!visible) {
            loadingView.gone()
        }
    }

    override fun showRetryButton() {
        // With no rows, the full-screen no-internet panel replaces the spinner. When rows exist
        // they stay visible, and only a dialog reports the lost connection.
        if (adapter.isEmpty()) {
            loadingView.gone()
            showNoInternetView()
        } else {
            emptyResultView.gone()
            NetworkUtils.showNoInternetDialog(context!!, childFragmentManager)
        }
    }

    override fun showCountries(countries: List<Country>) {
        adapter.setCountries(countries as ArrayList<Country>)
        // Hides any not-found, error or no-internet panel that an earlier callback showed.
        emptyResultView.gone()
    }
}
