/*
 * Base binding type for a layout with one TextView, kept as suggestionText; the constructor passes
 * the component, root and local field count to ViewDataBinding and then stores that view.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewSuggestionItemBinding extends ViewDataBinding {

    public final TextView suggestionText;

    protected ViewSuggestionItemBinding(Object bindingComponent,
                                        View root,
                                        int localFieldCount,
                                        TextView suggestionText) {
        super(bindingComponent, root, localFieldCount);
        this.suggestionText = suggestionText;
    }
}
