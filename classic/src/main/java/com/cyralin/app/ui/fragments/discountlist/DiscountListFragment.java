/*
 * Hosts a list of discounts in a RecyclerView and switches between the list, a progress bar and an
 * empty or error view as a presenter pushes results through the DiscountListVista methods. Setup
 * comes from fragment arguments, written by the nested builder and read back in onCreate, plus a
 * listener and a retry callback set directly on the instance. Subclasses supply the presenter and
 * the first load through loadDiscounts, which runs once the view and adapter exist. Clicks from
 * the adapter go to the presenter and then to the listener, and a data observer on the adapter
 * keeps the empty state in step with the item count.
 */
package com.cyralin.app.ui.fragments.discountlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyralin.app.adapter.DiscountAdapter;
import com.cyralin.app.adapter.DiscountClickListener;
import com.cyralin.app.base.Injectable;
import com.cyralin.app.base.PresenterFragment;
import com.cyralin.app.databinding.FragmentDiscountListBinding;
import com.cyralin.app.model.entities.Discount;
import com.cyralin.app.model.entities.SearchQuery;
import com.cyralin.app.presenters.DiscountListPresenter;
import com.cyralin.app.ui.view.EmptyResultView;
import com.cyralin.app.util.NetworkUtils;
import com.cyralin.app.vista.DiscountListVista;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import nl.jool.isic.R;

public abstract class DiscountListFragment<P extends DiscountListPresenter<?>> extends PresenterFragment<P> implements Injectable, DiscountListVista {

    public static final String TAG = DiscountListFragment.class.getSimpleName();

    private static final String ARG_DISCOUNTS_LIST = "arg_discounts_list";
    private static final String ARG_SEARCH = "arg_search";
    /**
     * Sentinel for no header layout; it is passed to DiscountAdapter as is and never written to
     * the arguments.
     */
    private static final int NO_HEADER_VIEW = -1;
    private static final String ARG_HEADER = "arg_header";
    /**
     * Sentinel for no footer; it uses a different value from NO_HEADER_VIEW.
     */
    private static final int NO_FOOTER_VIEW = -2;
    private static final String ARG_FOOTER = "arg_footer";
    private static final String ARG_HEADER_TEXT = "arg_header_text";
    private static final String ARG_IS_PAGINATED = "arg_is_paginated";
    private static final String ARG_IS_NESTED_SCROLL_ENABLED = "arg_is_nested_scroll_enabled";

    DiscountAdapter adapter;
    /**
     * Preset items read from ARG_DISCOUNTS_LIST in onCreate; null when the fragment was built with
     * a search query or with neither.
     */
    List<Discount> discounts;
    /**
     * Current query, set from arguments or setSearchQuery and passed to the presenter on each
     * action click.
     */
    SearchQuery searchQuery;
    boolean paginated;
    View.OnClickListener retryClickListener;
    FragmentDiscountListBinding binding;
    DiscountListListener listener;
    private int headerResId = NO_HEADER_VIEW;
    private int footerResId = NO_FOOTER_VIEW;
    private String headerText = null;
    private boolean nestedScrollEnabled;
    /**
     * Only whole-data notifications trigger the empty-state check; the base observer's range
     * callbacks, such as item inserts or removals, do nothing here.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyState();
        }
    };


    public DiscountListFragment() {
    }

    public void setPaginated(boolean paginated) {
        this.paginated = paginated;
    }

    @Override
    public void showDiscounts(List<Discount> discounts) {
        adapter.setItems(discounts);
    }


    void setRetryClickListener(View.OnClickListener retryClickListener) {
        this.retryClickListener = retryClickListener;
    }

    /**
     * With no items the listener gets the empty view so it can fill it, and the list is hidden;
     * otherwise the empty view is hidden and the list shown. It assumes onViewCreated has already
     * set up the adapter and binding.
     */
    public void updateEmptyState() {
        if (adapter.getItemCount() == 0) {
            if (listener != null) {
                listener.onEmptyViewShown(binding.emptyView);
            }
            binding.benefitList.setVisibility(View.GONE);
        } else {
            binding.emptyView.hide();
            binding.benefitList.setVisibility(View.VISIBLE);
            if (listener != null) {
                listener.onContentShown();
            }
        }
    }

    /**
     * Called from onPause, so any selection in the adapter is dropped whenever the fragment leaves
     * the foreground.
     */
    public void clearAdapter() {
        adapter.clearSelection();
    }

    List<Discount> getDiscounts() {
        return adapter.getItems2();
    }

    @Override
    public void setLoading(boolean loading) {
        // Starting a load hides the empty view, so an old error does not show under the spinner;
        // finishing only hides the spinner and leaves the view choice to updateEmptyState or the
        // error methods.
        if (loading) {
            binding.emptyView.hide();
            binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoInternetError() {
        // An empty list gets the full no-connection view in place of the list; if items are
        // already shown they stay visible and a dialog is shown instead.
        if (adapter.getItemCount() == 0) {
            binding.benefitList.setVisibility(View.GONE);
            new EmptyResultView.NoInternetConnectionViewBuilder(binding.emptyView)
                    .show();
        } else {
            binding.emptyView.setVisibility(View.GONE);
            FragmentManager fm = getChildFragmentManager();
            NetworkUtils.showNoInternetDialog(getContext(), fm);
        }
        if (listener != null) {
            // The listener always receives the error as an IOException with the localized message,
            // whichever of the two branches ran.
            listener.onError(new IOException(getString(R.string.error_no_internet_connection)));
        }
    }

    @Override
    public void clearList() {
        adapter.clearItems();
    }

    public void setSearchQuery(SearchQuery searchQuery) {
        // The presenter is asked to search before the field is updated, so any filterDiscount call
        // during that search still sees the previous query.
        getPresenter().searchDiscounts(searchQuery);
        this.searchQuery = searchQuery;
    }

    public void setListener(DiscountListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onViewCreated, so the adapter and binding already exist when a subclass
        // starts loading.
        loadDiscounts();
    }

    protected abstract void loadDiscounts();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A preset discount list wins over a search query: when both keys are present only the
            // list is read, because of the else-if.
            if (args.containsKey(ARG_DISCOUNTS_LIST)) {
                discounts = args.getParcelableArrayList(ARG_DISCOUNTS_LIST);
            } else if (args.containsKey(ARG_SEARCH)) {
                searchQuery = args.getParcelable(ARG_SEARCH);
            }
            if (args.containsKey(ARG_HEADER)) {
                headerResId = args.getInt(ARG_HEADER);
            }
            if (args.containsKey(ARG_FOOTER)) {
                footerResId = args.getInt(ARG_FOOTER);
            }
            if (args.containsKey(ARG_HEADER_TEXT)) {
                headerText = args.getString(ARG_HEADER_TEXT);
            }
            // A missing key means not paginated, while a missing nested-scroll key means enabled;
            // for example, empty arguments give paginated false and nestedScrollEnabled true.
            paginated = args.containsKey(ARG_IS_PAGINATED) && args.getBoolean(ARG_IS_PAGINATED);
            nestedScrollEnabled = !args.containsKey(ARG_IS_NESTED_SCROLL_ENABLED) || args.getBoolean(ARG_IS_NESTED_SCROLL_ENABLED, true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discount_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onError(Throwable error) {
        // Unlike showNoInternetError, this shows the error view whatever the item count, and it
        // does not hide the list.
        new EmptyResultView.ErrorViewBuilder(binding.emptyView)
                .show();
        if (listener != null) {
            listener.onError(error);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        clearAdapter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Header and footer ids come from onCreate, which runs before this, so the adapter is
        // built with the values from the arguments.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        binding.benefitList.setLayoutManager(layoutManager);
        binding.benefitList.setItemAnimator(new DefaultItemAnimator());
        binding.benefitList.setNestedScrollingEnabled(nestedScrollEnabled);


        // Starts with the spinner hidden; subclasses may call setLoading(true) after this super
        // call.
        setLoading(false);

        adapter = new DiscountAdapter(new OnDiscountClickListener(), headerResId, footerResId);
        // The observer is registered before the adapter is attached, so the first setItems already
        // updates the empty state.
        adapter.registerAdapterDataObserver(dataObserver);
        if (headerText != null) {
            adapter.setHeaderText(headerText);
        }

        binding.benefitList.setAdapter(adapter);
        // The retry field is read at click time, so a retry listener set after the view exists is
        // still used; the progress bar is handed to the empty view along with the callback.
        binding.emptyView.setRetryListener(new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                if (retryClickListener != null) {
                    retryClickListener.onClick(view);
                }
                return null;
            }
        }, binding.progressBar);

    }

    @Override
    public void appendDiscounts(List<Discount> discounts) {
        adapter.addItems(discounts);
    }

    /**
     * Callbacks for the list's host; each call site checks for a null listener, so it is optional.
     */
    public interface DiscountListListener {
        void onDiscountClicked(int position, Discount discount, boolean showPromo);

        void onDiscountPressed(int position, Discount discount);

        void onEmptyViewShown(EmptyResultView emptyView);

        void onContentShown();

        void onError(Throwable error);
    }

    /**
     * Connects adapter clicks to the presenter and to the listener field as it stands at click
     * time.
     */
    class OnDiscountClickListener implements DiscountClickListener {
        @Override
        public void onActionClick(int position, Discount discount, boolean showPromo) {
            // Null discounts are ignored, so neither the presenter nor the listener is called for
            // them.
            if (discount != null) {
                getPresenter().filterDiscount(discount, position, searchQuery);
                if (listener != null) {
                    listener.onDiscountClicked(position, discount, showPromo);
                }
            }
        }

        @Override
        public void onItemClick(int position, Discount item) {
            if (listener != null) {
                listener.onDiscountPressed(position, item);
            }
        }
    }

    /**
     * The self-typed parameter B lets the chained setters return the concrete builder subclass;
     * the unchecked casts rely on each subclass passing itself as B.
     */
    @SuppressWarnings("unchecked")
    public static abstract class DiscountListBuilder<B extends DiscountListBuilder<B, F>, F extends DiscountListFragment> {
        private SearchQuery searchQuery = null;
        private List<Discount> discounts = null;
        private int headerResId = NO_HEADER_VIEW;
        private int footerResId = NO_FOOTER_VIEW;
        private String headerText = null;
        private int headerTextResId = -1;
        private DiscountListListener listener = null;
        private View.OnClickListener retryClickListener;
        private boolean paginated = false;
        private boolean nestedScrollEnabled = true;

        DiscountListBuilder() {
        }

        private void putDiscounts(Bundle args, List<Discount> discounts) {
            // The list is copied into an ArrayList, so any List implementation is accepted.
            args.putParcelableArrayList(ARG_DISCOUNTS_LIST, new ArrayList<>(discounts));
        }

        private void putFooterResId(Bundle args, int footerResId) {
            args.putInt(ARG_FOOTER, footerResId);
        }

        private void putHeaderResId(Bundle args, int headerResId) {
            args.putInt(ARG_HEADER, headerResId);
        }

        private void putHeaderText(Bundle args, String headerText) {
            args.putString(ARG_HEADER_TEXT, headerText);
        }

        private void putNestedScrollEnabled(Bundle args, boolean nestedScrollEnabled) {
            args.putBoolean(ARG_IS_NESTED_SCROLL_ENABLED, nestedScrollEnabled);
        }

        private void putPaginated(Bundle args, boolean paginated) {
            args.putBoolean(ARG_IS_PAGINATED, paginated);
        }

        private void putHeaderTextResId(Bundle args, int headerTextResId) {
            args.putInt(ARG_HEADER_TEXT, headerTextResId);
        }

        private void putSearchQuery(Bundle args, SearchQuery searchQuery) {
            args.putParcelable(ARG_SEARCH, searchQuery);
        }

        /**
         * Only the values in the Bundle go through the arguments; the listener and the retry
         * listener are set on the new instance as plain fields.
         */
        public F build() {
            F fragment = create();
            fragment.setArguments(buildArguments());
            fragment.setListener(listener);
            fragment.setRetryClickListener(retryClickListener);
            return fragment;
        }

        public B discounts(List<Discount> discounts) {
            this.discounts = discounts;
            return (B) this;
        }

        public B listener(DiscountListListener listener) {
            this.listener = listener;
            return (B) this;
        }

        public B footerResId(int footerResId) {
            this.footerResId = footerResId;
            return (B) this;
        }

        /**
         * Fields still at their sentinel or null are left out, so onCreate keeps its own defaults;
         * paginated and nestedScrollEnabled are always written.
         */
        Bundle buildArguments() {
            Bundle args = new Bundle();
            if (discounts != null) {
                putDiscounts(args, discounts);
            }
            if (searchQuery != null) {
                putSearchQuery(args, searchQuery);
            }
            if (headerResId != NO_HEADER_VIEW) {
                putHeaderResId(args, headerResId);
            }
            if (footerResId != NO_FOOTER_VIEW) {
                putFooterResId(args, footerResId);
            }
            if (headerText != null) {
                putHeaderText(args, headerText);
            }
            if (headerTextResId != -1) {
                putHeaderTextResId(args, headerTextResId);
            }
            putPaginated(args, paginated);
            putNestedScrollEnabled(args, nestedScrollEnabled);
            return args;
        }

        protected abstract F create();

        public B headerResId(int headerResId) {
            this.headerResId = headerResId;
            return (B) this;
        }

        public B headerText(String headerText) {
            this.headerText = headerText;
            return (B) this;
        }

        public B nestedScrollEnabled(boolean nestedScrollEnabled) {
            this.nestedScrollEnabled = nestedScrollEnabled;
            return (B) this;
        }

        public B paginated(boolean paginated) {
            this.paginated = paginated;
            return (B) this;
        }

        public B searchQuery(SearchQuery searchQuery) {
            this.searchQuery = searchQuery;
            return (B) this;
        }

        public B retryClickListener(View.OnClickListener retryClickListener) {
            this.retryClickListener = retryClickListener;
            return (B) this;
        }
    }
}
