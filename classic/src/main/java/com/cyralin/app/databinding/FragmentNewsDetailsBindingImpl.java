/*
 * Binds one News item to the details layout. The constructor maps eight slots, clears the tags of
 * the views it binds and forces a first pass. setNews stores the item, sets bit 0x1 and requests a
 * rebind. On a pass where bit 0x1 or the full-rebind bit 0x2 is set, executeBindings loads the
 * cover image URL into the cover image view and writes the header text. A null item binds null to
 * both.
 */
package com.cyralin.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyralin.app.model.entities.News;
import com.cyralin.app.ui.view.AutoHideTextView;
import com.cyralin.app.ui.view.VideoEnabledWebView;
import com.cyralin.app.util.StringUtilsKt;

import nl.jool.isic.R;

public class FragmentNewsDetailsBindingImpl extends FragmentNewsDetailsBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Five views are found by id in slots 3 to 7. The root and the cover image and header
        // views fill slots 0 to 2 without entries.
        viewsWithIds.put(R.id.nonVideoLayout, 3);
        viewsWithIds.put(R.id.content, 4);
        viewsWithIds.put(R.id.video_web_view, 5);
        viewsWithIds.put(R.id.back, 6);
        viewsWithIds.put(R.id.videoLayout, 7);
    }

    private long dirtyFlags = -1;

    public FragmentNewsDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    private FragmentNewsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives slots 6, 4, 1, 0, 3, 2, 7 and 5 in its parameter order.
        // Changing either list means keeping both in step.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (AutoHideTextView) bindings[4], (ImageView) bindings[1], (FrameLayout) bindings[0], (ConstraintLayout) bindings[3], (AutoHideTextView) bindings[2], (FrameLayout) bindings[7], (VideoEnabledWebView) bindings[5]);
        // Clears the tags on the three views that were mapped without an id entry.
        this.coverImage.setTag(null);
        this.nonVideoLayout.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setNews(News news) {
        this.mNews = news;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 32 is the same id that setVariable routes to setNews.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String unifiedImageUrl;
        String header;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and zeroed under the lock, so a setNews call made during the
            // pass triggers another one.
            this.dirtyFlags = 0;
        }
        News news = this.mNews;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves both values null, so the image call gets a null URL and the
            // header text is cleared.
            if (news != null) {
                unifiedImageUrl = news.getCoverImageUrl();
                header = news.getHeader();
            } else {
                unifiedImageUrl = null;
                header = null;
            }
            // Runs on every guarded pass, even with a null URL. The no_image drawable is passed
            // for both drawable arguments, and the last argument is recomputed from
            // StringUtilsKt.hoursSinceEpoch() on each pass.
            ImageViewBindingAdapter.loadImage(this.coverImage, unifiedImageUrl, null, 0.0F, AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.no_image), AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.no_image), false, false, StringUtilsKt.hoursSinceEpoch());
            this.headerText.setText(header);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (32 == variableId) {
            // The cast accepts null, so setVariable(32, null) clears the bound item. A value of
            // another type throws.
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
