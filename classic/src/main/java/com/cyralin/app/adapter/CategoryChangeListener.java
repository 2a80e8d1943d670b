/*
 * Receives the toggled category and a snapshot of all selected category ids after the change.
 */
package com.cyralin.app.adapter;

import com.cyralin.app.model.entities.Category;

import java.util.Set;

public interface CategoryChangeListener {

    void onCategoryChanged(Category item, Set<Long> selectedIds);

}
