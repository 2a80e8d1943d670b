/*
 * Shows each category as a text switch, checked when its id is in selectedIds. Toggling a switch
 * adds or removes that id in the shared set and passes a copy of the set to the
 * CategoryChangeListener. The list and the set are held by reference; setCategories and
 * setSelectedIds replace them and redraw every row.
 */
package com.cyralin.app.adapter;

import com.cyralin.app.databinding.ViewCategoryItemBinding;
import com.cyralin.app.model.entities.Category;
import com.cyralin.app.ui.view.TextSwitchView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nl.jool.isic.R;

public class CategoryAdapter extends BindingAdapter<ViewCategoryItemBinding, Category> {

    private List<Category> categories;
    /**
     * Changed in place by the switches, so the set the caller passed in changes as well.
     */
    private Set<Long> selectedIds;

    private final CategoryChangeListener changeListener;

    public CategoryAdapter(List<Category> categories, Set<Long> selectedIds, CategoryChangeListener listener) {
        // With no item click listener, the base adapter's row click does nothing; interaction goes
        // through the switch.
        super(R.layout.view_category_item, null);
        this.categories = categories;
        this.selectedIds = selectedIds;
        this.changeListener = listener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    protected Category getItem(int position) {
        return categories.get(position);
    }

    public void setSelectedIds(Set<Long> selectedIds) {
        this.selectedIds = selectedIds;

        notifyDataSetChanged();
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;

        notifyDataSetChanged();
    }

    @Override
    protected void bindItem(ViewCategoryItemBinding binding, Category item, int position) {
        long categoryId = item.getCategoryId();

        binding.switchView.setText(item.getName());
        // The id is kept on the view as a tag and read back in the callback.
        binding.switchView.setTag(categoryId);
        binding.switchView.setChecked(selectedIds.contains(categoryId));
        binding.switchView.setOnCheckedChangeListener(new TextSwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChange(boolean checked) {
                long categoryId = (long) binding.switchView.getTag();
                if (checked) {
                    selectedIds.add(categoryId);
                } else {
                    selectedIds.remove(categoryId);
                }

                // Passes a copy, so the listener can keep it while the adapter goes on changing
                // its own set.
                changeListener.onCategoryChanged(item, new HashSet<>(selectedIds));
            }
        });
    }
}
