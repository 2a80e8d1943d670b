/*
 * Common ViewHolder base, so header, footer and item holders can share one adapter holder type.
 */
package com.cyralin.app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

abstract class BaseBindingViewHolder extends RecyclerView.ViewHolder {

    BaseBindingViewHolder(View itemView) {
        super(itemView);
    }

}
