/*
 * Base binding type for a news item: it holds a cover TextView, a cover ImageView, a header
 * TextView and the bound News. The constructor stores the three views. getNews returns the stored
 * News, while setNews is abstract and left to the subclass, which writes the field and schedules
 * the rebind.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cyralin.app.model.entities.News;

public abstract class ViewNewsFeedItemBinding extends ViewDataBinding {

    public final TextView coverTextView;
    public final ImageView coverImageView;
    public final TextView headerView;

    /**
     * Null until setNews is called; a null value leaves all three views empty on the next bind
     * pass.
     */
    protected News news;

    protected ViewNewsFeedItemBinding(Object bindingComponent,
                                      View root,
                                      int localFieldCount,
                                      TextView coverTextView,
                                      ImageView coverImageView,
                                      TextView headerView) {
        super(bindingComponent, root, localFieldCount);
        this.coverTextView = coverTextView;
        this.coverImageView = coverImageView;
        this.headerView = headerView;
    }

    public News getNews() {
        return news;
    }

    public abstract void setNews(News news);
}
