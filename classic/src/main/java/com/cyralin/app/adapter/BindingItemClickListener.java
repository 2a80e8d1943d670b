/*
 * Callback for a tapped row, given the position the adapter reports and that row's item.
 */
package com.cyralin.app.adapter;

public interface BindingItemClickListener<T> {

    void onItemClick(int position, T item);

}
