/*
 * Generic adapter that lays out an optional header row, the item rows and an optional footer row
 * from one list. getItemViewType classifies each position as header 0, item 1 or footer 2.
 * onCreateViewHolder inflates the matching layout into the matching holder type, and
 * onBindViewHolder dispatches to bindHeader, bindItem or bindFooter. getItem shifts positions past
 * the header, so adapter positions map onto list indices.
 */
package com.cyralin.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyralin.app.ui.view.OnSingleClickListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"WeakerAccess"})
public abstract class BindingHeaderFooterAdapter
        <H extends ViewDataBinding, I extends ViewDataBinding, F extends ViewDataBinding, M> extends
        BaseBindingAdapter<M, I, BaseBindingViewHolder> {

    // Backing list, which subclasses read, fill and in some cases replace directly.
    List<M> items = new ArrayList<>();

    private final boolean hasHeader;

    private final int headerLayoutId;
    private final int footerLayoutId;
    // Whether a footer row is counted. It starts from the constructor's footer id, and only
    // hideFooter changes it, always to false.
    private boolean footerVisible;

    // Set through setFooterVisibilityListener; it may be null, so callers check it before use.
    OnFooterVisibilityListener footerVisibilityListener;

    BindingHeaderFooterAdapter(int layoutId,
                               BindingItemClickListener<M> listener,
                               int headerLayoutId,
                               int footerLayoutId) {
        super(layoutId, listener);
        // A header layout id of -1 means no header, a footer layout id of -2 means no footer
        hasHeader = headerLayoutId != -1;
        this.headerLayoutId = headerLayoutId;


        footerVisible = footerLayoutId != -2;
        this.footerLayoutId = footerLayoutId;
    }

    // With a header the footer sits at items.size() + 1, without one at items.size(); e.g. 3 items
    // and a header put it at position 4.
    private boolean isFooterPosition(int position) {
        if (!footerVisible) {
            return false;
        }

        boolean isFooter =
                !hasHeader && (items.isEmpty() && position == 0 || position == items.size()) ||
                        hasHeader && (items.isEmpty() && position == 1 || position == items.size() + 1);

        return isFooter;
    }

    @Override
    protected M getItem(int position) {
        // With a header, position 0 is typed as the header row and does not reach here for items,
        // so position 1 reads index 0.
        int index = hasHeader && position > 0 ? position - 1 : position;
        return items.get(index);
    }

    void hideFooter() {
        footerVisible = false;
    }

    boolean isFooterVisible() {
        return footerVisible;
    }

    // An empty list gives 0 rows, so the header and footer are hidden too. Otherwise one row is
    // added for each of header and footer; e.g. 3 items with both give 5.
    @Override
    public int getItemCount() {
        int size = items.size();

        if (size > 0) {
            size += hasHeader ? 1 : 0;
            size += footerVisible ? 1 : 0;
        }

        return size;
    }

    // The header check comes first, so position 0 is never classified as the footer when a header
    // exists.
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && hasHeader) {
            return 0;
        }

        if (isFooterPosition(position)) {
            return 2;
        }

        return 1;
    }

    boolean hasHeader() {
        return hasHeader;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseBindingViewHolder holder, int position) {
        // The unchecked casts rely on onCreateViewHolder having built the holder class that
        // matches this view type.
        if (holder.getItemViewType() == 1) {
            BindingViewHolder<I, M> bindingHolder = (BindingViewHolder<I, M>) holder;
            I binding = bindingHolder.getBinding();
            M item = getItem(position);
            bindingHolder.setItem(item);
            bindClickListener(position, bindingHolder);
            bindItem(binding, item, position);
        } else if (holder.getItemViewType() == 0) {
            BindingHeaderViewHolder<H> bindingHolder = (BindingHeaderViewHolder<H>) holder;
            bindHeader(bindingHolder.getBinding());
        } else {
            BindingFooterViewHolder<F> bindingHolder = (BindingFooterViewHolder<F>) holder;
            bindFooter(bindingHolder.getBinding());
        }
    }

    @Override
    public BaseBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                                                                 headerLayoutId,
                                                                                 parent,
                                                                                 false);
            return new BindingHeaderViewHolder<>(binding);
        } else if (viewType == 2) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), footerLayoutId, parent, false);
            return new BindingFooterViewHolder<>(binding);
        } else {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
            return new BindingViewHolder<>(binding);
        }
    }

    protected abstract void bindFooter(F binding);

    protected abstract void bindHeader(H binding);

    public void setFooterVisibilityListener(OnFooterVisibilityListener footerVisibilityListener) {
        this.footerVisibilityListener = footerVisibilityListener;
    }

    // Replaces any previous click listener on the view; the position and item are fixed at call
    // time.
    void setItemClickListener(View view, int position, final M item) {
        view.setOnClickListener(new OnItemClickListener(position, item));
    }

    // Forwards the fixed position and item to the adapter's listener when one is set, wrapped in
    // OnSingleClickListener.
    private class OnItemClickListener extends OnSingleClickListener {

        OnItemClickListener(int position, final M item) {
            super(new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    BindingItemClickListener<M> listener = BindingHeaderFooterAdapter.this.listener;
                    if (listener != null) {
                        listener.onItemClick(position, item);
                    }
                    return null;
                }
            });
        }
    }

    // Runs on every item bind, so the fixed position and item are refreshed whenever the row is
    // rebound; subclasses override it to attach to a different view.
    protected void bindClickListener(int position, BindingViewHolder<I, M> viewHolder) {
        setItemClickListener(viewHolder.getBinding().getRoot(), position, viewHolder.getItem());
    }

    // Called by subclasses when the footer is bound, with whether its content is shown.
    public interface OnFooterVisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }
}
