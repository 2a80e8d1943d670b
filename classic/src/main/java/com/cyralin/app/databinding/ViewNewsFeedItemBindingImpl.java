/*
 * Shows one News item: its header text, its cover text rendered from HTML, and its cover image
 * loaded through ImageViewBindingAdapter.loadImage with a fallback drawable. State is a dirty bit
 * mask guarded by the lock on this. setNews sets bit 1, invalidateAll overwrites the mask with 2,
 * and executeBindings snapshots and clears the mask, then rewrites all three views if either bit
 * was set. setVariable routes id 32 to setNews, which is how generic binding code supplies the
 * item.
 */
package com.cyralin.app.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyralin.app.model.entities.News;
import com.cyralin.app.util.StringUtilsKt;

import nl.jool.isic.R;

public class ViewNewsFeedItemBindingImpl extends ViewNewsFeedItemBinding {

    // Views
    private final RelativeLayout rootLayout;

    // Data binding
    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // Dirty flags
    private long dirtyFlags = -1;

    public ViewNewsFeedItemBindingImpl(DataBindingComponent bindingComponent,
                                       View root) {

        // Four slots are mapped: 0 is the root RelativeLayout, 1 the cover image, 2 the header and
        // 3 the cover text. The constructor passes slots 3, 1 and 2 to match the base
        // constructor's parameter order.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent,
                        root, 4,
                        sIncludes, sViewsWithIds));
    }

    private ViewNewsFeedItemBindingImpl(DataBindingComponent bindingComponent,
                                        View root,
                                        Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[3],
                (ImageView) bindings[1],
                (TextView) bindings[2]);

        coverTextView.setTag(null);
        coverImageView.setTag(null);
        // The root layout is kept only locally, to clear its tag; the base type does not expose
        // it.
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        headerView.setTag(null);

        setRootTag(root);
        // Sets the mask to 2, so the first pass rewrites every view even before any News is
        // supplied.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlagsLocal;
        // Copies and clears the mask in one locked step, so a setNews that arrives during the pass
        // sets a new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlagsLocal = this.dirtyFlags;
            dirtyFlags = 0;
        }

        // Reads news once so all three views come from the same item even if setNews runs
        // meanwhile.
        News currentNews = news;

        String newsCoverText = null;
        CharSequence coverText = null;
        String coverImageUrl;
        String header;

        // Keeps bits 1 and 2. After setNews the mask is 1 and 1 & 3 = 1; after invalidateAll it is
        // 2 and 2 & 3 = 2. Either way the views are rewritten.
        long dirtyFlagsMasked = dirtyFlagsLocal & 3;

        if (dirtyFlagsMasked != 0) {
            if (currentNews != null) {
                coverImageUrl = currentNews.getCoverImageUrl();
                header = currentNews.getHeader();
                newsCoverText = currentNews.getCoverText();
            } else {
                coverImageUrl = null;
                header = null;
            }
            // Parses the cover text as HTML only when it is present; a null cover text leaves
            // coverText null, which clears the view.
            coverText = newsCoverText != null ? Html.fromHtml(newsCoverText) : null;
        } else {
            coverImageUrl = null;
            header = null;

        }

        if (dirtyFlagsMasked != 0) {

            TextViewBindingAdapter.setText(coverTextView, coverText);

            // Passes the same no_image_icon drawable in both drawable positions and the current
            // StringUtilsKt.hoursSinceEpoch() value. It passes no other values computed here.
            ImageViewBindingAdapter.loadImage(
                    coverImageView,
                    coverImageUrl,
                    null,
                    0.0F,
                    AppCompatResources.getDrawable(coverImageView.getContext(), R.drawable.no_image_icon),
                    AppCompatResources.getDrawable(coverImageView.getContext(), R.drawable.no_image_icon),
                    false,
                    false,
                    StringUtilsKt.hoursSinceEpoch());

            TextViewBindingAdapter.setText(headerView, header);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the mask rather than OR-ing into it, so any bit pending from setNews is
            // overwritten. Both bits lead to the same full rewrite.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setNews(News news) {
        this.news = news;
        synchronized(this) {
            // ORs into the mask under the lock so that a pending invalidateAll bit is kept. With
            // bit 2 already set, the mask becomes 3.
            dirtyFlags |= 1;
        }
        // Notifies listeners with id 32, the same id that setVariable accepts for News.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 32 is handled; any other id returns false and changes nothing.
        if (32 == variableId) {
            setNews((News) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
